package com.rallerel.utils;

/**
 * Guards against double taps.
 */
public class ButtonUtils {

    private static long lastClickTime;
    private static int lastViewId;

    /**
     * True when the same view was clicked less than 1 s ago.
     */
    public static boolean isFastDoubleClick(int viewId) {
        long time = System.currentTimeMillis();
        boolean fast = viewId == lastViewId && time - lastClickTime < 1000;
        lastClickTime = time;
        lastViewId = viewId;
        return fast;
    }
}
