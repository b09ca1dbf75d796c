package torvoza.mi.tplayer.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns a server time (Unix seconds or milliseconds, or "yyyy-MM-dd HH:mm:ss") into a text such as
 * "刚刚", "5分钟前", "3小时前", "2天前", or the date when it is older than a week. Text that is
 * no time comes back as it is.
 */
public class TimeUtil {
    public static String getTimeFormatText(String time) {
        if (time == null) return "";
        Date date;
        try {
            long t = Long.parseLong(time.trim());
            date = new Date(t < 100000000000L ? t * 1000 : t);
        } catch (NumberFormatException e) {
            try {
                date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
            } catch (Exception e2) {
                return time;
            }
        }
        long diff = (System.currentTimeMillis() - date.getTime()) / 1000;
        if (diff < 60) return "刚刚";
        if (diff < 3600) return diff / 60 + "分钟前";
        if (diff < 86400) return diff / 3600 + "小时前";
        if (diff < 7 * 86400) return diff / 86400 + "天前";
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
