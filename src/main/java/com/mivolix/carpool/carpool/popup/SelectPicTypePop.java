package com.mivolix.carpool.carpool.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.mivolix.carpool.R;

/**
 * Bottom popup offering the camera or the gallery for a picture; it is shown from the constructor
 * and dims the activity window while open.
 */
public class SelectPicTypePop extends PopupWindow {
	private OnSelectPicLinstener onSelectPicLinstener;

	public void setOnSelectPicLinstener(
			OnSelectPicLinstener onSelectPicLinstener) {
		this.onSelectPicLinstener = onSelectPicLinstener;
	}

	private Activity context;

	public SelectPicTypePop(Activity context, View parent) {
		this.context = context;
		View view = View.inflate(context, R.layout.item_select_pic_popup, null);
		this.setContentView(view);
		this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.animation);
		ColorDrawable dw = new ColorDrawable(0xffffff);
		this.setBackgroundDrawable(dw);
		this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		translucenceBg();
		this.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				whiteBg();
			}
		});

		Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
		Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_photo);
		Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
		bt1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (onSelectPicLinstener != null) {
					onSelectPicLinstener.usePhoto();
				}
				SelectPicTypePop.this.dismiss();
			}
		});

		bt2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (onSelectPicLinstener != null) {
					onSelectPicLinstener.useGallery();
				}
				SelectPicTypePop.this.dismiss();
			}
		});
		bt3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SelectPicTypePop.this.dismiss();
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
		public void usePhoto();

		public void useGallery();
	}

}
