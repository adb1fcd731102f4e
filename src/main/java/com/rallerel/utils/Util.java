package com.rallerel.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen-relative sizes.
 */
public class Util {

    /**
     * A fraction of the screen width (type 0) or height (any other type), in px.
     */
    public static int getPixbyPercent(double percent, Activity activity, int type) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return (int) (percent * (type == 0 ? metrics.widthPixels : metrics.heightPixels));
    }
}
