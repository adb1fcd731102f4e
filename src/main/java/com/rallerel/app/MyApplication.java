/*
 * Sets up app-wide services once per process at startup. It installs the crash handler, passing
 * this application as its listener, and calls readInitFile. Then it sets up logging, the chat SDK
 * and its push listener, the file downloader and the greenDAO session. Analytics, social platform
 * keys and push registration come last. Two pieces of static state are shared with the rest of the
 * app: the DAO session and a name-to-Activity map that lets code finish a registered screen by
 * name. mContext is assigned before the init calls that read getContext().
 */
package com.rallerel.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.hyphenate.push.EMPushConfig;
import com.hyphenate.push.EMPushHelper;
import com.hyphenate.push.EMPushType;
import com.hyphenate.push.PushListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.util.FileDownloadLog;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.rallerel.greendao.DaoMaster;
import com.rallerel.greendao.DaoSession;
import com.rallerel.ui.activity.WebActivity;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.ChatUtils;
import com.rallerel.utils.EaseUI;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.LogUtils;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.zhengying.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends BaseApplication {

    /**
     * Keyed by a name chosen by the caller; adding the same name again replaces the earlier
     * Activity.
     */
    private static Map<String, Activity> destroyMap = new HashMap<>();
    /**
     * Null until setupDatabase has run in onCreate.
     */
    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        boolean debug = getResources().getBoolean(R.bool.debug);
        // Installed before the other init steps so a failure in any of them goes through the crash
        // and relaunch logic.
        Thread.setDefaultUncaughtExceptionHandler(new AppUncaughtExceptionHandler(this, this));
        readInitFile();
        LogUtils.debug(debug);
        if (debug) {
            // In debug builds only: a pretty log format with no thread info and zero method lines,
            // tagged zhengying.
            FormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder().showThreadInfo(false).methodCount(0).tag("zhengying").build();
            Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
            Debuger.disable();
        }
        initChat();
        initDownload();
        setupDatabase();
        //初始化友盟统计
        initUmeng();
        AppUtils.setShowAppFloatView(false);
        registerUPush();
    }

    private void initChat() {
        ChatUtils.initChat();
        EaseUI.getInstance().init(getContext());
        // The push listener is set only in the main process, since onCreate runs again in every
        // process the app starts.
        if (EaseUI.getInstance().isMainProcess(this)) {
            EMPushHelper.getInstance().setPushListener(new PushListener() {
                @Override
                public void onError(EMPushType pushType, long errorCode) {
                    LogUtils.e("PushClient：onError：" + pushType + " - " + errorCode);
                }

                @Override
                public boolean isSupportPush(EMPushType pushType, EMPushConfig pushConfig) {
                    // Keeps the library's own support decision and only logs it.
                    LogUtils.e("isSupportPush=" + super.isSupportPush(pushType, pushConfig));
                    return super.isSupportPush(pushType, pushConfig);
                }
            });
        }
    }

    private void initDownload() {
        // Downloader logging follows the same debug flag as the rest of the app; connecting and
        // reading each time out after 15 seconds.
        FileDownloadLog.NEED_LOG = getResources().getBoolean(R.bool.debug);
        FileDownloader.setupOnApplicationOnCreate(this)
                .connectionCreator(new FileDownloadUrlConnection.Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(15_000) // set connection timeout.
                        .readTimeout(15_000)  // set read timeout.
                ))
                .commit();
    }

    private void setupDatabase() {
        // In greenDAO, DevOpenHelper drops and recreates all tables when the schema version rises,
        // so stored rows do not survive an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "zhengying.db", null); //创建数据库zhengying.db
        SQLiteDatabase db = helper.getWritableDatabase(); // 获取可写数据库
        DaoMaster daoMaster = new DaoMaster(db); // 获取数据库对象
        // The single session is kept statically and handed out by getDaoSession.
        daoSession = daoMaster.newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    private void initUmeng() {
        UMConfigure.setLogEnabled(getContext().getResources().getBoolean(R.bool.debug));
        UMConfigure.init(this, getResources().getString(R.string.umeng_key), "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        // Init runs a second time with the same key and channel, this time also passing a push
        // secret argument.
        UMConfigure.init(this, getResources().getString(R.string.umeng_key), "umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "http://sns.whalecloud.com/sina2/callback");
        // Switches analytics page collection to the legacy manual mode.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
    }

    private void registerUPush() {
        // The register callback fires on every register call; a success stores the device token in
        // preferences under umeng_device_token, and a failure is only logged.
        PushAgent mPushAgent = PushAgent.getInstance(this);
        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                LogUtils.e(">>>>>>>>>>>>>>>>deviceToken=" + deviceToken);
                PreferenceUtils.setString(getContext(), "umeng_device_token", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtils.e(">>>>>>>>>>>>>>>>onFailure=" + s + "," + s1);
            }
        });

        // Custom-action clicks read the raw JSON: a missing raw object or body key does nothing.
        // Example: body {"type":3,"newUrl":u} opens WebActivity at u with its last flag false, and
        // type 1 opens it with true; any other type does nothing.
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                LogUtils.e(">>>>>>>>>>>>>>>>>>dealWithCustomAction");
                LogUtils.e(">>>>>>>>>>>>>>" + GsonUtils.gson().toJson(msg));
                JSONObject obj = msg.getRaw();
                if (obj != null && obj.has("body")) {
                    try {
                        obj = obj.getJSONObject("body");
                        // A missing type or newUrl throws JSONException, which is caught and
                        // logged, so nothing opens.
                        int type = obj.getInt("type");
                        if (type == 1) {
                            //跳转h5
                            String newUrl = obj.getString("newUrl");
                            Intent intent = WebActivity.getIntent(getContext(), "详情", newUrl, true, true);
                            // NEW_TASK is needed because the start comes from the application
                            // context, not from an Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else if (type == 3) {
                            String newUrl = obj.getString("newUrl");
                            Intent intent = WebActivity.getIntent(getContext(), "详情", newUrl, true, false);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }

    /**
     * Finishes the Activity registered under exactly this name; an empty map or unknown name does
     * nothing. activityName must be non-null once the map has entries, since equals is called on
     * it.
     */
    public static void destroyActivity(String activityName) {
        Set<String> keySet = destroyMap.keySet();
        if (keySet.size() > 0) {
            for (String key : keySet) {
                if (activityName.equals(key)) {
                    destroyMap.get(key).finish();
                }
            }
        }

    }

    /**
     * The map holds a strong reference to the Activity for as long as the entry stays in it.
     */
    public static void addDestroyActivity(Activity activity, String activityName) {
        destroyMap.put(activityName, activity);
    }
}
