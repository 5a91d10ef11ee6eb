/*
 * Bottom popup with a number picker limited to 1 to 6. Cancel only dismisses. OK dismisses and
 * then passes the picked value as a decimal string to the listener set through setCityListener, if
 * any. Because the popup shows in the constructor, the listener can only be set after it is
 * visible.
 */
package com.mivolix.carpool.carpool.popup;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import com.mivolix.carpool.R;

/**
 * 选择人数（乘坐人数或座位数）：底部弹窗，确定时回调所选人数
 */
public class SelectCustomCountPop extends BottomPop {
    private SetPeiSongListener listener;

    public SelectCustomCountPop(Activity context, View parent) {
        super(context, parent, R.layout.item_select_count_popup);

        final NumberPicker picker = (NumberPicker) view.findViewById(R.id.np_select_count);
        picker.setMinValue(1);
        picker.setMaxValue(6);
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
                if (listener != null) {
                    // Example: the picker at 3 sends "3"; the value never leaves the range 1 to 6.
                    listener.setCustomCounts(String.valueOf(picker.getValue()));
                }
            }
        });
    }

    public void setCityListener(SetPeiSongListener listener) {
        this.listener = listener;
    }

    public interface SetPeiSongListener {
        void setCustomCounts(String count);
    }
}
