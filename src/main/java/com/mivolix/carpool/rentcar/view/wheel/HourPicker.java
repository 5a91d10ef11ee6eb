/*
 * Builds a 24-hour time picker titled for pick-up or return, and reports each change of time, with
 * today's date, to one listener. The hour starts at the current hour but not before 6, with the
 * minutes at 0.
 */
package com.mivolix.carpool.rentcar.view.wheel;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.mivolix.carpool.R;

import java.util.Calendar;

/**
 * 选择取车或还车的时刻（时、分），带取消（btn_cancel）和确定（btn_ok）按钮；默认不早于 6:00 的整点
 */
public class HourPicker extends LinearLayout {
    private OnDateTimeChangedListener listener;

    public HourPicker(Context context, boolean isBackCarTime) {
        super(context);
        inflate(context, R.layout.view_hour_picker, this);
        ((TextView) findViewById(R.id.tv_hour_picker_title)).setText(isBackCarTime ? "还车时间" : "取车时间");
        // Read once at construction, so the reported year, month and day stay those of the day the
        // picker was built. The month is Calendar's zero-based month.
        final Calendar today = Calendar.getInstance();
        TimePicker picker = (TimePicker) findViewById(R.id.tp_hour_picker);
        picker.setIs24HourView(true);
        // At 03:40 the picker opens at 6:00; at 14:20 it opens at 14:00.
        picker.setCurrentHour(Math.max(today.get(Calendar.HOUR_OF_DAY), 6));
        picker.setCurrentMinute(0);
        picker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                // The listener is set after the starting time, so only later changes are reported.
                if (listener != null) {
                    listener.onDateTimeChanged(HourPicker.this, today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                            today.get(Calendar.DAY_OF_MONTH), hourOfDay, minute);
                }
            }
        });
    }

    public void setOnDateTimeChangedListener(OnDateTimeChangedListener listener) {
        this.listener = listener;
    }

    public interface OnDateTimeChangedListener {
        void onDateTimeChanged(HourPicker view, int year, int month, int dayOfMonth, int hourOfDay, int minute);
    }
}
