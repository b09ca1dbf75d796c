/*
 * Formats durations, timestamps and relative times as display text. formatDate gets its
 * SimpleDateFormat from getFormat, which builds one per pattern with a Simplified Chinese locale
 * and keeps it in formatCache for reuse. formatRelativeTime falls back to formatDate for older
 * times.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class DateUtils {
    public static HashMap<String, SimpleDateFormat> formatCache = new HashMap<>();

    // 音频时长
    public static String formatDuration(double duration) {
        final int SECOND_IN_MINUTE = 60;
        final int MINUTE_IN_HOUR = 60;
        final int MINUTE_PER_HOUR = SECOND_IN_MINUTE * MINUTE_IN_HOUR;
        // Fractions are dropped. Examples: 59.9 gives "00:59" and 75 gives "01:15". 3725 gives
        // "01:02:05": 3725/3600 is 1 hour, 125/60 is 2 minutes and 3725%60 is 5 seconds.
        int timeInSeconds = (int)duration;
        if (timeInSeconds < SECOND_IN_MINUTE) {
            // 按照秒显示
            return "00:" + padTwoDigits(timeInSeconds);
        } else if (timeInSeconds < MINUTE_PER_HOUR) {
            // 按照分钟显示
            return padTwoDigits(timeInSeconds / SECOND_IN_MINUTE)
                    + ":"
                    + padTwoDigits(timeInSeconds % SECOND_IN_MINUTE);
        } else {
            // 按照时分秒显示
            return padTwoDigits(timeInSeconds / MINUTE_PER_HOUR)
                    + ":"
                    + padTwoDigits((timeInSeconds % MINUTE_PER_HOUR) / SECOND_IN_MINUTE)
                    + ":"
                    + padTwoDigits(timeInSeconds % SECOND_IN_MINUTE);
        }
    }

    public static String padTwoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public static String formatDate(long timestamp, String format) {
        SimpleDateFormat sdf = getFormat(format);
        return sdf.format(new Date(timestamp));
    }

    /**
     * Every call with an equal pattern gets the same cached instance, so callers share it.
     */
    public static SimpleDateFormat getFormat(String format) {
        SimpleDateFormat sdf = formatCache.get(format);
        if (sdf == null) {
            sdf = new SimpleDateFormat(format, Locale.SIMPLIFIED_CHINESE);
            formatCache.put(format, sdf);
        }

        return sdf;
    }

    /**
     * Takes epoch seconds, not millis. Zero returns "刚刚" at once. A future time gives a negative
     * difference and also ends in "刚刚".
     */
    public static String formatRelativeTime(long timeInSeconds) {
        if (timeInSeconds == 0) return "刚刚";

        final String TIME_FORMAT = "MM-dd HH:mm";
        // A year counts as 372 days and a month as 31 days. Both branches return the same date
        // text, so anything older than a month shows as a date.
        final long yearMillis = 12 * 31 * 24 * 60 * 60 * 1000L,
                monthMillis = 31 * 24 * 60 * 60 * 1000L,
                dayMillis = 24 * 60 * 60 * 1000L,
                maxDayDiff = 5L,
                hourMillis = 60 * 60 * 1000L,
                minuteMillis = 60 * 1000L;

        Date targetTime = new Date(timeInSeconds * 1000L);
        long timeDiff = new Date().getTime() - targetTime.getTime();

        if (timeDiff > yearMillis) {
            // 超过一年，按照日期显示
            long year = timeDiff / yearMillis;
            return formatDate(targetTime.getTime(), TIME_FORMAT);
        } else if (timeDiff > monthMillis) {
            // 超过一个月，按照日期显示
            long day = timeDiff / monthMillis;
            return formatDate(targetTime.getTime(), TIME_FORMAT);
        } else if (timeDiff > dayMillis) {
            // 5天内按照几天前显示，否则按照日期显示
            long day = timeDiff / dayMillis;
            // Example: 3 days 2 hours ago gives day 3, shown as "3天前"; 6 or more whole days shows
            // the date. Exactly 24 hours is not above dayMillis and reads "24个小时前".
            if (day > maxDayDiff) {
                return formatDate(targetTime.getTime(), TIME_FORMAT);
            }

            return day + "天前";
        } else if (timeDiff > hourMillis ) {
            // 按照小时
            long hour = timeDiff / hourMillis;
            return hour + "个小时前";
        } else if (timeDiff > minuteMillis ) {
            // 按照分钟
            long minute = timeDiff / minuteMillis;
            return minute + "分钟前";
        } else {
            // 不超过一分钟，统一显示 “刚刚”
            return "刚刚";
        }
    }
}
