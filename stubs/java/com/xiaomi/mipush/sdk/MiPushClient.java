/** Stand-in for the Xiaomi MiPush SDK (not served): only the members this app and the IM stand-in call. */
package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * No Xiaomi push service can be reached from here, so no push notification is ever shown.
 */
public class MiPushClient {
    /**
     * Nothing to clear: no push notification was posted.
     */
    public static void clearNotification(Context context) {
    }
}
