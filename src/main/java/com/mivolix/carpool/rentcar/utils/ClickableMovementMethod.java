/*
 * A movement method that turns the point where a touch is lifted into a text offset, and clicks
 * the first ClickableImageSpan found there.
 */
package com.mivolix.carpool.rentcar.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 手指在 ClickableImageSpan 上抬起时调用它的 onClick，其余的按 LinkMovementMethod 处理
 */
public class ClickableMovementMethod extends LinkMovementMethod {
    private static ClickableMovementMethod instance;

    /**
     * Created lazily on first use; after that the same instance is returned.
     */
    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new ClickableMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        // Only the lift is checked. Down and move events, and any event before the text is laid
        // out, go straight to LinkMovementMethod.
        if (event.getAction() == MotionEvent.ACTION_UP && layout != null) {
            // The touch is moved into layout space: a touch at x 120 with left padding 20 and
            // scrollX 0 gives x 100.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            // The line comes from y and the nearest character offset on it from x.
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            ClickableImageSpan[] spans = buffer.getSpans(offset, offset, ClickableImageSpan.class);
            // Only the first span covering the offset is clicked, and the event is consumed, so
            // LinkMovementMethod never sees that lift.
            if (spans.length > 0) {
                spans[0].onClick(widget);
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
