// Stand-in for GSYVideoPlayer (not served): only the members this app calls.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Stand-in for GSYVideoPlayer (not served): screen helpers.
 */
public class CommonUtil {

    public static boolean getCurrentScreenLand(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** mm:ss, or h:mm:ss from an hour on. */
    public static String stringForTime(int millis) {
        int seconds = millis / 1000 % 60;
        int minutes = millis / 60000 % 60;
        int hours = millis / 3600000;
        return hours > 0 ? String.format("%d:%02d:%02d", hours, minutes, seconds)
                : String.format("%02d:%02d", minutes, seconds);
    }
}
