/*
 * Measures the absolute gap between two timestamps, given either as formatted strings or as counts
 * of seconds. The gap is reported as whole days, hours or minutes, or as a day-hour-minute-second
 * breakdown. Strings are parsed with SimpleDateFormat in the default time zone, except in
 * daysBetween, which parses date-only strings in UTC. Argument order does not matter, because each
 * method subtracts the smaller instant from the larger. If a string method hits a ParseException,
 * it prints the exception and returns zeros.
 */
package com.meltaria.basekit.utinity.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateDiffUtils {

    /**
     * 两个时间相差距离多少天多少小时多少分多少秒
     * yyyy-MM-dd HH:mm:ss
     */
    public static String formatDuration(String str1, String str2) {
        String diff = "";
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        try {
            java.util.Date d1 = sd.parse(str1);
            java.util.Date d = sd.parse(str2);
            long diff1 = d1.getTime();
            long diff2 = d.getTime();
            if (diff1 < diff2)
                diff = diff2 - diff1 + "";
            else {
                diff = diff1 - diff2 + "";
            }
            long time = Long.parseLong(diff);
            // The breakdown uses truncating division and drops milliseconds below one second. A
            // gap of 90061000 ms gives day 1, hour 25-24=1, min 1501-1440-60=1 and sec
            // 90061-86400-3600-60=1.
            day = time / (24 * 60 * 60 * 1000);
            hour = (time / (60 * 60 * 1000) - day * 24);
            min = ((time / (60 * 1000)) - day * 24 * 60 - hour * 60);
            sec = (time / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The result reads like 1天1小时1分1秒. If parsing fails, all four parts stay 0.
        return day + "天" + hour + "小时" + min + "分" + sec + "秒";
    }

    /**
     * 两个日期相差的天数
     */
    public static long daysBetween(String str1, String str2) throws Exception {
        long diffDays = 0;
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
        // Parsing in UTC keeps dates an exact multiple of 24 hours apart. Otherwise a
        // daylight-saving day of 23 hours in the default zone would make the integer division lose
        // a day.
        sd.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            java.util.Date d1 = sd.parse(str1);
            java.util.Date d = sd.parse(str2);
            long diff1 = d1.getTime();
            long diff2 = d.getTime();
            if (diff1 < diff2)
                diffDays = (diff2 - diff1) / (24 * 60 * 60 * 1000);
            else {
                diffDays = (diff1 - diff2) / (24 * 60 * 60 * 1000);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diffDays;
    }

    /**
     * 两个时间相差距离多少天多少小时多少分多少秒
     * 返回值为long型数组,long[] = {天，时，分，秒}
     */
    public static long[] durationParts(String str1, String str2) {
        String diff = "";
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        try {
            java.util.Date d1 = sd.parse(str1);
            java.util.Date d = sd.parse(str2);
            long diff1 = d1.getTime();
            long diff2 = d.getTime();
            if (diff1 < diff2)
                diff = diff2 - diff1 + "";
            else {
                diff = diff1 - diff2 + "";
            }
            long time = Long.parseLong(diff);
            // Uses the same truncating breakdown as formatDuration. Hour, minute and second each
            // stay below their unit's limit, and the array order is day, hour, minute, second.
            day = time / (24 * 60 * 60 * 1000);
            hour = (time / (60 * 60 * 1000) - day * 24);
            min = ((time / (60 * 1000)) - day * 24 * 60 - hour * 60);
            sec = (time / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new long[] { day, hour, min, sec };
    }

    /**
     * 返回两个日期相距的分钟数
     */
    public static long minutesBetween(String str1, String str2) {
        long diffMinutes = 0;
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date1 = sd.parse(str1);
            Date date2 = sd.parse(str2);
            long diff1 = date1.getTime();
            long diff2 = date2.getTime();
            if (diff1 < diff2)
                diffMinutes = (diff2 - diff1) / (60 * 1000);
            else {
                diffMinutes = (diff1 - diff2) / (60 * 1000);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diffMinutes;
    }

    /**
     * 返回两个时间(秒)相距的小时数
     */
    public static long hoursBetween(long time1, long time2) {
        // Inputs are in seconds, and the quotient is truncated: 7199 seconds apart gives 1 hour.
        return time1 > time2 ? (time1 - time2) / 3600 : (time2 - time1) / 3600;
    }

    /**
     * 返回两个日期相距的分钟数(格式：yyyy-MM-dd HH:mm)
     */
    public static long minutesBetweenShort(String str1, String str2) {
        long diffMinutes = 0;
        // The pattern has no seconds field, so both parsed instants fall on whole minutes and the
        // quotient is exact.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date date1 = sd.parse(str1);
            Date date2 = sd.parse(str2);
            long diff1 = date1.getTime();
            long diff2 = date2.getTime();
            if (diff1 < diff2)
                diffMinutes = (diff2 - diff1) / (60 * 1000);
            else {
                diffMinutes = (diff1 - diff2) / (60 * 1000);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diffMinutes;
    }

    /**
     * 返回两个时间(秒)相距的天数
     */
    public static long secondsToDays(long time1, long time2) {
        long diffDays = 0;
        if (time1 > time2) {
            // A day is 86400 seconds, and the result is truncated: a gap of 172799 seconds gives 1
            // day.
            diffDays = (time1 - time2) / (60 * 60 * 24);
        } else {
            diffDays = (time2 - time1) / (60 * 60 * 24);
        }
        return diffDays;
    }
}
