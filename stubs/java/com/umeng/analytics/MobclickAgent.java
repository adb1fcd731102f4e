// Stand-in for UMeng's analytics (served in com.umeng.umsdk:common, but its obfuscated classes fail
// the JVM's bytecode verifier, so it cannot run here): only the members this app calls.
package com.umeng.analytics;

import android.content.Context;

/**
 * Page and event statistics. There is no analytics server here, so nothing is collected.
 */
public class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
