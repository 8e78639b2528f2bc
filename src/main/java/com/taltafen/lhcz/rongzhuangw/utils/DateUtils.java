/*
 * Formats server timestamps given in seconds into several date patterns through one shared helper,
 * and parses yyyy-MM-dd text into a Date.
 */
package com.taltafen.lhcz.rongzhuangw.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期转换。time/timesTwo/timedate/timeslashData 的参数是服务器给的时间戳（秒）字符串；
 * 不是数字时原样返回。
 */
public class DateUtils {

    /**
     * "yyyy-MM-dd" 转为 Date，解析失败返回 null
     */
    public static Date toDateOne(String date) {
        try {
            // parse reads from the start of the text and ignores anything after a matching date.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 时间戳转 "yyyy-MM-dd"
     */
    public static String timesTwo(String time) {
        return format(time, "yyyy-MM-dd");
    }

    /**
     * 时间戳转 "yyyy-MM-dd HH:mm"
     */
    public static String time(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * 时间戳转 "yyyy年MM月dd日"
     */
    public static String timedate(String time) {
        return format(time, "yyyy年MM月dd日");
    }

    /**
     * 时间戳转 "yyyy/MM/dd"
     */
    public static String timeslashData(String time) {
        return format(time, "yyyy/MM/dd");
    }

    private static String format(String time, String pattern) {
        try {
            // Long.parseLong also throws NumberFormatException for null, so a null time comes back
            // as null.
            long seconds = Long.parseLong(time);
            // Seconds are multiplied by 1000 because Date takes milliseconds; the output uses the
            // device's default time zone.
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000L));
        } catch (NumberFormatException e) {
            return time;
        }
    }
}
