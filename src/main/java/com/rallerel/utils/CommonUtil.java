package com.rallerel.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date to text as "yyyy-MM-dd HH:mm:ss".
 */
public class CommonUtil {

    public static String date2string(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }
}
