/*
 * Handles any throwable that escapes a thread once installed as the default handler. It appends
 * three device-info frames to the stack trace, prints the trace to a string, logs it and passes it
 * to the listener. A new Looper thread then shows a toast, and a FinishEvent is posted so
 * subscribed screens close. The app is then either relaunched or left to exit, and the process is
 * killed. A crash within five seconds of the previously stored crash time gets no relaunch.
 */
package com.rallerel.app;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.widget.Toast;

import com.rallerel.event.FinishEvent;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.LogUtils;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.utils.ToastUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

import org.greenrobot.eventbus.EventBus;

/**
 * 系统崩溃自动重新启动框架
 */
public class AppUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

    /**
     * When null, no report is delivered and the relaunch branch is never taken, so the process
     * only exits.
     */
    private OnHandlerExceptionListener listener;
    /**
     * Used for the crash-time preference and to relaunch the app by its own package name.
     */
    private Context context;

    public AppUncaughtExceptionHandler(Context context, OnHandlerExceptionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        handleException(ex);
    }

    private void handleException(Throwable ex) {
        if (ex == null) {
            return;
        }
        try {
            Writer writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            // 将程序崩溃信息存储起来
            StackTraceElement[] originStrackTrace = ex.getStackTrace();
            // Each extra frame puts the device model, OS release or build fingerprint into the
            // printed trace, and each uses line number -1.
            StackTraceElement deviceMess = new StackTraceElement("Android", "MODEL", Build.MODEL, -1);
            StackTraceElement deviceMess1 = new StackTraceElement("Android", "VERSION", Build.VERSION.RELEASE, -1);
            StackTraceElement deviceMess2 = new StackTraceElement("Android", "FINGERPRINT", Build.FINGERPRINT, -1);
            // Example: a 10-frame trace grows to 13, with the device frames at indices 10, 11 and
            // 12, so they print after the real frames.
            StackTraceElement[] stackTraceElements = new StackTraceElement[originStrackTrace.length + 3];
            System.arraycopy(originStrackTrace, 0, stackTraceElements, 0, originStrackTrace.length);
            stackTraceElements[stackTraceElements.length - 3] = deviceMess;
            stackTraceElements[stackTraceElements.length - 2] = deviceMess1;
            stackTraceElements[stackTraceElements.length - 1] = deviceMess2;
            ex.setStackTrace(stackTraceElements);
            ex.printStackTrace(printWriter);
            String result = writer.toString();
            printWriter.close();
            LogUtils.e("------->系统奔溃异常信息:" + "\n" + result);
            if (listener != null) {
                listener.handExceptionResult(result, deviceMess.toString(), deviceMess1.toString());
            }
            // Toast needs a Looper on the thread that shows it, so this thread prepares and runs
            // its own; the message follows the same restart rule as the branch below.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Looper.prepare();
                    if (listener != null && isAllowRestart()) {
                        ToastUtils.show("很抱歉，程序出现异常，重新启动.", Toast.LENGTH_LONG);
                    } else {
                        ToastUtils.show("很抱歉，程序出现异常，即将退出.", Toast.LENGTH_LONG);
                    }
                    Looper.loop();
                }
            }).start();
            // Screens that subscribe to FinishEvent, such as BaseActivity, finish themselves on
            // it.
            EventBus.getDefault().post(new FinishEvent());
            //重新启动会先判定上次缓存的crash时间.
            //如果上次启动距离间隔大于5秒才允许重新启动(防止无限重启),否则就直接关闭进程
            if (listener != null && isAllowRestart()) {
                // The sleeps give the toast time to appear before the process is killed.
                Thread.sleep(1000);
                LogUtils.e("------->系统奔溃,重新启动\n");
                AppUtils.openAppByPackageName(context, context.getPackageName());
            } else {
                Thread.sleep(2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even if the steps above throw, so the next crash's restart check sees this time
            // and the process is killed either way.
            PreferenceUtils.setLong(context, "last_crash_time", System.currentTimeMillis());
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    private boolean isAllowRestart() {
        // Example: previous crash at t=0 and a new one at t=4000 ms gives 4000 > 5000, false, so
        // no relaunch; at t=6000 ms it relaunches. With no stored time the default 0 makes the
        // first crash relaunch.
        return System.currentTimeMillis() - PreferenceUtils.getLong(context, "last_crash_time", 0) > 1000 * 5;
    }

    /**
     * 异常监听回调接口
     */
    public interface OnHandlerExceptionListener {
        /**
         * Receives the full trace text plus the model and OS-release frames as strings.
         */
        void handExceptionResult(String result, String deviceMess, String deviceMess1);
    }
}
