/*
 * Converts course times between strings and milliseconds in the default time zone.
 */
package com.branebex.android.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 课程时间的字符串转换。
 */
public class StringUtils {

    /**
     * "yyyy-MM-dd HH:mm:ss" 转为毫秒时间，解析失败时为 0。
     */
    public static long dateToStamp(String s) {
        try {
            // The seconds are required, so "yyyy-MM-dd HH:mm" with no seconds fails to parse and
            // returns 0.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(s).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 课程时间，如 "09:30"。
     */
    public static String timeMillis2newCourseTime_end(long milliseconds) {
        // HH is the 24-hour clock, so an afternoon time prints as "14:05", not "02:05".
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(milliseconds));
    }
}
