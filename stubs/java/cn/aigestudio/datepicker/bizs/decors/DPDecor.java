/* Stand-in for the aigestudio DatePicker's decor (see views.DatePicker): paints behind a day cell. */
package cn.aigestudio.datepicker.bizs.decors;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface DPDecor {
    /** Draws the background of a day that DPCManager lists, inside the day's cell rect. */
    void drawDecorBG(Canvas canvas, Rect rect, Paint paint);
}
