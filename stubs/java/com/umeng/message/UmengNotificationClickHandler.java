/** Stand-in for UMeng push 6.x (served, but its runtime dependencies are not, so it cannot run here): only the members this app calls. */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Handles a tap on a push notification that carries a custom action.
 */
public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
