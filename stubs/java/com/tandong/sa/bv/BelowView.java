/*
 * Stand-in for SmartAndroid's BelowView (no registry serves it), written from its callers in the
 * older version's screens (the picture menu of UpDataHeadActivity and ChoosePictureActivity): the
 * given layout inflated into a PopupWindow that shows below an anchor view at an x/y offset in
 * pixels; when asked, a touch outside it (or back) dismisses it.
 */
package com.tandong.sa.bv;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class BelowView {
    private final View view;
    private final PopupWindow popup;

    public BelowView(Context context, int layoutRes) {
        view = LayoutInflater.from(context).inflate(layoutRes, null);
        popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public View getBelowView() {
        return view;
    }

    public void showBelowView(View anchor, boolean dismissOnOutsideTouch, int x, int y) {
        popup.setFocusable(dismissOnOutsideTouch);
        popup.setOutsideTouchable(dismissOnOutsideTouch);
        popup.showAsDropDown(anchor, x, y);
    }

    public void dismissBelowView() {
        popup.dismiss();
    }
}
