/*
 * Dropdown popup anchored under the given view with two buttons that call addAccount or delAccount
 * on an optional listener and then dismiss. It is shown from the constructor, dims the host window
 * to 0.7 alpha and restores full opacity through its dismiss listener.
 */
package com.mivolix.carpool.rentcar.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.mivolix.carpool.R;

public class TopRightSettingAccountPop extends PopupWindow {
	private OnSelectPicLinstener onSelectPicLinstener;

	public void setOnSelectPicLinstener(
			OnSelectPicLinstener onSelectPicLinstener) {
		this.onSelectPicLinstener = onSelectPicLinstener;
	}

	private Activity context;

	public TopRightSettingAccountPop(Activity context, View parent) {
		this.context = context;
		View view = View.inflate(context,
				R.layout.item_top_right_setting_account_popup, null);
		this.setContentView(view);
		// Both dimensions wrap the inflated layout, so the popup is only as large as its content.
		this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		// Focusable, so the back key also dismisses it, which restores the window alpha as well.
		this.setFocusable(true);
		ColorDrawable dw = new ColorDrawable(Color.WHITE);
		this.setBackgroundDrawable(dw);
		this.showAsDropDown(parent);
		translucenceBg();
		this.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				whiteBg();
			}
		});

		Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_add);
		Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_delete);
		bt1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Null until setOnSelectPicLinstener is called; a press without a listener just
				// closes the popup.
				if (onSelectPicLinstener != null) {
					onSelectPicLinstener.addAccount();
				}
				TopRightSettingAccountPop.this.dismiss();
			}
		});

		bt2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (onSelectPicLinstener != null) {
					onSelectPicLinstener.delAccount();
				}
				TopRightSettingAccountPop.this.dismiss();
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
		public void addAccount();

		public void delAccount();

	}

}
