package com.briridex.app.yincai.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Dates and durations as the screens show them.
 */
public class TimeUtil {

    public static String milliseconds2String(long milliseconds, SimpleDateFormat format) {
        return format.format(new Date(milliseconds));
    }

    public static String milliseconds2String(long milliseconds) {
        return milliseconds2String(milliseconds, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()));
    }

    /**
     * @return the seconds as minutes and seconds, with hours when there are any: "1小时5分3秒", "5分3秒"
     */
    public static String secondsToTime(int seconds) {
        int hours = seconds / 3600;
        String time = (seconds % 3600 / 60) + "分" + (seconds % 60) + "秒";
        return hours > 0 ? hours + "小时" + time : time;
    }

    /**
     * @return the seconds as hours and minutes, "12小时30分", with the numbers drawn at 20dp and the
     * units at the view's size (as the count beside it)
     */
    public static SpannableString secondsToHoursMinutes(int seconds) {
        SpannableString time = new SpannableString((seconds / 3600) + "小时" + (seconds % 3600 / 60) + "分");
        Matcher number = Pattern.compile("\\d+").matcher(time);
        while (number.find()) {
            time.setSpan(new AbsoluteSizeSpan(20, true), number.start(), number.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return time;
    }
}
