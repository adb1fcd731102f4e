package com.rallerel.app;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.rallerel.utils.AppUtils;
import com.rallerel.utils.PreferenceUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Holds the application context for static use and receives crash reports from
 * AppUncaughtExceptionHandler.
 */
public class BaseApplication extends Application implements AppUncaughtExceptionHandler.OnHandlerExceptionListener {

    protected static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * Seeds the "init" preference (InitModel JSON) from assets/init.json when none is stored yet,
     * so AppUtils.getInitMode has data before the first init request has answered.
     */
    protected void readInitFile() {
        if (TextUtils.isEmpty(PreferenceUtils.getString(this, "init"))) {
            String init = AppUtils.getAssetsFile(this, "init.json");
            if (!TextUtils.isEmpty(init)) {
                PreferenceUtils.setString(this, "init", init);
            }
        }
    }

    /**
     * Keeps the last crash report in files/crash.log.
     */
    @Override
    public void handExceptionResult(String result, String deviceMess, String deviceMess1) {
        try (FileWriter writer = new FileWriter(new File(getFilesDir(), "crash.log"))) {
            writer.write(result);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
