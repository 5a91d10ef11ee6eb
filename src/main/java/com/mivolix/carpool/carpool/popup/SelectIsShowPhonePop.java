/*
 * Bottom popup with yes, no and cancel buttons. Yes reports 1 and no reports 2 to the listener, if
 * one is set, before dismissing. Cancel dismisses with no callback, so the listener sees no value
 * in that case. The popup is visible from construction, so the listener is set afterwards.
 */
package com.mivolix.carpool.carpool.popup;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import com.mivolix.carpool.R;

/**
 * 是否显示电话：底部弹窗，是回调 1，否回调 2
 */
public class SelectIsShowPhonePop extends BottomPop {
    private OnSelectPicLinstener onSelectPicLinstener;

    public void setOnSelectPicLinstener(OnSelectPicLinstener onSelectPicLinstener) {
        this.onSelectPicLinstener = onSelectPicLinstener;
    }

    public SelectIsShowPhonePop(Activity context, View parent) {
        super(context, parent, R.layout.item_select_show_phone_popup);

        Button yes = (Button) view.findViewById(R.id.item_popupwindows_yes);
        Button no = (Button) view.findViewById(R.id.item_popupwindows_no);
        Button cancel = (Button) view.findViewById(R.id.item_popupwindows_cancel);
        yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (onSelectPicLinstener != null) {
                    onSelectPicLinstener.showPhone(1);
                }
                // The callback runs before dismiss, so the window is still dimmed while the
                // listener works.
                dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (onSelectPicLinstener != null) {
                    onSelectPicLinstener.showPhone(2);
                }
                dismiss();
            }
        });
        // No callback here: a listener that expects 1 or 2 gets nothing.
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnSelectPicLinstener {
        void showPhone(int type);
    }
}
