// Stand-in for PictureSelector fork (not served): only the members this app calls.
package com.luck.picture.lib.tools;

import android.content.Context;

/**
 * Stand-in for the PictureSelector fork (not served): screen size in pixels.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
