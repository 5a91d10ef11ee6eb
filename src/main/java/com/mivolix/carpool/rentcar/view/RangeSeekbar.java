/*
 * Draws a track with two round thumbs and a text label under each mark, and lets a touch drag the
 * nearer thumb to the nearest mark. Thumbs are indexes into marks: left starts at 0 and right at
 * the last index. x() turns an index into a horizontal position used by both drawing and touch,
 * and nearest() maps a touch back to an index. The touch code keeps left at most right and calls
 * the listener only when a thumb moves to a new mark.
 */
package com.mivolix.carpool.rentcar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mivolix.carpool.R;

/**
 * 双滑块的区间选择条：滑块停在刻度（attr markTextArray）上，左滑块不超过右滑块
 */
public class RangeSeekbar extends View {
    private final String[] marks;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int left;
    private int right;
    /**
     * Chosen on ACTION_DOWN and kept for the move events that follow, so a drag stays with one
     * thumb.
     */
    private boolean draggingLeft;
    private OnCursorChangeListener listener;

    public RangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekbar);
        CharSequence[] texts = a.getTextArray(R.styleable.RangeSeekbar_markTextArray);
        a.recycle();
        marks = new String[texts == null ? 0 : texts.length];
        for (int i = 0; i < marks.length; i++) {
            marks[i] = texts[i].toString();
        }
        right = marks.length - 1;
        // The radius is 10 dp. The view is 6 radii tall, with the track at 2 radii and the labels
        // at 5.
        radius = 10 * getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnCursorChangeListener(OnCursorChangeListener listener) {
        this.listener = listener;
    }

    public void setLeftSelection(int index) {
        left = index;
        invalidate();
    }

    public void setRightSelection(int index) {
        right = index;
        invalidate();
    }

    /** Where the mark of this index lies across the view. */
    private float x(int index) {
        // Marks are spread evenly, starting and ending 2 radii in from each edge. With width 400,
        // radius 10 and five marks the step is 90, so index 2 lies at 200. With one mark the
        // divisor is 1 and the mark sits at the left end.
        return 2 * radius + index * (getWidth() - 4 * radius) / Math.max(marks.length - 1, 1);
    }

    private int nearest(float x) {
        int best = 0;
        for (int i = 1; i < marks.length; i++) {
            // The strict comparison keeps the lower index on a tie.
            if (Math.abs(x(i) - x) < Math.abs(x(best) - x)) {
                best = i;
            }
        }
        return best;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes whatever width is offered and a fixed height.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (6 * radius));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = 2 * radius;
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(x(0), y - 2, x(marks.length - 1), y + 2, paint);
        paint.setColor(getResources().getColor(R.color.org));
        canvas.drawRect(x(left), y - 2, x(right), y + 2, paint);
        canvas.drawCircle(x(left), y, radius, paint);
        canvas.drawCircle(x(right), y, radius, paint);
        paint.setColor(getResources().getColor(R.color.mine_text));
        for (int i = 0; i < marks.length; i++) {
            canvas.drawText(marks[i], x(i), 5 * radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = nearest(event.getX());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // On equal distances the right thumb is taken. The exception is when both thumbs share
            // a mark and the nearest mark lies to their left, so overlapping thumbs can still part
            // either way.
            draggingLeft = Math.abs(event.getX() - x(left)) < Math.abs(event.getX() - x(right))
                    || (left == right && index < left);
        }
        if (draggingLeft && index != left && index <= right) {
            left = index;
            if (listener != null) {
                listener.onLeftCursorChanged(left, marks[left]);
            }
        } else if (!draggingLeft && index != right && index >= left) {
            right = index;
            if (listener != null) {
                listener.onRightCursorChanged(right, marks[right]);
            }
        }
        invalidate();
        // Returning true keeps the move and up events coming to this view.
        return true;
    }

    public interface OnCursorChangeListener {
        void onLeftCursorChanged(int location, String textMark);

        void onRightCursorChanged(int location, String textMark);
    }
}
