/*
 * A full-screen support-library dialog that shows a title, loads a URL in a WebView and closes
 * when its close image is tapped. The title and url are read from the fragment arguments in
 * onCreate, then written into the views by initView during onCreateView. Instances are expected to
 * come from the two-argument constructor, which stores those arguments.
 */
package com.mivolix.carpool.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivolix.carpool.R;

public class FysmPopup extends DialogFragment{
	private WebView web;
	private TextView title;
	private ImageView close;
	private String titlestr,url;
	
	/**
	 * The framework calls this public no-argument constructor when it recreates the fragment, and
	 * it restores the saved arguments onto the new instance.
	 */
	public FysmPopup(){
	}

	/**
	 * The title and url travel in the arguments, so a dialog the framework recreates keeps both.
	 */
	public FysmPopup(String title,String url){
		Bundle args=new Bundle();
		args.putString("title",title);
		args.putString("url",url);
		setArguments(args);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onCreate runs before onCreateView, so both fields are set by the time initView puts them
		// into the views.
		titlestr=getArguments().getString("title");
		url=getArguments().getString("url");
		// setStyle is called here, before the dialog is built, so the full-screen theme applies to
		// it.
		setStyle(DialogFragment.STYLE_NORMAL,
				android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen);
	}
	 @Override  
	    public View onCreateView(LayoutInflater inflater, ViewGroup container,  
	            Bundle savedInstanceState) {  
	        // Inflating with a null parent means the root layout's params are not resolved against
	        // the container.
	        View v=LayoutInflater.from(getActivity()).inflate(R.layout.dialog_web_popup, null);
	        initView(v);
	        return v;  
	    }

	private void initView(View v) {
		web=(WebView) v.findViewById(R.id.popup_web);
		title=(TextView) v.findViewById(R.id.popup_title);
		close=(ImageView) v.findViewById(R.id.popup_close);
		close.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				dismiss();
			}});
		title.setText(titlestr);
		web.loadUrl(url);
	}

}
