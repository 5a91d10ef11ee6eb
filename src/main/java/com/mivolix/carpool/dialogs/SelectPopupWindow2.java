/*
 * A popup half as wide as the screen, with two text items. Their labels and click events come from
 * a two-element PopuEventMessage array. Tapping the upper item posts mess[0] to the default
 * EventBus and tapping the lower posts mess[1], each followed by dismiss. The array must hold at
 * least two elements, or the constructor throws ArrayIndexOutOfBoundsException.
 */
package com.mivolix.carpool.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mivolix.carpool.R;
import com.mivolix.carpool.entity.PopuEventMessage;
import com.tandong.sa.eventbus.EventBus;

public class SelectPopupWindow2 extends PopupWindow {

	private PopuEventMessage[] mess;
	private TextView up;
	private TextView down;
	private View mMenuView;  

	/**
	 * mess is final so the anonymous listeners can capture it; subscribers receive the same
	 * instances that were passed in.
	 */
	public SelectPopupWindow2(Context context,final PopuEventMessage[] mess) {  
		super(context);
		this.mess=mess;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		mMenuView = inflater.inflate(R.layout.popupwindow_lefblewview,null);
		// The context is cast to Activity to read the display width, so a non-Activity context
		// throws ClassCastException.
		int w = ((Activity) context).getWindowManager().getDefaultDisplay()
				.getWidth();

		this.setContentView(mMenuView);
		// Integer division rounds down: a 1080 px display gives 540 px, and a 1081 px display also
		// gives 540.
		this.setWidth(w / 2);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		this.setBackgroundDrawable(dw);

		up=(TextView) this.mMenuView.findViewById(R.id.up_item);
		down=(TextView) this.mMenuView.findViewById(R.id.bottom_item);
		up=(TextView) this.mMenuView.findViewById(R.id.up_item);
		down=(TextView) this.mMenuView.findViewById(R.id.bottom_item);
		// Each label is the action text of the message that its click will post.
		up.setText(mess[0].getAction());
		down.setText(mess[1].getAction());
		up.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {
				EventBus.getDefault().post(mess[0]);
				dismiss();
			}});
		down.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View arg0) {

				EventBus.getDefault().post(mess[1]);
				dismiss();
			}});
	}
	public interface OnclickItemListener {
		void onClickitem(int position);
	}

	/**
	 * Returns the inflated root so callers can reach views beyond the two items.
	 */
	public View getmMenuView() {
		return mMenuView;
	}



}
