/*
 * Bottom popup that wraps an HourPicker, dims the host activity while shown and, on confirm,
 * reports one epoch-millisecond value: the day parsed from the date string plus an hour-and-minute
 * offset. The offset starts at the current hour, raised to 6 if earlier, and each picker change
 * replaces it. Cancel only dismisses, and the popup opens from the constructor itself.
 */
package com.mivolix.carpool.rentcar.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.ab.util.AbDateUtil;
import com.mivolix.carpool.R;
import com.mivolix.carpool.rentcar.view.wheel.HourPicker;

import java.util.Calendar;

public class SelectHourPop extends PopupWindow implements
		View.OnClickListener {
	private Button btnCancel;
	private Button btnConfirm;
	private HourPicker mDateTimePicker;
	private View parent;
	private Activity context;
	private Calendar mDate = Calendar.getInstance();
	private OnDateTimeSetListener mOnDateTimeSetListener;
	private long time;
	/**
	 * Offset from the start of the day in milliseconds, built from hour and minute only.
	 */
	private long time1;

	public SelectHourPop(Activity context, View parent, String date,
			boolean isBackCarTime) {
		super(context);
		this.context = context;
		this.parent = parent;
		mDateTimePicker = new HourPicker(context, isBackCarTime);
		int h = mDate.get(Calendar.HOUR_OF_DAY);
		// Before 6 the default becomes 6:00, e.g. at 03:40 the offset is 6 * 3,600,000 =
		// 21,600,000.
		if (h < 6) {
			h = 6;
		}
		mDate.set(Calendar.HOUR_OF_DAY, h);
		mDate.set(Calendar.MINUTE, 0);
		mDate.set(Calendar.SECOND, 0);

		time = AbDateUtil.stringToLong(date, "yyyy-MM-dd");
		time1 = (h) * 60 * 60 * 1000 + 0;
		// 设置选择器回调
		mDateTimePicker
				.setOnDateTimeChangedListener(new HourPicker.OnDateTimeChangedListener() {
					@Override
					public void onDateTimeChanged(HourPicker view, int year,
							int month, int dayOfMonth, int hourOfDay, int minute) {
						mDate.set(Calendar.YEAR, year);
						mDate.set(Calendar.MONTH, month);
						mDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
						mDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
						mDate.set(Calendar.MINUTE, minute);
						if (minute == 59) {
							mDate.set(Calendar.SECOND, 59);
						} else {
							mDate.set(Calendar.SECOND, 0);
						}
						// Seconds are ignored; 14:30 gives 50,400,000 + 1,800,000 = 52,200,000,
						// and the largest, 23:59, is 86,340,000, well inside int range.
						time1 = (hourOfDay) * 60 * 60 * 1000 + minute * 60
								* 1000;
					}
				});

		btnCancel = (Button) mDateTimePicker.findViewById(R.id.btn_cancel);
		btnConfirm = (Button) mDateTimePicker.findViewById(R.id.btn_ok);
		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dismiss();
			}
		});
		btnConfirm.setOnClickListener(this);
		this.setContentView(mDateTimePicker);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.animation);
		ColorDrawable dw = new ColorDrawable(Color.WHITE);
		this.setBackgroundDrawable(dw);
		// Shown before the constructor returns, so a listener set afterwards is still in place by
		// the time confirm can be pressed.
		this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		// Window alpha drops to 0.7 here and goes back to 1 in the dismiss listener, which covers
		// confirm, cancel and any other dismissal.
		anseBg();
		this.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				baiseBg();
			}
		});
	}

	private void anseBg() {
		WindowManager.LayoutParams params = context.getWindow().getAttributes();
		params.alpha = 0.7f;
		context.getWindow().setAttributes(params);
	}

	private void baiseBg() {
		WindowManager.LayoutParams params = context.getWindow().getAttributes();
		params.alpha = 1f;
		context.getWindow().setAttributes(params);
	}

	@Override
	public void onClick(View v) {
		// Dismisses first, then hands time + time1 to the listener; with no listener set the
		// choice is dropped.
		dismiss();
		if (mOnDateTimeSetListener != null) {
			mOnDateTimeSetListener.OnDateTimeSet(time + time1);
		}
	}

	public void setOnDateTimeSetListener(OnDateTimeSetListener callBack) {
		mOnDateTimeSetListener = callBack;
	}

	public interface OnDateTimeSetListener {
		void OnDateTimeSet(long date);
	}
}
