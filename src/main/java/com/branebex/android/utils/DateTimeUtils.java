/*
 * Converts between millisecond times and strings using SimpleDateFormat in the default time zone
 * and locale, and gives weekday names and a same-day check.
 */
package com.branebex.android.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间格式化。
 */
public class DateTimeUtils {

    public static final String FORMAT_SHORT = "yyyy-MM-dd";

    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * 毫秒时间转为 pattern 格式的字符串。
     */
    public static String getDateToString(long milliseconds, String pattern) {
        // Each call builds its own formatter, so no formatter is shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(milliseconds));
    }

    public static String format(long milliseconds, String pattern) {
        return getDateToString(milliseconds, pattern);
    }

    /**
     * 按 pattern 解析为毫秒时间，解析失败时为 0。
     */
    public static long dateToLong(String date, String pattern) {
        try {
            // The parse reads only from the start of the string, so text left over after the
            // pattern is ignored.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 星期几，如 "星期一"。
     */
    public static String getWeek(long milliseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes WEEKS
        // starting at 星期日.
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 是否为今天。
     */
    public static boolean LongIsToday(long milliseconds) {
        // This compares yyyy-MM-dd strings in the default zone, so it checks the calendar day, not
        // the last 24 hours.
        return getDateToString(milliseconds, FORMAT_SHORT).equals(getDateToString(System.currentTimeMillis(), FORMAT_SHORT));
    }
}
