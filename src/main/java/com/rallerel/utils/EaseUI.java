/*
 * Holds the process-wide EaseNotifier. getNotifier returns null until init has run, and each init
 * replaces the notifier.
 */
package com.rallerel.utils;

import android.content.Context;

/**
 * 聊天界面的全局入口：持有新消息提醒器（EaseNotifier）
 */
public class EaseUI {

    private static EaseUI instance;
    private EaseNotifier notifier;

    private EaseUI() {
    }

    public static synchronized EaseUI getInstance() {
        if (instance == null) {
            instance = new EaseUI();
        }
        return instance;
    }

    public void init(Context context) {
        // Uses the application context so the notifier holds no activity.
        notifier = new EaseNotifier(context.getApplicationContext());
    }

    /**
     * The main process is the one named after the package.
     */
    public boolean isMainProcess(Context context) {
        return context.getPackageName().equals(AppUtils.getProcessName());
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }
}
