/*
 * Base screen that fixes the creation order for every subclass: onCreate is final. It runs
 * beforeSetContentView, the full-screen flag, the layout, EventBus registration, ButterKnife
 * binding, lookup of the optional titleView and vLoading, status-bar setup and then initView.
 * Subclasses tune the rest through boolean hooks. The class finishes on FinishEvent, shares one
 * lazily made loading dialog, attaches the floating audio view while visible, supports double-back
 * exit, and turns contact-picker results into in-app shares or chat screens.
 */
package com.rallerel.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallerel.constants.Constants;
import com.rallerel.app.MyApplication;
import com.rallerel.event.FinishEvent;
import com.rallerel.event.PlayControllEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.model.ContactsModel;
import com.rallerel.model.HttpShareModel;
import com.rallerel.plugin.floatview.AppAudioView;
import com.rallerel.plugin.floatview.FloatingView;
import com.rallerel.ui.activity.ChatActivity;
import com.rallerel.ui.dialog.LoadingDialog;
import com.rallerel.ui.widgets.LoadingView;
import com.rallerel.ui.widgets.TitleView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.ChatUtils;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.utils.StatusBarUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to this first thing in onCreate so anonymous listeners and helpers get the screen.
     */
    protected Activity activity;
    /**
     * Created lazily by showLoading and reused for the screen's lifetime.
     */
    protected LoadingDialog loadingDailog;
    protected LoadingView vLoading;
    /**
     * Set by setUMShare; when true, onActivityResult forwards results to the share SDK and
     * onDestroy releases it.
     */
    private boolean isUMShareActivity;
    //是否允许返回键
    private boolean isBackPressAble = true;
    //双击退出app功能,默认false
    private boolean doubleClickExit;
    private boolean isGoExitApp = false;
    /**
     * Time of the last back press that showed the exit toast.
     */
    private long lastBackPressTime;
    /**
     * Becomes 1 after the first press and is not reset, so afterwards only the 3000 ms window
     * decides.
     */
    private int pressTime;

    /**
     * Null when the layout has no R.id.titleView, which is why it is checked before use.
     */
    public TitleView titleView;

    /**
     * 是否销毁
     */
    public boolean isDestory;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        activity = this;
        //设置布局前补充操作
        beforeSetContentView();
        super.onCreate(savedInstanceState);
        if (isFullScreen()) {
            //全屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Returning 0 skips setContentView, and the view lookups below then find nothing.
        if (getLayoutViewId() != 0) {
            setContentView(getLayoutViewId());
        }
        // 注册此方法，才能接收到Event事件，在本类中接收事件回调onEvent
        EventBus.getDefault().register(this);
        // Binding runs after setContentView because it needs the inflated views.
        if (isSetButterKnife()) {
            ButterKnife.bind(this);
        }
        titleView = findViewById(R.id.titleView);
        vLoading = findViewById(R.id.vLoading);
        initStatusBar();
        initView();
        // A red title bar replaces the white status bar set in initStatusBar and turns dark
        // status-bar mode off.
        if (titleView != null && titleView.isRedBackground()) {
            if (isSetStatusBar()) {
                StatusBarUtils.setStatusBarColor(activity, getResources().getColor(R.color.common_red));
            }
            StatusBarUtils.setStatusBarDarkTheme(activity, false);
        }
        // A touch-down on the root while some view has focus shrinks the floating view, unless the
        // focused view is the AppAudioView itself; returning false lets the touch continue.
        AppUtils.getActivityRootView(activity).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // 获得当前得到焦点的View
                    View v = getCurrentFocus();
                    if (v != null) {//排除自身
                        if (!(v instanceof AppAudioView)) {
                            FloatingView.get().getView().scaleSmall();
                        }
                    }
                }
                return false;
            }
        });
        AppUtils.getActivityRootView(activity).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });
    }

    protected abstract int getLayoutViewId();

    protected abstract void initView();

    protected boolean isSetButterKnife() {
        return true;
    }

    /**
     * 设置布局前操作
     */
    protected void beforeSetContentView() {
    }

    /**
     * 当前Activity是否全屏
     *
     * @return 默认false
     */
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * 接收事件回调
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RxIEvent event) {
        // Every subscribed screen finishes on FinishEvent, which is how double-back exit and the
        // crash handler close all screens at once.
        if (event instanceof FinishEvent) {
            finish();
        } else if (event instanceof PlayControllEvent) {
            // Only STOP detaches the floating view; other play types are ignored here.
            if (((PlayControllEvent) event).type == PlayControllEvent.PlayType.STOP) {
                FloatingView.get().detach(activity);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Hides the dialog so it does not outlive the window, and unregisters from the EventBus
        // registration made in onCreate.
        super.onDestroy();
        hideLoading();
        isDestory = true;
        // 解除注册
        EventBus.getDefault().unregister(this);
        if (isUMShareActivity) {
            UMShareAPI.get(this).release();
        }
    }

    protected void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 启动Activity
     */
    protected void startActivity(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    protected String getValue(EditText et) {
        return et.getText().toString();
    }

    protected String getValue(TextView et) {
        return et.getText().toString();
    }

    protected void setIntentNoAnim(Intent intent) {
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    }

    /**
     * Whitespace-only text counts as empty: "  " gives true.
     */
    public boolean isEmpty(String str) {
        return str == null || TextUtils.isEmpty(str.trim());
    }

    public boolean isEmpty(List list) {
        return list == null || list.size() == 0;
    }

    /**
     * textView must be non-null; its text is trimmed before the check.
     */
    public boolean isEmpty(TextView textView) {
        return TextUtils.isEmpty(textView.getText().toString().trim());
    }

    public void finishDelay() {
        // Defaults to a 400 ms delay.
        finishDelay(400);
    }

    public void finishDelay(int time) {
        // new Handler() binds to the calling thread's Looper, so call this from a thread that has
        // one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, time);
    }

    /**
     * 是否允许修改状态栏
     */
    public boolean isSetStatusBar() {
        return true;
    }

    /**
     * 是否使用黑色的statusBar
     */
    public boolean isBarDark() {
        return true;
    }

    /**
     * 是否设置fitSystemWindows
     */
    public boolean isFitSystemWindows() {
        return true;
    }

    private void initStatusBar() {
        // Status-bar setup is skipped entirely when the helper reports no support; otherwise each
        // hook decides fits-system-windows, the white color and dark mode.
        if (StatusBarUtils.isStatusBarEnable(activity)) {
            StatusBarUtils.setRootViewFitsSystemWindows(this, isFitSystemWindows());
            StatusBarUtils.setTranslucentStatus(this);
            if (isSetStatusBar()) {
                StatusBarUtils.setStatusBarColor(this, Color.WHITE);
            }
            if (isBarDark()) {
                StatusBarUtils.setStatusBarDarkTheme(activity, true);
            }
        }
    }

    protected void setDoubleClickExitApp(boolean doubleClickExit) {
        this.doubleClickExit = doubleClickExit;
    }

    /**
     * Receives message 1010, posted 20 ms after each touch-down in dispatchTouchEvent; it shrinks
     * the floating view only while the user is not pressing on it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1010:
                    if (!FloatingView.get().getView().isTouchDown)
                        FloatingView.get().getView().scaleSmall();
                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        // When back presses are disabled, nothing happens at all.
        if (isBackPressAble) {
            if (doubleClickExit) {
                long time = System.currentTimeMillis();
                // Example: a press at t=0 records t and shows the toast; a press at t=2500 ms
                // exits; a press at t=3500 ms instead records a new time and shows the toast
                // again.
                if (time - lastBackPressTime < 3000 && pressTime == 1) {
                    isGoExitApp = true;
                    // STOP goes out first so screens detach the floating view before FinishEvent
                    // closes every subscribed screen.
                    EventBus.getDefault().post(new PlayControllEvent(PlayControllEvent.PlayType.STOP));
                    EventBus.getDefault().post(new FinishEvent());
                } else {
                    pressTime = 1;
                    lastBackPressTime = time;
                    ToastUtils.show("再按一次退出程序");
                }
            } else {
                super.onBackPressed();
            }
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        isGoExitApp = false;
    }

    @Override
    public void finish() {
        super.finish();
        // With double-back exit enabled, closing skips the transition animation.
        if (doubleClickExit) {
            overridePendingTransition(0, 0);
        }
    }

    public void showLoading(String text) {
        // The cancelable flags are read only when the dialog is first built, so later hook changes
        // have no effect.
        if (loadingDailog == null) {
            loadingDailog = new LoadingDialog(this);
            loadingDailog.setCancelable(isLoadingCancelable());
            loadingDailog.setCanceledOnTouchOutside(isLoadingCancelable());
        }
        // A null or empty text keeps whatever text the dialog showed last.
        if (!TextUtils.isEmpty(text)) {
            loadingDailog.setText(text);
        }
        if (!loadingDailog.isShowing()) {
            loadingDailog.show();
        }
    }

    protected boolean isLoadingCancelable() {
        return true;
    }

    public void showLoading() {
        showLoading(null);
    }

    public void hideLoading() {
        // Safe to call when the dialog was never created or is already hidden.
        if (loadingDailog != null && loadingDailog.isShowing()) {
            loadingDailog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code below needs RESULT_OK, a non-null data Intent and a non-empty list
        // extra holding a JSON array whose first item parses as a contact.
        if (isUMShareActivity) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
        // Reads the share model saved under share_type_model, sends its content as a text message
        // with the share fields as extras, then opens that chat.
        if (requestCode == 4353 && resultCode == RESULT_OK) {
            String result = data.getStringExtra("list");
            if (!TextUtils.isEmpty(result)) {
                JSONArray array = null;
                try {
                    array = new JSONArray(result);
                    ContactsModel model = GsonUtils.parseToObject(array.getString(0), ContactsModel.class);
                    //分享站内
                    HttpShareModel shareModel = GsonUtils.gson().fromJson(PreferenceUtils.getString(activity, "share_type_model"), HttpShareModel.class);
                    // Example: an empty appViewUrl with viewUrl set makes the share_url extra
                    // carry viewUrl.
                    if (TextUtils.isEmpty(shareModel.appViewUrl)) {
                        shareModel.appViewUrl = shareModel.viewUrl;
                    }
                    HashMap<String, String> map = new HashMap<>();
                    map.put("share_name", shareModel.name);
                    map.put("share_title", shareModel.title);
                    map.put("share_url", shareModel.appViewUrl);
                    map.put("share_image", shareModel.imageUrl);
                    ChatUtils.sendTextMessage(model.chatId, shareModel.cotent, model.isGroup, map);
                    startActivity(ChatActivity.getIntent(activity, model.chatId, model.isGroup ? Constants.CHATTYPE_GROUP : Constants.CHATTYPE_SINGLE));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Opens the chosen chat with a fixed shared image path under external storage.
        if (requestCode == 4354 && resultCode == RESULT_OK) {
            String result = data.getStringExtra("list");
            if (!TextUtils.isEmpty(result)) {
                JSONArray array = null;
                try {
                    array = new JSONArray(result);
                    ContactsModel model = GsonUtils.parseToObject(array.getString(0), ContactsModel.class);
                    //分享站内
                    startActivity(ChatActivity.getIntents(activity, model.chatId, model.isGroup ? Constants.CHATTYPE_GROUP : Constants.CHATTYPE_SINGLE, Environment.getExternalStorageDirectory().getPath() + "/testpic/app/share.jpg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Here the image file name is the stored date string followed by shares.jpg, under a
        // different folder.
        if (requestCode == 4355 && resultCode == RESULT_OK) {
            String result = data.getStringExtra("list");
            if (!TextUtils.isEmpty(result)) {
                JSONArray array = null;
                try {
                    array = new JSONArray(result);
                    ContactsModel model = GsonUtils.parseToObject(array.getString(0), ContactsModel.class);
                    String date = PreferenceUtils.getString(MyApplication.getContext(), "date");
                    //分享站内
                    startActivity(ChatActivity.getIntents(activity, model.chatId, model.isGroup ? Constants.CHATTYPE_GROUP : Constants.CHATTYPE_SINGLE, Environment.getExternalStorageDirectory().getPath() + "/testpics/app/" + date + "shares.jpg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Call from screens that use the share SDK so their results get forwarded and the SDK is
     * released in onDestroy.
     */
    public void setUMShare() {
        isUMShareActivity = true;
    }

    /**
     * Both this hook and the app-wide flag must be true for the floating view to attach, detach or
     * shrink on touch; MyApplication sets the app-wide flag to false at startup.
     */
    protected boolean isShowAppFloatView() {
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attaching in onStart and detaching in onStop pair up so only the visible screen holds
        // the floating view.
        if (AppUtils.isShowAppFloatView()) {
            if (isShowAppFloatView()) {
                FloatingView.get().attach(this);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (AppUtils.isShowAppFloatView()) {
            if (isShowAppFloatView()) {
                FloatingView.get().detach(this);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
        if (AppUtils.isShowAppFloatView()) {
            if (isShowAppFloatView()) {
                // The 20 ms delay makes the isTouchDown check run after this touch has been
                // dispatched by the call below.
                if (ev.getAction() == ev.ACTION_DOWN) {
                    handler.sendEmptyMessageDelayed(1010, 20);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics get each screen's resume and pause so time on screen can be measured.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
