/*
 * Base for popups that show a layout across the bottom of a parent view. The constructor inflates
 * the layout, shows the popup at once and dims the activity window to 0.7 alpha; the dismiss
 * listener sets it back to 1. Subclasses therefore wire their buttons after the popup is already
 * on screen and only need to call dismiss().
 */
package com.mivolix.carpool.carpool.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.mivolix.carpool.R;

/**
 * 底部弹窗：构造时在父视图底部显示布局，打开期间调暗窗口
 */
public abstract class BottomPop extends PopupWindow {
    protected final View view;
    private final Activity context;

    protected BottomPop(Activity context, View parent, int layout) {
        this.context = context;
        view = View.inflate(context, layout, null);
        this.setContentView(view);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.animation);
        // 0xffffff has zero alpha, so the background is fully transparent.
        this.setBackgroundDrawable(new ColorDrawable(0xffffff));
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        setAlpha(0.7f);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setAlpha(1f);
            }
        });
    }

    private void setAlpha(float alpha) {
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = alpha;
        context.getWindow().setAttributes(params);
    }
}
