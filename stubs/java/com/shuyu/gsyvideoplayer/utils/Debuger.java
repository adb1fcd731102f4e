// Stand-in for GSYVideoPlayer (not served): only the members this app calls.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

/**
 * Stand-in for GSYVideoPlayer (not served): the player's debug log switch.
 */
public class Debuger {

    private static boolean debug = true;

    public static void disable() {
        debug = false;
    }

    public static void printfLog(String message) {
        if (debug) {
            Log.i("GSYVideoPlayer", message);
        }
    }
}
