/*
 * Bottom popup offering two choices and a cancel button: the first two call selectMan or
 * selectWoman on the listener, if one is set, and then dismiss, while cancel only dismisses. The
 * host window is dimmed to 0.7 alpha while the popup is open and restored to 1 by the dismiss
 * listener.
 */
package com.mivolix.carpool.rentcar.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.mivolix.carpool.R;

public class SelectSexPop extends PopupWindow {
	private OnSelectPicLinstener onSelectPicLinstener;

	public void setOnSelectPicLinstener(
			OnSelectPicLinstener onSelectPicLinstener) {
		this.onSelectPicLinstener = onSelectPicLinstener;
	}

	private Activity context;

	public SelectSexPop(Activity context, View parent) {
		this.context = context;
		View view = View.inflate(context, R.layout.item_select_sex_popup, null);
		this.setContentView(view);
		this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.animation);
		// 0xffffff has a zero alpha byte, so this background is fully transparent while still
		// giving the popup a non-null background.
		ColorDrawable dw = new ColorDrawable(0xffffff);
		this.setBackgroundDrawable(dw);
		// The popup is shown from the constructor, so the listener is attached afterwards and read
		// only when a button is pressed.
		this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		translucenceBg();
		this.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				whiteBg();
			}
		});

		Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_nan);
		Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_nv);
		Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
		bt1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The callback runs before dismiss, so it fires while the popup is still on
				// screen.
				if (onSelectPicLinstener != null) {
					onSelectPicLinstener.selectMan();
				}
				SelectSexPop.this.dismiss();
			}
		});

		bt2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (onSelectPicLinstener != null) {
					onSelectPicLinstener.selectWoman();
				}
				SelectSexPop.this.dismiss();
			}
		});
		bt3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SelectSexPop.this.dismiss();
			}
		});
	}

	private void translucenceBg() {
		WindowManager.LayoutParams params = context.getWindow().getAttributes();
		params.alpha = 0.7f;
		context.getWindow().setAttributes(params);
	}

	private void whiteBg() {
		WindowManager.LayoutParams params = context.getWindow().getAttributes();
		params.alpha = 1f;
		context.getWindow().setAttributes(params);
	}

	public interface OnSelectPicLinstener {
		public void selectMan();

		public void selectWoman();
	}

}
