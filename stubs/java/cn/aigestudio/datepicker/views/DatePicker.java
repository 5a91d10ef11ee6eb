/*
 * Stand-in for the aigestudio DatePicker (a modified fork no registry serves): a month view,
 * from XML or code. It shows the given number of months from setDate's month, one cell a day
 * under a week-day row. Each cell shows the day and, under it, the day's "不可租"/"已租" label, or
 * its special price, or the default price. Days that DPCManager lists get the DPDecor's
 * background. A tap on a day of today or later picks it, while picking is enabled: in SINGLE mode
 * the OnDatePickedListener gets it at once; in MULTIPLE mode the tap toggles the day in the
 * picked set (shown in orange) and the OnDateSelectedListenerNew gets it. Rented days can't be
 * picked, nor no-rent days unless setCancelNoRentDate(true). Dates are "yyyy-MM-dd"; each day
 * cell carries its date as its tag.
 */
package cn.aigestudio.datepicker.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import cn.aigestudio.datepicker.bizs.calendars.DPCManager;
import cn.aigestudio.datepicker.bizs.decors.DPDecor;
import cn.aigestudio.datepicker.cons.DPMode;

public class DatePicker extends LinearLayout implements View.OnClickListener {
    public interface OnDatePickedListener {
        void onDatePicked(String date);
    }

    public interface OnDateSelectedListenerNew {
        void onDateSelectedNew(String date);
    }

    private int year;
    private int month;
    private DPMode mode = DPMode.SINGLE;
    private boolean priceDisplay;
    private int monthCount = 1;
    private boolean enable = true;
    private boolean cancelNoRentDate;
    private double price;
    private Map<String, Double> teShuPrices = new HashMap<String, Double>();
    private Map<String, String> noRentDates = new HashMap<String, String>();
    private Map<String, String> rentedDates = new HashMap<String, String>();
    private DPDecor decor;
    private final Set<String> picked = new HashSet<String>();
    private OnDatePickedListener onDatePickedListener;
    private OnDateSelectedListenerNew onDateSelectedListenerNew;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
    }

    /** Shows the months from this one (1 to 12) and clears the picked days. */
    public void setDate(int year, int month) {
        this.year = year;
        this.month = month;
        picked.clear();
        render();
    }

    public void setMode(DPMode mode) {
        this.mode = mode;
    }

    public void setPriceDisplay(boolean priceDisplay) {
        this.priceDisplay = priceDisplay;
        render();
    }

    public void setPriceDisplayMonthCount(int monthCount) {
        this.monthCount = Math.max(1, monthCount);
        render();
    }

    public void setDatePickeEnable(boolean enable) {
        this.enable = enable;
    }

    public void setCancelNoRentDate(boolean cancelNoRentDate) {
        this.cancelNoRentDate = cancelNoRentDate;
    }

    public void setDatePickePrice(double price) {
        this.price = price;
        render();
    }

    public void setDatePickeTeShuPrices(HashMap<String, Double> teShuPrices) {
        this.teShuPrices = teShuPrices;
        render();
    }

    public void setNoRentDate(HashMap<String, String> noRentDates) {
        this.noRentDates = noRentDates;
        render();
    }

    public void setRentedDate(HashMap<String, String> rentedDates) {
        this.rentedDates = rentedDates;
        render();
    }

    public void setDPDecor(DPDecor decor) {
        this.decor = decor;
        render();
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        onDatePickedListener = listener;
    }

    public void setOnDatePickedListenerNew(OnDateSelectedListenerNew listener) {
        onDateSelectedListenerNew = listener;
    }

    private static String format(Calendar day) {
        return String.format(Locale.US, "%04d-%02d-%02d", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
    }

    private void render() {
        removeAllViews();
        if (year == 0) {
            return;
        }
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(year, month - 1, 1);
        for (int m = 0; m < monthCount; m++) {
            TextView title = new TextView(getContext());
            title.setText(day.get(Calendar.YEAR) + "年" + (day.get(Calendar.MONTH) + 1) + "月");
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, 16, 0, 8);
            title.setTextColor(Color.DKGRAY);
            addView(title);
            LinearLayout row = row();
            for (char weekDay : "日一二三四五六".toCharArray()) {
                row.addView(cell(new TextView(getContext()), String.valueOf(weekDay)), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            int offset = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            int days = day.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int i = 0; i < (offset + days + 6) / 7 * 7; i++) {
                if (i % 7 == 0) {
                    row = row();
                }
                View cell = new View(getContext());
                if (i >= offset && i < offset + days) {
                    day.set(Calendar.DAY_OF_MONTH, i - offset + 1);
                    cell = new DayView(format(day));
                }
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            day.set(Calendar.DAY_OF_MONTH, 1);
            day.add(Calendar.MONTH, 1);
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell(TextView cell, String text) {
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(12);
        cell.setPadding(0, 8, 0, 8);
        cell.setTextColor(Color.GRAY);
        return cell;
    }

    private boolean pickable(String date) {
        return enable && date.compareTo(format(Calendar.getInstance())) >= 0 && !rentedDates.containsKey(date)
                && (cancelNoRentDate || !noRentDates.containsKey(date));
    }

    @Override
    public void onClick(View view) {
        String date = (String) view.getTag();
        if (!pickable(date)) {
            return;
        }
        if (mode == DPMode.MULTIPLE) {
            if (!picked.remove(date)) {
                picked.add(date);
            }
            ((DayView) view).show();
            if (onDateSelectedListenerNew != null) {
                onDateSelectedListenerNew.onDateSelectedNew(date);
            }
        } else if (onDatePickedListener != null) {
            onDatePickedListener.onDatePicked(date);
        }
    }

    /** One day's cell: its number over its label or price. */
    private class DayView extends TextView {
        private final String date;

        DayView(String date) {
            super(DatePicker.this.getContext());
            this.date = date;
            setTag(date);
            cell(this, "");
            setOnClickListener(DatePicker.this);
            show();
        }

        void show() {
            String label = noRentDates.containsKey(date) ? noRentDates.get(date) : rentedDates.get(date);
            Double teShuPrice = teShuPrices.get(date);
            double dayPrice = teShuPrice != null ? teShuPrice : price;
            if (label == null && priceDisplay && dayPrice > 0) {
                label = "￥" + (int) dayPrice;
            }
            setText(Integer.parseInt(date.substring(8)) + (label == null ? "" : "\n" + label));
            boolean on = picked.contains(date);
            setBackgroundColor(on ? Color.rgb(0xF7, 0xA3, 0x02) : Color.TRANSPARENT);
            setTextColor(on ? Color.WHITE : date.compareTo(format(Calendar.getInstance())) < 0 ? Color.GRAY : Color.BLACK);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (decor != null && !picked.contains(date) && DPCManager.getInstance().isDecorBG(date)) {
                decor.drawDecorBG(canvas, new Rect(0, 0, getWidth(), getHeight()), new Paint(Paint.ANTI_ALIAS_FLAG));
            }
            super.onDraw(canvas);
        }
    }
}
