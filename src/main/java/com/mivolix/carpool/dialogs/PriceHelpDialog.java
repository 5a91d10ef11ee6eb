/*
 * A dialog fragment that shows the bundled help.html asset in a WebView, with an image that
 * dismisses it. The LDialogs_Light style is set in onCreate and the title bar is removed in
 * onCreateView, before the layout is inflated.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivolix.carpool.R;

@SuppressLint("NewApi")
public class PriceHelpDialog extends DialogFragment implements OnClickListener {
	private TextView htmltv;
	private ImageView cancel;
	private WebView web;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(R.style.LDialogs_Light, R.style.LDialogs_Light);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// This must come before the content is inflated, since window features cannot be requested
		// after content is added.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = inflater.inflate(R.layout.dialog_pricehelp2, container);
		initView(view);
		return view;
	}

	private void initView(View view) {
		cancel = (ImageView) view.findViewById(R.id.close_dialog);
		cancel.setOnClickListener(this);
		web=(WebView) view.findViewById(R.id.fysm_web);
		web.loadUrl("file:///android_asset/help.html");
	}

	@Override
	public void onClick(View v) {
		// cancel is the close image, so tapping it dismisses the dialog.
		if (v == cancel) {
			dismiss();
		}
	}
}
