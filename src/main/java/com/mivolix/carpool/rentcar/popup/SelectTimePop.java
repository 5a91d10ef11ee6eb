package com.mivolix.carpool.rentcar.popup;

import android.app.Activity;
import android.view.View;

/**
 * 精确筛选的取车、还车时间：与拼车的选择时间弹窗相同，取还车时间的选法一样
 */
public class SelectTimePop extends com.mivolix.carpool.carpool.popup.SelectTimePop {

    /**
     * Gives the rental screens the carpool time popup, built from the activity and the view it is
     * anchored to.
     */
    public SelectTimePop(Activity context, View parent, boolean isBackCarTime) {
        super(context, parent);
    }
}
