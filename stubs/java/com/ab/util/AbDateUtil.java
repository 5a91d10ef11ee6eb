/* Stand-in for AndBase's AbDateUtil (with the fork's additions): the date helpers the app calls. */
package com.ab.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AbDateUtil {
    public static String getCurrentDate(String format) {
        return getStringByFormat(new Date(), format);
    }

    public static String getStringByFormat(long millis, String format) {
        return getStringByFormat(new Date(millis), format);
    }

    public static String getStringByFormat(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }

    public static Date stringToDate(String date, String format) throws ParseException {
        return new SimpleDateFormat(format).parse(date);
    }

    /** The time in milliseconds, or 0 when the text does not match the format. */
    public static long stringToLong(String date, String format) {
        try {
            return stringToDate(date, format).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The date moved by offset units of the Calendar field, in the same format. */
    public static String getStringByOffset(String date, String format, int calendarField, int offset) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(stringToDate(date, format));
        } catch (ParseException e) {
            return null;
        }
        c.add(calendarField, offset);
        return getStringByFormat(c.getTime(), format);
    }

    /** Monday of next week. */
    public static String getFirstDayOfNextWeek(String format) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.add(Calendar.WEEK_OF_YEAR, 1);
        return getStringByFormat(c.getTime(), format);
    }

    /** Whole days from the first date to the second, by their yyyy-MM-dd part. */
    public static int getOffectDay(String date1, String date2) {
        long from = stringToLong(date1.substring(0, 10), "yyyy-MM-dd");
        long to = stringToLong(date2.substring(0, 10), "yyyy-MM-dd");
        return (int) ((to - from) / (24 * 3600 * 1000L));
    }

    public static int getOffectHour(long date1, long date2) {
        return (int) ((date1 - date2) / (3600 * 1000L));
    }

    public static int getOffectMinutes(long date1, long date2) {
        return (int) ((date1 - date2) / (60 * 1000L));
    }

    /** Each day from the start's date to the end's date, both included, as yyyy-MM-dd. */
    public static List<String> timeAreaToList(String start, String end) throws ParseException {
        List<String> days = new ArrayList<String>();
        Calendar c = Calendar.getInstance();
        c.setTime(stringToDate(start.substring(0, 10), "yyyy-MM-dd"));
        Date last = stringToDate(end.substring(0, 10), "yyyy-MM-dd");
        while (!c.getTime().after(last)) {
            days.add(getStringByFormat(c.getTime(), "yyyy-MM-dd"));
            c.add(Calendar.DATE, 1);
        }
        return days;
    }
}
