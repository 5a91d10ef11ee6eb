/*
 * Lays out every row at full height inside a ScrollView instead of scrolling.
 */
package com.mivolix.carpool.rentcar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 在 ScrollView 里展开全部行、自身不滚动的 GridView
 */
public class MyGridView extends GridView {
    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits in a MeasureSpec's size bits. With AT_MOST, the grid
        // measures all of its rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
