/*
 * Stand-in for SmartAndroid's BottomView (no registry serves it), written from its callers in the
 * older version's screens (the picture menu of OverInfoActivity): the given layout in a Dialog of
 * the given theme, docked at the bottom of the screen at full width, with the window animations
 * set by setAnimation; when asked, a touch outside it cancels it.
 */
package com.tandong.sa.bv;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class BottomView {
    private final Dialog dialog;
    private final View view;

    public BottomView(Context context, int themeStyle, int layoutRes) {
        dialog = new Dialog(context, themeStyle);
        view = LayoutInflater.from(dialog.getContext()).inflate(layoutRes, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setAnimation(int animStyle) {
        dialog.getWindow().setWindowAnimations(animStyle);
    }

    public View getView() {
        return view;
    }

    public void showBottomView(boolean cancelOnOutsideTouch) {
        dialog.setCanceledOnTouchOutside(cancelOnOutsideTouch);
        dialog.show();
    }

    public void dismissBottomView() {
        dialog.dismiss();
    }
}
