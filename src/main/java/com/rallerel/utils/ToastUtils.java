package com.rallerel.utils;

import android.widget.Toast;

import com.rallerel.app.BaseApplication;

/**
 * Toasts on the application context, from the calling thread (which needs a Looper).
 */
public class ToastUtils {

    public static void show(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void show(String msg, int duration) {
        Toast.makeText(BaseApplication.getContext(), msg, duration).show();
    }

    public static void showHttpError() {
        show("网络异常，请稍后重试");
    }
}
