/*
 * Formats and compares times for display. It turns the current clock or an epoch-millisecond value
 * into patterned strings, and converts yyyy-MM-dd HH:mm:ss text into other layouts,
 * Chinese-labelled forms or epoch values. It also turns second counts into readable spans and
 * classifies an instant against a start-end window as one of the three STATE constants. Most
 * parsers build a fresh SimpleDateFormat per call in the default zone and catch failures,
 * returning an empty string, a dash, zero or STATE_BEFORE instead of throwing. formatPublishedAgo
 * and the day-gap checks reuse the millisecond formatters here, so they multiply their
 * second-based inputs by 1000 first.
 */
package com.meltaria.basekit.utinity.date;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class TimeFormatUtils {

    /** 当前时间早于开始时间 */
    public static final int STATE_BEFORE = 0;
    /** 当前时间处于开始与结束时间之间 */
    public static final int STATE_ONGOING = 1;
    /** 当前时间晚于结束时间 */
    public static final int STATE_AFTER = 2;

    /** 获取当前日期中的日，格式："d"，如：20日 */
    public static String currentDayOfMonth(){
        // Pattern d has no leading zero, so day five prints as 5 rather than 05.
        DateFormat dateFormat = new SimpleDateFormat("d", Locale.getDefault());
        return dateFormat.format(new Date());
    }

    /** 毫秒转换为 H:mm:ss，不足一小时为 mm:ss */
    public static String formatMillisClock(int millis) {
        StringBuilder sb = new StringBuilder();
        Formatter formatter = new Formatter(sb, Locale.getDefault());
        // Leftover milliseconds are dropped by truncation. For example, 3725999 ms becomes 3725 s
        // and formats as 1:02:05. 65000 ms has zero hours and formats as 01:05.
        int totalSeconds = millis / 1000;
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;
        sb.setLength(0);
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        }
        return formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /** 获取当前小时，格式：HH */
    public static String currentHour(){
        // HH is the 24-hour clock, zero-padded to two digits.
        DateFormat dateFormat = new SimpleDateFormat("HH", Locale.getDefault());
        return dateFormat.format(new Date());
    }

    /** 获取当前星期 */
    public static String currentWeekday(){
        // Pattern E gives the short weekday name in the device locale.
        DateFormat dateFormat = new SimpleDateFormat("E", Locale.getDefault());
        return dateFormat.format(new Date());
    }

    /** 获取当前时间，精确到分钟，格式：yyyy-MM-dd HH:mm */
    public static String currentDateTimeMinute(){
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return dateFormat.format(new Date());
    }

    /** 获取当前日期，格式：yyyy-MM-dd */
    public static String currentDate(){
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return dateFormat.format(new Date());
    }

    /** 输入：yyyy-MM-dd HH:mm:ss -> 输出：MM.dd HH:mm，null 输出 "" */
    public static String toMonthDotDayTime(String time) {
        if (time == null) {
            return "";
        }
        // Splits the text instead of parsing it. The input needs a space, a date with at least
        // three dash-separated parts and a time with at least two colon-separated parts, or the
        // array indexing throws. Month and day keep any leading zeros, and seconds are dropped.
        String[] parts = time.split(" ");
        String[] dateParts = parts[0].split("-");
        String date = dateParts[1] + "." + dateParts[2];
        String[] clockParts = parts[1].split(":");
        String clock = clockParts[0] + ":" + clockParts[1];
        return date + " " + clock;
    }

    /** 输入：yyyy-MM-dd HH:mm:ss -> 输出：yyyy.MM.dd */
    public static String toDotDate(String time) {
        try {
            // Parsing and then reformatting lets the default lenient SimpleDateFormat roll
            // out-of-range fields over, so month 13 becomes January of the next year. Any
            // exception during parsing yields an empty string.
            long millis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            return format.format(new Date(millis));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * begin < now < end
     * @return STATE_BEFORE, STATE_ONGOING 或 STATE_AFTER
     */
    public static int timeWindowState(String startTime, String current, String endTime) {
        try {
            // Both bounds are inclusive: a current time equal to the start or the end counts as
            // ongoing. A parse failure in any of the three strings lands in the catch and reports
            // STATE_BEFORE.
            long startMillis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startTime).getTime();
            long currentMillis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(current).getTime();
            long endMillis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endTime).getTime();

            if(currentMillis < startMillis) {
                // 早于开始时间
                return STATE_BEFORE;
            } else if(currentMillis > endMillis) {
                // 晚于结束时间
                return STATE_AFTER;
            } else {
                // 处于开始与结束时间之间
                return STATE_ONGOING;
            }
        } catch (Exception e) {
            return STATE_BEFORE;
        }
    }

    /** 输入：xxxx-xx-xx xx:xx:xx -> ouput: xx:xx */
    public static String toHourMinute(String time) {
        try {
            long millis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
            // Keeps only the hour and minute of the parsed instant, dropping the date and the
            // seconds.
            return new SimpleDateFormat("HH:mm").format(new Date(millis));
        } catch (Exception e) {
            return "";
        }
    }

    /** 输入：xxxx-xx-xx xx:xx:xx -> ouput: x月x日 xx:xx */
    public static String toChineseDateTime(String time) {
        try {
            long millis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
            return new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(millis));
        } catch (Exception e) {
            return "";
        }
    }

    /** 输入：xxxx-xx-xx xx:xx:xx -> ouput: x月x日 xx:xx, if error, output "-" */
    public static String toChineseDateTimeOrDash(String time) {
        try {
            long millis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
            return new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(millis));
        } catch (Exception e) {
            return "-";
        }
    }

    /**
     * 把时间处理成秒
     * 如果是小时，则处理成秒(3600) 则以此类推
     * 01:00:00   输出：3600
     * @param time HH:mm:ss
     */
    public static long clockToSeconds(String time) {
        try {
            // 如果是小时，则处理成秒(3600) 则以此类推 01:00:00
            int hour, min, second;
            // Reads fixed positions: hours from characters 0-1, minutes from 3-4 and seconds from
            // the last two. So 01:02:03 gives 3600+120+3=3723. Text that is too short or not
            // numeric throws, and the catch returns 0.
            hour = Integer.parseInt(time.substring(0, 2));
            System.out.println(time.substring(0, 2));
            min = Integer.parseInt(time.substring(3, 5));
            System.out.println(time.substring(3, 5));
            second = Integer.parseInt(time.substring(time.length() - 2));
            System.out.println(time.substring(time.length() - 2));
            return hour*3600 + min*60 + second;
        } catch (Throwable e) {
            System.out.println(e.toString());
            return 0;
        }
    }

    /** 输入：xxxx-xx-xx xx:xx:xx -> ouput: yy年MM月dd日 xx:xx */
    public static String toChineseDateTimeShort(String time) {
        try {
            long millis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
            // yy gives a two-digit year before the Chinese month and day labels.
            SimpleDateFormat format = new SimpleDateFormat("yy年MM月dd日 HH:mm");
            return format.format(new Date(millis));
        } catch (Exception e) {
            return "";
        }
    }

    /** 输入：xxxx-xx-xx xx:xx:xx -> ouput: yyyy-MM-dd */
    public static String toDateOnly(String time) {
        try {
            long millis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            return format.format(new Date(millis));
        } catch (Exception e) {
            return "";
        }
    }

    /** ms To: yyyy-MM-dd HH:mm:ss */
    public static String toDateTimeString(long millis) {
        // Formats in the default zone with the same pattern that parseDateTimeMillis reads, so the
        // two convert back and forth.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return format.format(new Date(millis));
    }

    public static String dayOfMillis(long millis) {
        return new SimpleDateFormat("d", Locale.getDefault()).format(new Date(millis));
    }

    public static String currentHourMinute() {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
    }

    public static long parseDateTimeMillis(String str) {
        // Empty or null input is replaced by text that cannot match the full pattern, so parsing
        // fails and 0 is returned.
        if (TextUtils.isEmpty(str)){
            str = "0";
        }
        SimpleDateFormat format =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date = null;
        long time = 0;
        try {
            date = format.parse(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (date != null) {
            time = date.getTime();
        }
        return  time;
    }

    /**
     * @param secondRows 秒数，转换为x天x小时x分钟
     * @return
     */
    public static String formatSecondsSpan(Long secondRows) {
        Long seconds = Long.valueOf(secondRows) ; // 秒为单位
        Integer oneMinutes = 1 * 60 ; //一分钟 ： 60秒
        Integer oneHours = oneMinutes * 60 ; // 一小时 ： 60 * 60 秒
        Integer oneDay = oneHours * 24 ;   // 一天 ： 60 * 60 * 24 秒

        // Seconds below a minute are dropped and zero parts are left out. So 90061 s gives
        // 1天1小时1分钟, 3600 s gives 1小时, and anything under 60 s gives an empty string.
        Long day = seconds / oneDay;
        Long hour = (seconds - day * oneDay) / oneHours ;
        Long minute = (seconds - day * oneDay - hour * oneHours) / oneMinutes ;

        StringBuffer sb = new StringBuffer();
        if(day>0 ){
            sb.append(day+"天");
        }
        if(hour>0){
            sb.append(hour+"小时");
        }
        if(minute>0){
            sb.append(minute+"分钟");
        }

        return sb.toString();
    }

    /** 获取时间格式:x分x秒 或 x时x分x秒 */
    public static String formatElapsed(long time) {
        String strTime = "0分";
        if (time <= 0) {
            return strTime;
        }

        StringBuilder sb = new StringBuilder();
        long minute = time / 60;
        // 60分钟以内
        if (minute < 60) {
            long second = time % 60;
            sb.append(padTwoDigits(minute)).append("分").append(padTwoDigits(second)).append("秒");
            strTime = sb.toString();
            return strTime;
        }

        // 大于或等于1小时
        long hour = minute / 60;
        // 大于24小时，返回null
        if (hour > 24) {
            long h = hour % 24;
            strTime = null;
        } else {
            long m = minute % 60;
            long s = time - hour * 3600 - m * 60;

            sb.append(padTwoDigits(hour)).append("时").append(padTwoDigits(m)).append("分").append(padTwoDigits(s)).append("秒");
            strTime = sb.toString();
        }
        return strTime;
    }

    /**
     * @param time  [yyyy-MM-dd HH:mm:ss]
     * @param now   当前时间，秒
     * @return "时间描述 发布"
     */
    public static String formatPublishedAgo(String time, long now) {
        String timeDes = "";
        try {
            // The publish time is turned into seconds to match now, so diff is the number of
            // seconds elapsed. Buckets go by elapsed duration, not calendar day. Under 3600 s
            // shows minutes, so 150 s gives 2分钟前 发布. Under 86400 s shows whole hours. From 24 to
            // 48 hours shows the yesterday label, and from 48 to 72 hours the day-before label,
            // each with the publish clock time. Three days or more shows month, day and time. A
            // publish time later than now also lands in the minutes bucket. A parse failure leaves
            // an empty string.
            long pubTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000;
            long diff = now - pubTime;
            if (diff < 1 * 60 * 60) {// 一小时内
                timeDes = diff / 60 + "分钟前 发布";
            } else if (diff >= 1 * 60 * 60 && diff < 1 * 60 * 60 * 24) {// 一天以内
                timeDes = diff / 3600 + "小时前 发布";
            } else if (diff >= 1 * 60 * 60 * 24 && diff < 2 * 60 * 60 * 24) {// 昨天
                timeDes = "昨天 " + hourMinuteOf(pubTime * 1000) + " 发布";
            } else if (diff >= 2 * 60 * 60 * 24 && diff < 3 * 60 * 60 * 24) {// 前天
                timeDes = "前天 " + hourMinuteOf(pubTime * 1000) + " 发布";
            } else if(diff >= 3 * 60 * 60 * 24) {  // 三天及以上
                timeDes = chineseDateTimeOf(pubTime * 1000) + " 发布";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return timeDes;
    }

    /**
     * @param second = 2, return 02
     * @param second = 20, return 20
     * */
    public static String padTwoDigits(long second) {
        // Only 0 through 9 get a leading zero. Negative values and values of 10 or more are
        // returned unpadded, so -5 stays -5.
        if (second >= 0 && second < 10) {
            return "0"+second;
        }
        return second+"";
    }

    /** 解析时间，返回秒，异常返回0 */
    public static long parseToEpochSeconds(String time) {
        long lastedSeconds = 0L;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date lastDate = null;
        try {
            lastDate = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if(lastDate != null){
            // Dividing by 1000 gives epoch seconds, the unit that formatPublishedAgo takes for
            // now. A parse failure leaves the result at 0.
            lastedSeconds = lastDate.getTime() / 1000l;
        }
        return lastedSeconds;
    }

    /** 获取指定时间，格式：yyyyMMdd */
    public static String compactDateOf(long millis){
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        return dateFormat.format(new Date(millis));
    }

    /** 获取格式：H */
    public static String hourOf(long millis) {
        // H is the 24-hour clock without padding. isDayGapAtLeast reads it back as a number.
        return new SimpleDateFormat("H", Locale.getDefault()).format(new Date(millis));
    }

    /** 获取格式：xx:xx */
    public static String hourMinuteOf(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    public static boolean isNotAfter(long firstTime, long secondTime){
        return firstTime <= secondTime;
    }

    /** 获取当前年份，格式：yyyy */
    public static String currentYear(){
        DateFormat dateFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
        return dateFormat.format(new Date());
    }

    /** 格式化输出：当前月份,格式:M */
    public static String currentMonth(){
        // M is the unpadded month number, so March prints as 3, while zeroPaddedMonth prints 03.
        return new SimpleDateFormat("M", Locale.getDefault()).format(new Date());
    }

    /** 格式化输出：指定时间的月份,格式:MM */
    public static String zeroPaddedMonth(long millis){
        DateFormat dateFormat = new SimpleDateFormat("MM", Locale.getDefault());
        return dateFormat.format(new Date(millis));
    }

    /** 格式化输出：指定时间的月份,格式:M */
    public static String monthOf(long millis){
        DateFormat dateFormat = new SimpleDateFormat("M", Locale.getDefault());
        return dateFormat.format(new Date(millis));
    }

    /** 获取月-日格式 */
    public static String monthDayOf(long millis) {
        return new SimpleDateFormat("MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    /** 获取日，格式：dd */
    public static String dayOfMonthOf(long millis) {
        return new SimpleDateFormat("dd", Locale.getDefault()).format(new Date(millis));
    }

    /** 输入ms值，输出中文XX月XX日 HH:mm */
    public static String chineseDateTimeOf(long millis){
        return new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /** 输入ms值，输出中文XX月XX日 */
    public static String chineseDateOf(long millis){
        return new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(new Date(millis));
    }

    /** 秒转天单位，小数向上取整 */
    public static double daysCeil(long seconds) {
        // Floating-point division keeps the fraction for ceil, so 86401 s gives ceil(1.00001)=2.0
        // and 0 s gives 0.0.
        return Math.ceil(seconds / (24 * 60 * 60.0));
    }

    /** 两个时间之差是否不小于指定值 */
    public static boolean isDifferenceAtLeast(long firstTime, long secondTime, long differenceDays) {
        // The check has a direction: it subtracts first from second, so a second time earlier than
        // the first fails any positive threshold. No conversion to days happens, so both times and
        // the threshold must share one unit.
        return secondTime - firstTime >= differenceDays;
    }

    /** 两个时间(秒)按yyyyMMdd比较，差值是否不小于指定天数 */
    public static boolean isDayGapAtLeast(long firstTime, long secondTime, int differenceDays) {
        // Converts seconds to calendar dates in the default zone and parses each date back to
        // local midnight, so the time of day is ignored. Two times at 23:59 and at 00:01 the next
        // day count as 1 day apart. Rounding the millisecond gap over 86400000 absorbs the hour
        // lost or gained on a daylight-saving day. The abs makes argument order irrelevant.
        String firstDate = compactDateOf(firstTime * 1000);
        String secondDate = compactDateOf(secondTime * 1000);
        String secondHour = hourOf(secondTime * 1000);

        long firstDateLong = parseToMillis(firstDate, "yyyyMMdd");
        long secondDateLong = parseToMillis(secondDate, "yyyyMMdd");
        long secondHourLong = Long.parseLong(secondHour);
        return Math.abs(Math.round((secondDateLong - firstDateLong) / 86400000.0)) >= differenceDays && secondHourLong >= 0;
    }

    /** 两个时间(秒)按yyyyMMdd比较，差值是否不小于指定天数 */
    public static boolean isDayGapAtLeast(long firstTime, long secondTime, long differenceDays) {
        // Uses the same calendar-day comparison as the int overload; only the type of the
        // threshold differs.
        String firstDate = compactDateOf(firstTime * 1000);
        String secondDate = compactDateOf(secondTime * 1000);
        String secondHour = hourOf(secondTime * 1000);

        long firstDateLong = parseToMillis(firstDate, "yyyyMMdd");
        long secondDateLong = parseToMillis(secondDate, "yyyyMMdd");
        long secondHourLong = Long.parseLong(secondHour);
        return Math.abs(Math.round((secondDateLong - firstDateLong) / 86400000.0)) >= differenceDays && secondHourLong >= 0;
    }

    public static long hoursToSeconds(int hours){
        // Multiplying by 60L promotes the product to long before it grows, so 700000 hours gives
        // 2520000000 instead of overflowing int.
        return hours * 60L * 60L;
    }

    public static void main(String[] args) {
        System.out.println("get----->"+currentHourMinute());
    }

    /**
     * @param deadline    yyyy-MM-dd HH:mm:ss
     * @param currentTime 当前时间（未使用）
     * @return "今日到期" 或 "x天后到期"
     * */
    public static String formatDaysUntilExpiry(String deadline, long currentTime) {
        String timeDes = "";
        try {
            //yyyy-MM-dd HH:mm:ss
            long expiryDateLong = parseToMillis(deadline, "yyyy-MM-dd HH:mm:ss") / 1000;
            long currentDateLong = parseToMillis(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "yyyy-MM-dd") / 1000;
            long subLong = expiryDateLong - currentDateLong;
            if(subLong <= 1 * 60 * 60 * 24) {
                timeDes = "今日到期";
            } else if(subLong > 1 * 60 * 60 * 24){
                timeDes = subLong / (60l * 60 * 24) + "天后到期";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeDes;
    }

    /**
     * Returns 0, the epoch itself, for an invalid pattern, a null value or text that cannot be
     * parsed. So callers cannot tell a failure from a real epoch-zero time.
     */
    public static long parseToMillis(String time, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            return format.parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * ONGOING needs start <= current <= end. AFTER needs current at or past start and also past
     * end. Everything else, including any current before start, is BEFORE. All three values must
     * share one unit.
     */
    public static int timeWindowState(long startTime, long currentTime, long endTime){
        if(currentTime >= startTime && currentTime <= endTime){
            return TimeFormatUtils.STATE_ONGOING;
        } else if(currentTime >= startTime && currentTime > endTime){
            return TimeFormatUtils.STATE_AFTER;
        }

        return TimeFormatUtils.STATE_BEFORE;
    }
}
