// Stand-in for UMeng's common SDK (served as com.umeng.umsdk:common, but its obfuscated classes fail
// the JVM's bytecode verifier, so it cannot run here): only the members this app calls.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Initialisation of the analytics service. There is no analytics server here: init only logs, when
 * setLogEnabled allows it.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        if (logEnabled) {
            Log.i("UMConfigure", "init " + appKey + " channel " + channel);
        }
    }
}
