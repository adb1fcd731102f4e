/*
 * Extends the EMMiMsgReceiver push receiver and runs the base class's handling first in both
 * callbacks. Tapping a notification then opens HomeActivity with extra "position" set to 1. A
 * notification's arrival is only logged.
 */
package com.rallerel.receiver;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.push.platform.mi.EMMiMsgReceiver;
import com.rallerel.ui.activity.HomeActivity;
import com.rallerel.utils.LogUtils;
import com.xiaomi.mipush.sdk.MiPushMessage;

public class MiPushReceiver extends EMMiMsgReceiver {
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        LogUtils.e(">>>onNotificationMessageClicked");

        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("position",1);
        // CLEAR_TOP removes activities above any HomeActivity already in the task, so it is
        // brought forward rather than stacked again.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        LogUtils.e(">>>onNotificationMessageArrived");
    }
}
