/*
 * A dialog for picking one of three radio options and confirming it. onClick toggles the radio
 * buttons by hand, and chooseid tracks the pick as 1, 2 or 3. The sure button posts a DialogEvent
 * with type 1, the chosen id and the matching string from strs to the default EventBus, then
 * dismisses. Cancel dismisses without posting anything.
 */
package com.mivolix.carpool.dialogs;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;

import com.mivolix.carpool.R;
import com.mivolix.carpool.eventmessage.DialogEvent;
import com.tandong.sa.eventbus.EventBus;

@SuppressLint("NewApi")
public class CancelOrderDialog extends DialogFragment implements
		OnClickListener {
	private RadioButton item1, item2, item3;
	/**
	 * Starts at 1 to match item1, which initView checks; onClick keeps it between 1 and 3.
	 */
	private int chooseid = 1;
	Button cancel, sure;
	/**
	 * Entries are read at index chooseid-1, so choosing item2 sends strs[1].
	 */
	private String[] strs=new String[]{"\ufffd\u04b2\ufffd\ufffd\ufffd\u01b4\ufffd\ufffd\ufffd\ufffd","\ufffd\ufffd\ufffd\ufffd\u03a5\u053c","\u02eb\ufffd\ufffd\u042d\ufffd\ufffd","\u02eb\ufffd\ufffd\u042d\ufffd\ufffd","\u02eb\ufffd\ufffd\u042d\ufffd\ufffd"};
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		setStyle(DialogFragment.STYLE_NO_TITLE,
				android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = inflater.inflate(R.layout.dialog_ordercancel, container);
		initView(view);
		return view;
	}

	private void initView(View view) {
		item1 = (RadioButton) view.findViewById(R.id.dialog_item1);
		item2 = (RadioButton) view.findViewById(R.id.dialog_item2);
		item3 = (RadioButton) view.findViewById(R.id.dialog_item3);
		cancel = (Button) view.findViewById(R.id.dialog_cancel);
		sure = (Button) view.findViewById(R.id.dialog_sure);
		// item1 starts checked so the buttons agree with the initial chooseid of 1.
		item1.setChecked(true);
		cancel.setOnClickListener(this);
		sure.setOnClickListener(this);
		// Only one option stays selected because onClick checks the clicked button and unchecks
		// the other two itself.
		item1.setOnClickListener(this);
		item2.setOnClickListener(this);
		item3.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// These are separate ifs rather than else-ifs, but v is at most one of the five views, so
		// at most one branch runs per click.
		if (v == cancel) {
			dismiss();
		}
		if (v == sure) {
			Log.i("Dialog", "sureclick");
			// With item3 picked, for example, the event carries 3 and strs[2].
			DialogEvent e=new DialogEvent(1, chooseid,strs[chooseid-1]);
			EventBus.getDefault().post(e);
			dismiss();
		}
		if (v == item1) {
			chooseid = 1;
			item1.setChecked(true);
			item2.setChecked(false);
			item3.setChecked(false);
		}
		if (v == item2) {
			chooseid = 2;
			item1.setChecked(false);
			item2.setChecked(true);
			item3.setChecked(false);
		}
		if (v == item3) {
			chooseid = 3;
			item1.setChecked(false);
			item2.setChecked(false);
			item3.setChecked(true);
		}
	}
}
