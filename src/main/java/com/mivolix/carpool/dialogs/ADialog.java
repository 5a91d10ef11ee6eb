/*
 * A title-less dialog fragment that inflates dialog_a; its only wired control is the close_dialog
 * button. Clicking that button first calls the optional CloseListener, then dismisses. A listener
 * must be set through setCloseListener before the click to be notified.
 */
package com.mivolix.carpool.dialogs;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.mivolix.carpool.R;

@SuppressLint("NewApi")
public class ADialog extends DialogFragment implements OnClickListener {
	private Button cancel;
	private CloseListener listener;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Window features must be requested before content is added, which is why this runs before
		// inflation.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = inflater.inflate(R.layout.dialog_a, container);
		initView(view);
		return view;
	}

	private void initView(View view) {
		cancel = (Button) view.findViewById(R.id.close_dialog);
		cancel.setOnClickListener(this);
	}
	
	public interface CloseListener{
		void onclose();
	}
	
	public void setCloseListener(CloseListener listener){
		this.listener=listener;
	}

	@Override
	public void onClick(View v) {
		// The identity check works because cancel holds the exact Button instance the listener was
		// attached to.
		if (v == cancel) {
			if(listener!=null){
				listener.onclose();
			}
			dismiss();
		}
	}
}
