/*
 * An ImageSpan over a bitmap whose subclass supplies onClick. ClickableMovementMethod calls it
 * with the TextView when a touch ends on the span.
 */
package com.mivolix.carpool.rentcar.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.style.ImageSpan;
import android.view.View;

/**
 * 可点击的图片；TextView 要用 ClickableMovementMethod 才会把点击交给它
 */
public abstract class ClickableImageSpan extends ImageSpan {
    public ClickableImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    public abstract void onClick(View view);
}
