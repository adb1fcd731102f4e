/*
 * Forwards error-level messages to Logger only after debug(true); the static flag starts false.
 */
package com.rallerel.utils;

import com.orhanobut.logger.Logger;

/**
 * Debug logging through Logger; silent unless debug(true) was called.
 */
public class LogUtils {

    private static boolean debug;

    public static void debug(boolean debug) {
        LogUtils.debug = debug;
    }

    public static void e(String msg) {
        if (debug) {
            // String.valueOf turns a null message into "null".
            Logger.e(String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (debug) {
            Logger.t(tag).e(String.valueOf(msg));
        }
    }
}
