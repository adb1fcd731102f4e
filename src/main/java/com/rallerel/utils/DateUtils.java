package com.rallerel.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date formatting.
 */
public class DateUtils {

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Time relative to now: 刚刚, n分钟前, n小时前, n天前 (up to a week), else the date.
     */
    public static String parseCommonTime(long time) {
        long diff = System.currentTimeMillis() - time;
        long minute = 60 * 1000L;
        if (diff < minute) {
            return "刚刚";
        } else if (diff < 60 * minute) {
            return diff / minute + "分钟前";
        } else if (diff < 24 * 60 * minute) {
            return diff / (60 * minute) + "小时前";
        } else if (diff < 7 * 24 * 60 * minute) {
            return diff / (24 * 60 * minute) + "天前";
        }
        return format(new Date(time), "yyyy-MM-dd");
    }
}
