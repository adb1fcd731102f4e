/*
 * Runs the startup screen: it asks for phone-state and storage permissions, then loads init data
 * and stores it in preferences, merges three stored field lists with it, and asks for an ad sized
 * to the screen. After a one-second pause it either opens HomeActivity or shows the ad with a
 * countdown. Calls follow a fixed chain, goNextPage then loadInitData then getAdvertiseInfo then
 * startNext, because each step starts the next one from its callback. advertiseModel is shared by
 * startNext, startShowAdverView and advertiseClick, and the countdown runs as handler messages
 * that the skip and ad-click paths remove.
 */
package com.rallerel.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.rallerel.model.AdvertiseModel;
import com.rallerel.model.FieldModel;
import com.rallerel.model.InitModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.dialog.TipDialog;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.FileUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.utils.StatusBarUtils;
import com.rallerel.zhengying.R;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity {
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.textView26)
    TextView textView26;
    @BindView(R.id.vAdver)
    View vAdver;
    private TimerTask timerTask;
    /**
     * Created with the activity and set to null by release; startShowAdverView only starts the
     * countdown while it is non-null.
     */
    private Timer timer = new Timer();
    Activity activity;
    RxPermissions rxPermission;
    /**
     * Null until a startUp response succeeds; every exit path checks it and its imgUrl to choose
     * between showing the ad and going straight to HomeActivity.
     */
    private AdvertiseModel advertiseModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash);
        ButterKnife.bind(this);
        activity = this;
        rxPermission = new RxPermissions(this);
        StatusBarUtils.initCheckStatusBarEnable(this);
        // Nothing touches the network before this permission request returns; loadInitData is
        // started only from its result.
        goNextPage();
        initChat();
        MiPushClient.clearNotification(activity);
    }

    private void loadInitData() {
        HttpParam param = new HttpParam();
        RxManager.http(RetrofitUtils.getApi().init(param), false, model -> {
            if (model.success()) {
                InitModel initModel = model.dataToObject(InitModel.class);

                PreferenceUtils.setString(activity, "init", GsonUtils.parseToJson(initModel));
                // The three lists are merged right after the new init data is saved, in the order
                // hot, group, topic.
                checkFieldsUpdate(1);
                checkFieldsUpdate(3);
                checkFieldsUpdate(2);
                // The first-start flag is cleared only after a successful init. Until then a
                // failed request shows the blocking retry dialog instead of moving on.
                PreferenceUtils.setBoolean(activity, "is_first_start_app", false);
                getAdvertiseInfo();
            } else {
                if (PreferenceUtils.getBoolean(activity, "is_first_start_app", true)) {
                    new TipDialog(activity).setContent("网络连接异常，点击重新连接")
                            .setTipCancelable(false)
                            .setOnSelectListener(sure -> {
                                if (sure)
                                    loadInitData();
                                else
                                    finish();
                            }).show();
                } else {
                    // Later starts carry on without fresh init data. advertiseModel is still null
                    // here, so startNext opens HomeActivity after its pause.
                    startNext();
                }
            }
        });
    }

    private void getAdvertiseInfo() {

        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics gives the full physical display size, system bars included, and that size
        // is sent as the wide and high parameters.
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        HttpParam param = new HttpParam();
        param.put("wide", width);
        param.put("high", height);
        RxManager.http(RetrofitUtils.getApi().startUp(param), false, model -> {
            if (model.success()) {
                advertiseModel = model.dataToObject(AdvertiseModel.class);
            }
            // startNext runs whether or not the ad request succeeded; on failure advertiseModel
            // stays null and no ad is shown.
            startNext();
        });
    }

    /**
     * Merges the locally stored field list of the given type (1 hot, 2 topic, 3 group)
     * with the fields from the init data: renames changed ones, drops removed ones
     * and appends new ones marked as added.
     */
    private void checkFieldsUpdate(int type) {
        try {
            String key = null;
            if (type == 1) {
                key = "pop_fields_hot_array";
            } else if (type == 2) {
                key = "pop_fields_topic_array";
            } else if (type == 3) {
                key = "pop_fields_group_array";
            }

            String value = PreferenceUtils.getString(activity, key);
            // Only a list already stored under the key is merged; with no stored value the method
            // writes nothing.
            if (!TextUtils.isEmpty(value)) {
                List<FieldModel> list = new ArrayList<>();
                if (type == 1) {
                    list.addAll(AppUtils.getInitMode().hotFields);
                } else if (type == 2) {
                    list.addAll(AppUtils.getInitMode().topicField);
                } else if (type == 3) {
                    list.addAll(AppUtils.getInitMode().groupField);
                }

                List<FieldModel> localList = GsonUtils.parseToList(value, FieldModel.class);

                // An empty or unparsable stored list also leaves the preference unchanged.
                if (localList != null && !localList.isEmpty()) {
                    // Example: stored [5 "A", 6 "B" (not system), -1 (system)] and server [5 "A2",
                    // 7 "C"] leave localMap as {5:"A2"}. The stored list then becomes [5 "A2",
                    // -1], and 7 "C" is appended with isAdd 1. If the server list repeats an id,
                    // the later entry wins.
                    Map<Long, FieldModel> remoteMap = new LinkedHashMap<>();
                    Map<Long, String> localMap = new LinkedHashMap<>();

                    for (FieldModel fieldModel : list) {
                        remoteMap.put(fieldModel.id, fieldModel);
                    }
                    for (FieldModel fieldModel : localList) {
                        localMap.put(fieldModel.id, fieldModel.name);
                    }
                    Set<Map.Entry<Long, String>> entries = localMap.entrySet();
                    // Removing through the entry-set iterator deletes the id from localMap, and
                    // setValue writes the server name back into the map.
                    for (Iterator<Map.Entry<Long, String>> it = entries.iterator(); it.hasNext(); ) {
                        Map.Entry<Long, String> item = it.next();
                        Long id = item.getKey();
                        String val = item.getValue();
                        if (remoteMap.containsKey(id)) {
                            if (!remoteMap.get(id).name.equals(val)) {
                                item.setValue(remoteMap.get(id).name);
                            }
                        } else {
                            it.remove();
                        }
                    }
                    for (Iterator<FieldModel> locIt = localList.iterator(); locIt.hasNext(); ) {
                        FieldModel model = locIt.next();
                        // The system channels (推荐 -1, 同城 1) are always kept, even though the
                        // server list has no such ids.
                        if (model.isSys != 1 && !localMap.containsKey(model.id)) {
                            locIt.remove();
                        } else if (localMap.containsKey(model.id)) {
                            model.name = localMap.get(model.id);
                        }
                    }
                    Set<Long> keySet = remoteMap.keySet();
                    // remoteMap keeps server order, so new fields are appended in that order after
                    // the kept local ones.
                    for (Long id : keySet) {
                        if (!localMap.containsKey(id)) {
                            FieldModel model = remoteMap.get(id);
                            model.isAdd = 1;
                            localList.add(model);
                        }
                    }
                    PreferenceUtils.setString(activity, key, GsonUtils.gson().toJson(localList));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initChat() {
        // Groups and conversations are loaded only for a user the chat client already has a login
        // for.
        if (EMClient.getInstance().isLoggedInBefore()) {
            EMClient.getInstance().groupManager().loadAllGroups();
            EMClient.getInstance().chatManager().loadAllConversations();
        }
    }

    @SuppressLint("CheckResult")
    private void goNextPage() {
        // requestEach reports each of the two permissions separately; the first one denied, or a
        // single granted result when both are granted, decides, so the start runs once.
        rxPermission.requestEach(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .filter(permission -> !permission.granted).first(new Permission("", true, false))
                .subscribe(permission -> {
                    // The fallback Permission("", true, false) stands for "nothing denied" and
                    // starts the init request. A denial that may still be asked again shows the
                    // rationale dialog, which can request again; any other denial shows the reject
                    // dialog, which only finishes.
                    if (permission.granted) {
                        loadInitData();
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        showPermissionRequestDialog();
                    } else {
                        showRejectDialog();
                    }
                });
    }

    private void startNext() {
        // Reached after init success, ad success or failure, and init failure on a later start, so
        // every non-dialog path ends here.
        FileUtils.initFileCachePath(this);

        // The ad image starts loading before the one-second wait, so it can be in place when the
        // ad view appears.
        if (advertiseModel != null && !TextUtils.isEmpty(advertiseModel.imgUrl))
            GlideUtils.loadImageWithoutTransition(ivIcon, advertiseModel.imgUrl);

        // After one second: with no ad image HomeActivity opens directly, otherwise the ad view
        // and its countdown start.
        new Handler().postDelayed(() -> {
            if (advertiseModel == null || TextUtils.isEmpty(advertiseModel.imgUrl)) {
                Intent intent = new Intent(activity, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finishDelay();
            } else {
                startShowAdverView();
            }
        }, 1000);
    }

    @OnClick(R.id.vAdver)
    public void advertiseClick() {
        // This only acts while an ad is present. Clearing the handler first stops the countdown so
        // it can't start HomeActivity a second time.
        if (advertiseModel != null && !TextUtils.isEmpty(advertiseModel.imgUrl)) {
            handler.removeCallbacksAndMessages(null);
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // Only this path passes the ad to HomeActivity, as JSON under "advertise"; the
            // countdown and skip paths start it without extras.
            intent.putExtra("advertise", GsonUtils.gson().toJson(advertiseModel));
            startActivity(intent);
            finishDelay();
            release();
        }
    }

    /**
     * Countdown value, seeded from showTime and lowered by one for the first handler message.
     */
    private int time;

    private void startShowAdverView() {
        vAdver.setVisibility(View.VISIBLE);
        // textView26 is hidden when the ad has jump 0.
        if (advertiseModel.jump == 0) {
            textView26.setVisibility(View.GONE);
        }
        // Example with showTime 3: tvTime shows 3 now, the handler shows 2 after one second and 1
        // after two, then opens HomeActivity and posts nothing more. With showTime 1 it shows 1,
        // then 0, then opens it.
        time = advertiseModel.showTime;
        tvTime.setText(String.valueOf(time));
        if (timer != null) {
            time = time - 1;
            Message message = handler.obtainMessage();
            message.what = 88888;
            message.obj = time;
            handler.sendMessageDelayed(message, 1000);
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //计时器
                case 88888:
                    // Each tick shows s. At 1 or less it opens HomeActivity and releases the
                    // timer; above 1 it posts s - 1 for one second later.
                    int s = (Integer) msg.obj;
                    tvTime.setText(String.valueOf(s));
                    Message message = Message.obtain();
                    message.what = 88888;
                    message.obj = s - 1;
                    if (s <= 1) {
                        Intent intent = new Intent(activity, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        runOnUiThread(() -> finishDelay());
                        release();
                    }
                    if (s > 1) {
                        sendMessageDelayed(message, 1000);
                    }
                    break;
            }
        }
    };


    @OnClick(R.id.tvTime)
    public void onViewClicked() {
        // Skip: pending ticks are removed first so the handler can't also start HomeActivity. The
        // rest is posted with no delay and runs after this click returns.
        handler.removeCallbacksAndMessages(null);
        new Handler().postDelayed(() -> {
            finishDelay();
            release();
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }, 0);
    }

    /**
     * After this, timer is null, so startShowAdverView would no longer post the first countdown
     * tick.
     */
    public void release() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = null;
        if (timer != null) {
            timer.cancel();//将原任务从队列中移除
        }
        timer = null;
    }

    public void finishDelay() {
        // finish runs 400 ms later, so on every path the HomeActivity start is issued before the
        // splash screen closes.
        new Handler().postDelayed(() -> finish(), 400);
    }

    /**
     * The empty body means the back key doesn't close the splash screen; it ends only through
     * HomeActivity or a dialog's finish.
     */
    @Override
    public void onBackPressed() {
    }

    private void showPermissionRequestDialog() {
        new TipDialog(activity)
                .setContent("需要开启存储权限，以正常使用 " + AppUtils.getApplicationName(activity) + " 功能")
                .setTipCancelable(false)
                .setWidthPercentRate(85)
                .setOnSelectListener(sure -> {
                    if (sure) {
                        // Confirming runs the whole permission request again, including the init
                        // chain on success.
                        goNextPage();
                    } else {
                        finish();
                    }
                })
                .show();
    }

    private void showRejectDialog() {
        // The cancel option is hidden, and any choice finishes the splash screen.
        new TipDialog(activity)
                .setContent("在设置-应用-" + AppUtils.getApplicationName(activity) + "-权限中开启存储权限，以正常使用 " + AppUtils.getApplicationName(activity) + " 功能")
                .setTipCancelable(false)
                .setWidthPercentRate(85)
                .hideCancelView()
                .setOnSelectListener(sure -> finish())
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On destroy, every view under the window's decor view is removed, then a garbage
        // collection is requested.
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        view.removeAllViews();
        System.gc();
    }
}
