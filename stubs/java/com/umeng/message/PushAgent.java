/** Stand-in for UMeng push 6.x (served, but its runtime dependencies are not, so it cannot run here): only the members this app calls. */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * No UMeng push service can be reached from here. Registering reports a device token made once
 * on this device (kept in SharedPreferences); aliases are reported as set or removed; no push
 * notification is ever shown. Callbacks run on the main thread.
 */
public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private UmengNotificationClickHandler notificationClickHandler;
    private int[] noDisturbMode;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        SharedPreferences preferences = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        String token = preferences.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.currentTimeMillis());
            preferences.edit().putString("device_token", token).apply();
        }
        String deviceToken = token;
        post(() -> callback.onSuccess(deviceToken));
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public void onAppStart() {
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        post(() -> callBack.onMessage(true, "alias " + type + ":" + alias + " added"));
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callBack) {
        post(() -> callBack.onMessage(true, "alias " + type + ":" + alias + " deleted"));
    }

    /**
     * Quiet hours for push notifications; none are shown here, the last call is only noted.
     */
    public void setNoDisturbMode(int startHour, int startMinute, int endHour, int endMinute) {
        noDisturbMode = new int[]{startHour, startMinute, endHour, endMinute};
    }

    /** The quiet hours last set (start hour, start minute, end hour, end minute), or null. */
    public int[] getNoDisturbMode() {
        return noDisturbMode;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
