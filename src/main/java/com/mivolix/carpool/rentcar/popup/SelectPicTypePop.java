/*
 * A bottom popup with camera, gallery and cancel buttons. Each button closes the popup, and the
 * first two first call the listener if one is set. The listener is read only when a button is
 * tapped, so setting it after the constructor returns is enough, as long as that happens before
 * the user taps.
 */
package com.mivolix.carpool.rentcar.popup;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.mivolix.carpool.R;
import com.mivolix.carpool.carpool.popup.BottomPop;

/**
 * Bottom popup offering the camera or the gallery; like every BottomPop it is shown from the
 * constructor and dims the activity window while open.
 */
public class SelectPicTypePop extends BottomPop {
	private OnSelectPicLinstener onSelectPicLinstener;

	public void setOnSelectPicLinstener(
			OnSelectPicLinstener onSelectPicLinstener) {
		this.onSelectPicLinstener = onSelectPicLinstener;
	}

	public SelectPicTypePop(Activity context, View parent) {
		super(context, parent, R.layout.item_select_pic_popup);

		// Found in the view the BottomPop constructor inflated from item_select_pic_popup, so
		// these ids must exist in that layout.
		Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
		Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_photo);
		Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
		bt1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Without a listener the tap just closes the popup.
				if (onSelectPicLinstener != null) {
					// The camera button calls usePhoto; the callback runs before dismiss.
					onSelectPicLinstener.usePhoto();
				}
				SelectPicTypePop.this.dismiss();
			}
		});

		bt2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (onSelectPicLinstener != null) {
					// The gallery button calls useGallery.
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

	public interface OnSelectPicLinstener {
		public void usePhoto();

		public void useGallery();
	}

}
