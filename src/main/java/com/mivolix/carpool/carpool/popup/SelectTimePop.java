/*
 * Bottom popup with a date picker and a 24-hour time picker. Cancel just dismisses. OK dismisses,
 * combines the picked date and time into a Calendar in the device's default time zone with seconds
 * set to zero, and passes its epoch milliseconds to the listener if one is set.
 */
package com.mivolix.carpool.carpool.popup;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.mivolix.carpool.R;

import java.util.Calendar;

/**
 * 选择出发时间：底部弹窗，确定时回调所选日期和时刻的毫秒数
 */
public class SelectTimePop extends BottomPop {
    private OnDateTimeSetListener mOnDateTimeSetListener;

    public SelectTimePop(Activity context, View parent) {
        super(context, parent, R.layout.item_select_time_popup);

        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.dp_select_time);
        final TimePicker timePicker = (TimePicker) view.findViewById(R.id.tp_select_time);
        // Only the display changes; getCurrentHour returns 0 to 23 in either mode.
        timePicker.setIs24HourView(true);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnOk = (Button) view.findViewById(R.id.btn_ok);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
                if (mOnDateTimeSetListener != null) {
                    Calendar date = Calendar.getInstance();
                    // DatePicker months are zero-based like Calendar's, so getMonth() passes
                    // straight through. For example, picking the third month gives 2, which
                    // Calendar also reads as the third month.
                    date.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                            timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                    mOnDateTimeSetListener.OnDateTimeSet(date.getTimeInMillis());
                }
            }
        });
    }

    public void setOnDateTimeSetListener(OnDateTimeSetListener callBack) {
        mOnDateTimeSetListener = callBack;
    }

    public interface OnDateTimeSetListener {
        void OnDateTimeSet(long date);
    }
}
