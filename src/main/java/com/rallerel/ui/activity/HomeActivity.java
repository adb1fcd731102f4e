/*
 * Hosts the five main tabs, acts as the hub for app-wide events that drive a bound audio playback
 * service and its floating player, handles incoming chat messages, and routes custom-scheme deep
 * links to web, course-list or course-voice screens. initView builds the bottom bar and pager,
 * registers the chat listeners, adds the floating view, then checks the app version, shows the
 * agreement dialog and opens any pending advertisement. Playback state lives in playService and
 * isBind: a StartPlayEvent binds PlaybackService on first use, MyServiceConnection stores the
 * service and registers this activity as its callback, and onPlayStatusChanged starts or stops the
 * progress updater. onDestroy removes the chat listeners and unbinds the service if it is still
 * bound.
 */
package com.rallerel.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVideoMessageBody;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rallerel.app.MyApplication;
import com.rallerel.base.BaseActivity;
import com.rallerel.download.Downloader;
import com.rallerel.event.CheckPlayEvent;
import com.rallerel.event.CoursePlayEvent;
import com.rallerel.event.FinishEvent;
import com.rallerel.event.LoginInvalidEvent;
import com.rallerel.event.LoginStatusChangeEvent;
import com.rallerel.event.PlayControllEvent;
import com.rallerel.event.PlayStatusChangeEvent;
import com.rallerel.event.RefreshChatEvent;
import com.rallerel.event.RefreshMessageEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.event.StartPlayEvent;
import com.rallerel.event.UmengAddAliasEvent;
import com.rallerel.inter.MyEMConnectionListener;
import com.rallerel.inter.MyEMGroupChangeListener;
import com.rallerel.model.AdvertiseModel;
import com.rallerel.model.CourseListModel;
import com.rallerel.model.InitModel;
import com.rallerel.model.UserModel;
import com.rallerel.model.VersionModel;
import com.rallerel.plugin.floatview.FloatingMagnetView;
import com.rallerel.plugin.floatview.FloatingView;
import com.rallerel.plugin.floatview.MagnetViewListener;
import com.rallerel.plugin.player.IPlayback;
import com.rallerel.plugin.player.PlayList;
import com.rallerel.plugin.player.PlaybackService;
import com.rallerel.plugin.player.Song;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.dialog.TipDialog;
import com.rallerel.ui.dialog.VersionDialog;
import com.rallerel.ui.fragment.CollegeFragment;
import com.rallerel.ui.fragment.FindFragment;
import com.rallerel.ui.fragment.HomeFragment;
import com.rallerel.ui.fragment.MessageHomeFragment;
import com.rallerel.ui.fragment.MyFragment;
import com.rallerel.ui.widgets.MyPagerAdapter;
import com.rallerel.ui.widgets.ScrollableViewPager;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.ChatUtils;
import com.rallerel.utils.EaseUI;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.LogUtils;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.utils.SpannableUtils;
import com.rallerel.utils.StatusBarUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;
import com.umeng.message.PushAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the bottom bar's tab listener, the chat message listener and the playback service
 * callback; the first two are registered in initView, the last in
 * MyServiceConnection.onServiceConnected.
 */
public class HomeActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener, EMMessageListener , IPlayback.Callback {

    @BindView(R.id.navigation)
    BottomNavigationBar navigation;

    @BindView(R.id.pager)
    ScrollableViewPager pager;
    @BindView(R.id.vStatus)
    View vStatus;

    /**
     * Holds the result of the last bindService call; it decides whether a StartPlayEvent reuses
     * the service and whether STOP or onDestroy must unbind.
     */
    private boolean isBind = false;
    /**
     * Created while the message tab item (position 3) is built in getNavigationItem, so initView
     * must run before onResume updates it.
     */
    private TextBadgeItem messageBadge;
    /**
     * Set to true once the message tab, position 3, is selected.
     */
    private boolean isClickedMessageTab;
    /**
     * Null until onServiceConnected assigns it and set back to null in onServiceDisconnected, so
     * most callers check it before use.
     */
    private PlaybackService playService;

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_home;
    }

    /**
     * Indexed by tab position 0 to 4, in the same order used by getFragment and the navigation
     * items.
     */
    String[] titles = new String[]{"首页", "党务", "发现", "消息", "我"};
    /**
     * Caches one fragment per tab position so repeated getFragment calls and getCurrentFragment
     * return the same instance.
     */
    private Map<Integer, Fragment> fragmentMap = new HashMap<>();
    /**
     * Replaced on each new bind; unbindService must receive the same instance that was bound.
     */
    private MyServiceConnection serviceConnection;
    private MyEMConnectionListener connectionListener = new MyEMConnectionListener();
    private MyEMGroupChangeListener groupChangeListener = new MyEMGroupChangeListener();

    /**
     * Only logs focus changes; the same instance is passed to both requestAudioFocus and
     * abandonAudioFocus so the system can match the two calls.
     */
    private final AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            Log.d("tag", "onAudioFocusChange focusChange = " + focusChange);
        }
    };

    @Override
    protected void initView() {
        // Defaults to tab 0; the same value selects both the bar item and the pager page so they
        // start in step.
        int position = getIntent().getIntExtra("position",0);
        StatusBarUtils.setStatusHightView(activity,vStatus);
        // The order of addItem calls fixes tab positions 0 to 4, which must match titles and
        // getFragment.
        navigation
                .addItem(getNavigationItem(0, R.drawable.selector_tab1))
                .addItem(getNavigationItem(1, R.drawable.selector_tab3))
                .addItem(getNavigationItem(2, R.drawable.selector_tab2))
                .addItem(getNavigationItem(3, R.drawable.selector_tab4))
                .addItem(getNavigationItem(4, R.drawable.selector_tab5))
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                .setMode(BottomNavigationBar.MODE_FIXED)
                .setInActiveColor("#404040")
                .setActiveColor("#D5000B")
                .setBarBackgroundColor("#F5F5F5")
                .setFirstSelectedPosition(position)
                .initialise();

        // From here on, tab changes move the pager through onTabSelected.
        navigation.setTabSelectedListener(this);

        // Building the adapter through getFragment fills fragmentMap for all five positions, which
        // getCurrentFragment relies on.
        pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), getFragment(0), getFragment(1), getFragment(2), getFragment(3), getFragment(4)));
        pager.setCurrentItem(position);
        setDoubleClickExitApp(true);
        // Loads cached chat groups and conversations only for a user who has logged in before.
        initChat();

        // This activity is the message listener itself; all three registrations are undone in
        // onDestroy.
        EMClient.getInstance().addConnectionListener(connectionListener);
        EMClient.getInstance().chatManager().addMessageListener(this);
        EMClient.getInstance().groupManager().addGroupChangeListener(groupChangeListener);

        initFloatView();
        PushAgent.getInstance(activity).onAppStart();
        checkVersion();
        checkAgreement();
        handleAdvertise();

    }

    /**
     * Reads a JSON advertise extra, parses it into AdvertiseModel and, if both the string and the
     * parsed model exist, opens it after a 500 ms delay; a missing, empty or unparsable extra does
     * nothing.
     */
    private void handleAdvertise() {
        if(getIntent() != null && getIntent().hasExtra("advertise")){
            String advertise = getIntent().getStringExtra("advertise");
            if(!TextUtils.isEmpty(advertise)){
                AdvertiseModel model = GsonUtils.parseToObject(advertise,AdvertiseModel.class);
                if(model != null){
                    new Handler().postDelayed(() -> AppUtils.clickAdvertiseView(activity,model),500);
                }
            }
        }
    }

    /**
     * Adds the floating player view; both listener callbacks are empty, so removing or tapping the
     * view triggers nothing here.
     */
    private void initFloatView() {
        FloatingView.get().add();
        FloatingView.get().listener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView magnetView) {
            }

            @Override
            public void onClick(FloatingMagnetView magnetView) {
            }
        });
    }

    /**
     * Builds one tab item from its position and icon; position 1 also writes false to the statr
     * preference each time the bar is built, and position 3 gets the unread badge.
     */
    private BottomNavigationItem getNavigationItem(int position, int resId) {
        if (position == 1) {
            PreferenceUtils.setBoolean(activity, "statr", false);
        }
        BottomNavigationItem item;
        if (position == 3) {
            messageBadge = new TextBadgeItem();
            // Placeholder text; onResume replaces it with the real unread count or hides the
            // badge.
            messageBadge.setText("10");
            item = new BottomNavigationItem(resId, titles[position])
                    .setInactiveIconResource(resId)
                    .setBadgeItem(messageBadge);
        } else {
            item = new BottomNavigationItem(resId, titles[position])
                    .setInactiveIconResource(resId);
        }
        return item;
    }

    /**
     * Creates the fragment for a position on first request and caches it; a position outside 0 to
     * 4 caches and returns null.
     */
    public Fragment getFragment(int position) {
        if (!fragmentMap.containsKey(position)) {

            Fragment fragment = null;

            if (position == 0) {
                fragment = new HomeFragment();
            } else if (position == 1) {
                fragment = new CollegeFragment();
            } else if (position == 2) {
                fragment = new FindFragment();
            } else if (position == 3) {
                fragment = new MessageHomeFragment();
            } else if (position == 4) {
                fragment = new MyFragment();
            }
            fragmentMap.put(position, fragment);
        }
        return fragmentMap.get(position);
    }

    private void initChat() {
        if (EMClient.getInstance().isLoggedInBefore()) {// 判断用户是否已登录
            EMClient.getInstance().groupManager().loadAllGroups();
            EMClient.getInstance().chatManager().loadAllConversations();
        }
    }

    /**
     * With true, requests transient audio focus on the music stream; with false, abandons it.
     * Returns whether the system answered AUDIOFOCUS_REQUEST_GRANTED, for example true after a
     * granted request.
     */
    public boolean muteAudio(boolean bMute) {
        AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
        boolean isSuccess = false;
        if (bMute) {
            int result = am.requestAudioFocus(mOnAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            isSuccess = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } else {
            int result = am.abandonAudioFocus(mOnAudioFocusChangeListener);
            isSuccess = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        Log.d("tag", "pauseMusic bMute=" + bMute + " result=" + isSuccess);
        return isSuccess;
    }

    /**
     * Dispatches by event type after the base class has handled the event.
     */
    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        if(event instanceof LoginInvalidEvent){
            // Clears the session, brings the home screen back and opens phone login on top of it.
            AppUtils.logout();
            startActivity(HomeActivity.class);
            startActivity(PhoneLoginActivity.class);
        }else if(event instanceof LoginStatusChangeEvent){
            // Reloads chat groups and conversations only when the new state is logged in.
            if(AppUtils.isLogin()){
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
            }
        }else if(event instanceof StartPlayEvent){
            // Plays at once on an already connected service; otherwise binds, and the connection
            // carries the playlist and index so playback starts in onServiceConnected.
            pauseMusic();
            StartPlayEvent playEvent = (StartPlayEvent)event;
            if(playService != null && isBind){
                playService.play(playEvent.playList,playEvent.index);
            }else{
                pauseMusic();
                serviceConnection = new MyServiceConnection(playEvent.playList,playEvent.index);
                // bindService returns as soon as the bind is requested; playService stays null
                // until the connection callback runs.
                isBind = bindService(new Intent(activity, PlaybackService.class), serviceConnection,
                        Context.BIND_AUTO_CREATE);
            }
        }else if(event instanceof PlayControllEvent){
            pauseMusic();
            PlayControllEvent playEvent = (PlayControllEvent)event;
            // STOP pauses, unbinds and stops call-state listening, then hides the floating player.
            if(playEvent.type == PlayControllEvent.PlayType.STOP){
                pauseMusic();
                if(playService != null){
                    playService.pause();
                }
                // Unbinding requires both a connected service and an active bind; clearing isBind
                // keeps onDestroy from unbinding a second time.
                if(playService != null && isBind){
                    unbindService(serviceConnection);
                    stopListenCallState();
                    isBind = false;
                }
                AppUtils.setShowAppFloatView(false);
            }else if(playEvent.type == PlayControllEvent.PlayType.PAUSE){
                pauseMusic();
                if(playService != null){
                    playService.pause();
                }
            }else if(playEvent.type == PlayControllEvent.PlayType.RESUME){
                pauseMusic();
                if(playService != null){
                    playService.play();
                }
                muteAudio(true);
            }else if(playEvent.type == PlayControllEvent.PlayType.NEXT){
                pauseMusic();
                if (playService != null && !playService.playNext()) {
                    ToastUtils.show("没有下一个音频");
                    EventBus.getDefault().post(new PlayControllEvent(PlayControllEvent.PlayType.PAUSE));
                }
            }
        }else if(event instanceof CheckPlayEvent){
            pauseMusic();
            if(playService != null && playService.getPlayingSong() != null){
                Song song = playService.getPlayingSong();
                EventBus.getDefault().post(new CoursePlayEvent(song));
            }
        } else if (event instanceof UmengAddAliasEvent) {
            UserModel user = AppUtils.getUser();
            if (user != null) {
                PushAgent.getInstance(activity).addAlias(String.valueOf(user.id), "zhengying", (b, s) -> LogUtils.e("推送：" + s));
            }
        }
    }

    /**
     * Handles a deep link in the launch intent before the layout is set. The type parameter
     * chooses the target: 3, 4 or 5 open a web page, 1 opens a course list for columnInfo, and 2
     * loads a chapter by id; any other value or a missing type does nothing.
     */
    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();

        if(getIntent().getScheme() != null && "zhengying".equals(getIntent().getScheme())){
            Uri uri = getIntent().getData();
            if(uri != null){
                String type = uri.getQueryParameter("type");
                if("3".equals(type) || "4".equals(type) || "5".equals(type)){
                    // The url parameter passes through parseHtmlUrl before it reaches WebActivity.
                    String url = AppUtils.parseHtmlUrl(uri.getQueryParameter("url"));
                    Intent intent = WebActivity.getIntent(activity,"详情",url,true,true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    activity.startActivity(intent);
                }else if("1".equals(type)){
                    String columnInfo = uri.getQueryParameter("columnInfo");
                    startActivity(CourseListActivity.getIntent(activity,columnInfo));
                }else if("2".equals(type)){
                    String id = uri.getQueryParameter("id");
                    HttpParam param = new HttpParam();
                    param.put("id",id);
                    // The request runs asynchronously; only a successful response that parses into
                    // a CourseListModel starts playback.
                    RxManager.http(RetrofitUtils.getApi().chapterInfo(param), httpModel -> {
                        if (httpModel.success()) {
                            CourseListModel cModel = httpModel.dataToObject(CourseListModel.class);
                            if(cModel != null){
                                List<CourseListModel> listmodel = new ArrayList<>();
                                listmodel.add(cModel);
                                // Wraps the single chapter in a one-item list and plays index 0
                                // through the floating player before opening the voice screen.
                                FloatingView.get().play(activity,listmodel,0,"http://media.example/upload/2019-12-04/9691f76c-a844-4f42-a745-c1566c9134cd.jpg");
                                activity.startActivity(new Intent(activity, CourseVoiceActivity.class));
                            }

                        }
                    });
                }
            }
        }
    }

    /**
     * Handles intents delivered to an already running instance. Custom-scheme links follow the
     * same type rules as beforeSetContentView; any other intent may carry a position extra that
     * selects a tab.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        if (intent != null) {
            if(intent != null && intent.getScheme() != null && "zhengying".equals(intent.getScheme())){
                Uri uri = intent.getData();
                if(uri != null){
                    String type = uri.getQueryParameter("type");
                    if("3".equals(type) || "4".equals(type) || "5".equals(type)){
                        String url = AppUtils.parseHtmlUrl(uri.getQueryParameter("url"));
                        Intent intent1 = WebActivity.getIntent(activity,"详情",url,true,true);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        activity.startActivity(intent1);
                    }else if("1".equals(type)){
                        String columnInfo = uri.getQueryParameter("columnInfo");
                        startActivity(CourseListActivity.getIntent(activity,columnInfo));
                    }else if("2".equals(type)){
                        String id = uri.getQueryParameter("id");
                        HttpParam param = new HttpParam();
                        param.put("id",id);
                        RxManager.http(RetrofitUtils.getApi().chapterInfo(param), httpModel -> {
                            if (httpModel.success()) {
                                CourseListModel cModel = httpModel.dataToObject(CourseListModel.class);
                                if(cModel != null){
                                    List<CourseListModel> listmodel = new ArrayList<>();
                                    listmodel.add(cModel);
                                    FloatingView.get().play(activity,listmodel,0,"http://media.example/upload/2019-12-04/9691f76c-a844-4f42-a745-c1566c9134cd.jpg");
                                    activity.startActivity(new Intent(activity, CourseVoiceActivity.class));
                                }

                            }
                        });
                    }
                }
            }else{
                // -1 is the marker for a missing extra, so only an explicit position changes the
                // tab.
                int position = intent.getIntExtra("position", -1);
                if (position != -1) {
                    // Selection goes through the bar rather than the pager.
                    navigation.selectTab(position);
                }
            }
        }
    }

    @Override
    public boolean isBarDark() {
        return false;
    }

    /**
     * Keeps the pager page equal to the selected bar item.
     */
    @Override
    public void onTabSelected(int position) {
        pager.setCurrentItem(position);
        if (position == 3) {
            isClickedMessageTab = true;
        }
    }

    @Override
    public void onTabUnselected(int position) {
    }

    /**
     * Reselecting the home tab, position 0, posts a LoginStatusChangeEvent on the default
     * EventBus; other positions do nothing.
     */
    @Override
    public void onTabReselected(int position) {
        if (position == 0) {
            EventBus.getDefault().post(new LoginStatusChangeEvent());
        }
    }

    /**
     * Public and read by onActivityResult, which forwards it to PublishActivity along with the
     * chosen images.
     */
    public int publishType;

    /**
     * Handles only successful results, and of those only request code 188, the picture selector.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<String> list = new ArrayList<>();
                    if (selectList != null && !selectList.isEmpty()) {
                        for (LocalMedia media : selectList) {
                            String imagePath = media.getPath();
                            // A cropped item uses its crop output path instead of the original
                            // path.
                            if (media.isCut()) {
                                imagePath = media.getCutPath();
                            }
                            list.add(imagePath);
                        }
                    }
                    Bundle bundle = new Bundle();
                    // The paths go to PublishActivity as a JSON string under list; an empty or
                    // null selection still opens it, with an empty list.
                    bundle.putString("list", GsonUtils.parseToJson(list));
                    PublishActivity.startActivity(activity, publishType, bundle);
                    break;
            }
        }
    }

    /**
     * Reads the cached fragment for the pager's current page; initView has already filled all five
     * positions.
     */
    public Fragment getCurrentFragment() {
        return fragmentMap.get(pager.getCurrentItem());
    }

    /**
     * Resets the chat notifier and syncs the badge with the unread count: for example, 3 unread
     * shows 3, and 0 hides the badge.
     */
    @Override
    protected void onResume() {
        super.onResume();
        EaseUI.getInstance().getNotifier().reset();
        int num = EMClient.getInstance().chatManager().getUnreadMessageCount();
        if (num > 0) {
            messageBadge.show();
            messageBadge.setText(String.valueOf(num));
        } else {
            messageBadge.hide();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * For each message, saves its common attributes, then plays a tone and queues a notification
     * unless its conversation is set to no-disturb; video messages also start an attachment
     * download. One notify call covers the whole batch, and RefreshMessageEvent is posted even
     * when every message is muted.
     */
    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        LogUtils.e("=================>IM.收到消息：");
        List<EMMessage> notifyMessages = new ArrayList<>();
        for (final EMMessage message : messages) {
            ChatUtils.saveMessageCommonAttribute(message);
            boolean isNoDisturb = ChatUtils.isNoDisturb(message.conversationId());
            if (!isNoDisturb) {
                notifyMessages.add(message);
                EaseUI.getInstance().getNotifier().vibrateAndPlayTone(message);
            }
            if (message.getType() == EMMessage.Type.VIDEO) {
                downloadVideo(message);
            }
        }
        if (!notifyMessages.isEmpty()) {
            EaseUI.getInstance().getNotifier().notify(notifyMessages);
        }
        EventBus.getDefault().post(new RefreshMessageEvent());
    }

    /**
     * Attaches the status callback before starting the download so that success and failure reach
     * it; both post a RefreshChatEvent so the chat view can redraw the message.
     */
    private void downloadVideo(final EMMessage message) {
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                LogUtils.e(">>>>>>>>>>>downloadVideo . onSuccess");
                EventBus.getDefault().post(new RefreshChatEvent(message));

            }

            @Override
            public void onProgress(int progress, String status) {
                LogUtils.e(">>>>>>>>>>>downloadVideo . onProgress, pogress=" + progress + ", status=" + status);
            }

            @Override
            public void onError(int error, String msg) {
                LogUtils.e("downloadVideo . onError ... offline file transfer error:" + msg);
                EventBus.getDefault().post(new RefreshChatEvent(message));
                // On failure the local file at the body's local URL is deleted, if present, so a
                // partial download is not kept.
                EMVideoMessageBody videoBody = (EMVideoMessageBody) message.getBody();
                File file = new File(videoBody.getLocalUrl());
                if (file.exists()) {
                    file.delete();
                }
            }
        });
        EMClient.getInstance().chatManager().downloadAttachment(message);
    }

    /**
     * Pass-through messages, read receipts, delivery receipts, recalls and message changes are
     * only logged.
     */
    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        LogUtils.e("=================>IM.收到透传消息：");
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
        LogUtils.e("=================>IM.收到已读回执：");
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
        LogUtils.e("=================>IM.收到已送达回执：");
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
        LogUtils.e("=================>IM.消息被撤回：");
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        LogUtils.e("=================>IM.消息状态变动：");
    }

    /**
     * Shuts down the downloader, removes the chat listeners added in initView, detaches this
     * activity from the playback service and unbinds if a bind is still active.
     */
    @Override
    public void onDestroy() {
        Downloader.getInstance().onDestroy();
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(this);
        EMClient.getInstance().removeConnectionListener(connectionListener);
        EMClient.getInstance().groupManager().removeGroupChangeListener(groupChangeListener);
        if(playService != null) {
            playService.unregisterCallback(this);
        }
        if(isBind) {
            unbindService(serviceConnection);
            stopListenCallState();
        }
    }

    @Override
    public boolean isFitSystemWindows() {
        return false;
    }

    @Override
    public boolean isSetStatusBar() {
        return false;
    }

    /**
     * Sends the standard music-service pause command broadcast, asking other music players to
     * pause; it is called on most playback transitions.
     */
    private void pauseMusic() {
        Intent freshIntent = new Intent();
        freshIntent.setAction("com.android.music.musicservicecommand.pause");
        freshIntent.putExtra("command", "pause");
        sendBroadcast(freshIntent);
    }

    /**
     * LISTEN_NONE detaches phoneStateListener, which onServiceConnected attached with
     * LISTEN_CALL_STATE.
     */
    private void stopListenCallState() {
        TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (mgr != null) {
            mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    /**
     * Holds the playlist and start index from a StartPlayEvent until the service connects.
     */
    public class MyServiceConnection implements ServiceConnection {

        public PlayList playList;
        public int index;

        public MyServiceConnection(PlayList playList,int index) {
            this.playList = playList;
            this.index = index;
        }

        /**
         * On connect, pauses other players, starts watching call state, keeps the service from its
         * LocalBinder, registers this activity for callbacks and starts playback at the stored
         * index.
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            pauseMusic();
            TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            if (mgr != null) {
                mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
            playService = ((PlaybackService.LocalBinder) service).getService();
            playService.registerCallback(HomeActivity.this);
            playService.play(playList,index);
        }

        /**
         * Undoes onServiceConnected: stops call-state listening, unregisters the callback and
         * clears playService.
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            pauseMusic();
            stopListenCallState();
            playService.unregisterCallback(HomeActivity.this);
            playService = null;
        }
    }

    /**
     * The progress updater runs about once per second, in milliseconds.
     */
    private static final long UPDATE_PROGRESS_INTERVAL = 1000;
    private Handler playHandler = new Handler();

    /**
     * Reschedules itself only while playing and while the percent lies between 0 and 100. For
     * example, progress 30000 of duration 120000 gives 25.0; a duration of 0 gives a value outside
     * that range, or NaN, which fails both comparisons, so the loop stops.
     */
    private Runnable playProgressCall = new Runnable() {
        @Override
        public void run() {
            if(playService.isPlaying()){
                float percent = playService.getProgress()*100.0F/playService.getDuration();
                if(percent >= 0 && percent <= 100) {
                    FloatingView.get().getView().setProgress(percent);
                    playHandler.postDelayed(this, UPDATE_PROGRESS_INTERVAL);
                }
            }
        }
    };

    @Override
    public void onSwitchLast(@Nullable Song last) {
        LogUtils.e("------------->onSwitchLast");
    }

    @Override
    public void onSwitchNext(@Nullable Song next) {
        LogUtils.e("------------->onSwitchNext");
    }

    /**
     * When a next song exists, sets its duration from the service and saves the playing song's
     * progress as a percent, for example 45000 of 90000 saves 50; a zero duration skips the save.
     */
    @Override
    public void onComplete(@Nullable Song next) {
        LogUtils.e("------------->onComplete");
        if(next != null) {
            next.setDuration(playService.getDuration());
            if(playService.getDuration() > 0) {
                AppUtils.saveCourseProgess(playService.getPlayingSong().getId(),playService.getProgress()*100/playService.getDuration());
            }
        }
    }

    /**
     * While playing, this starts the float view rotation, restarts the progress loop, fills in a
     * missing duration, stores the song as JSON under current_play_course_info and reports a play
     * to the server. Otherwise it stops the rotation and the loop. Both paths post a
     * PlayStatusChangeEvent and save progress when the duration is positive.
     */
    @Override
    public void onPlayStatusChanged(boolean isPlaying) {
        LogUtils.e("------------->onPlayStatusChanged");
        if(isPlaying){
            FloatingView.get().getView().startRotationAnimation();
            // Removing pending callbacks first keeps only one progress loop running when play is
            // reported several times.
            playHandler.removeCallbacks(playProgressCall);
            playHandler.post(playProgressCall);
            if(playService.getPlayingSong() != null && playService.getPlayingSong().getDuration() == 0) {
                playService.getPlayingSong().setDuration(playService.getDuration());
            }
            PreferenceUtils.setString(MyApplication.getContext(),"current_play_course_info", GsonUtils.parseToJson(playService.getPlayingSong()));
            pauseMusic();
            addPlayTime();
        }else{
            pauseMusic();
            FloatingView.get().getView().stopRotationAnimation();
            playHandler.removeCallbacks(playProgressCall);
        }
        EventBus.getDefault().post(new PlayStatusChangeEvent(playService.getPlayingSong(),isPlaying));
        if(playService.getPlayingSong() != null && playService.getDuration() > 0) {
            AppUtils.saveCourseProgess(playService.getPlayingSong().getId(),playService.getProgress()*100/playService.getDuration());
        }
    }

    /**
     * Only the off-hook state, a call in progress, acts: it unselects the floating play button and
     * posts a PAUSE control event. Idle and ringing are ignored.
     */
    PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    FloatingView.get().getView().updatePlayButtonSelected(false);
                    EventBus.getDefault().post(new PlayControllEvent(PlayControllEvent.PlayType.PAUSE));
                    break;
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    };

    /**
     * Reports a play of the current song's id to the server with no result handler; the caller
     * must ensure a song is playing.
     */
    private void addPlayTime() {
        HttpParam param = new HttpParam();
        param.put("id",playService.getPlayingSong().getId());
        RxManager.http(RetrofitUtils.getApi().addPlayTime(param),false, null);
    }

    /**
     * Fetches the latest version and compares its appCode with the installed version code. A
     * forced update (forces equal to 1) always shows the dialog. An optional one shows only if the
     * stored version preference, -1 when unset, is below appCode: installed 10, server 12 and
     * stored 11 shows it, while stored 12 does not.
     */
    private void checkVersion() {
        HttpParam param = new HttpParam();
        RxManager.http(RetrofitUtils.getApi().appVersion(param), false, model -> {
            if (model.success()) {
                VersionModel versionModel = model.dataToObject(VersionModel.class);

                int version = PreferenceUtils.getInt(activity, "version", -1);

                int versionCode = AppUtils.getVersionCode(activity);
                if (versionModel != null && versionCode < versionModel.appCode) {

                    if (versionModel.forces == 1) {
                        //强行升级
                        new VersionDialog(activity, versionModel, versionModel.forces).show();
                    } else {

                        if (version < versionModel.appCode && versionModel != null
                                && versionModel.appCode > AppUtils.getVersionCode(activity)) {
                            new VersionDialog(activity, versionModel, versionModel.forces).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * 检查协议
     */
    private void checkAgreement() {
        // Shown at each start until the user accepts, which stores is_home_agreement as true; the
        // dialog cannot be cancelled.
        if (!PreferenceUtils.getBoolean(activity, "is_home_agreement", false)) {
            TipDialog tipDialog = new TipDialog(activity)
                    .setTitle("温馨提示")
                    .setTitleShowing()
                    .setContent(getString(R.string.home_agreement))
                    .setContentGravity(Gravity.LEFT)
                    .setButtonText("不同意", "同意并继续")
                    .setTipCancelable(false)
                    .setWidthPercentRate(70);
            // Two clickable spans in the content open the user agreement and the privacy policy,
            // using URLs from the init model; an empty URL makes its span do nothing.
            SpannableUtils.setHomeAgreementSpan(tipDialog.getContentView(), new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    InitModel initModel = AppUtils.getInitMode();
                    if (!TextUtils.isEmpty(initModel.useappdocurl)) {
                        startActivity(WebActivity.getIntent(activity, "用户协议", initModel.useappdocurl, true));
                    }
                }
            }, new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    InitModel initModel = AppUtils.getInitMode();
                    if (!TextUtils.isEmpty(initModel.policydocurl)) {
                        startActivity(WebActivity.getIntent(activity, "隐私政策", initModel.policydocurl, true));
                    }
                }
            });
            // Accepting saves the flag; declining posts a FinishEvent to end the app.
            tipDialog.setOnSelectListener(sure -> {
                if (sure) {
                    PreferenceUtils.setBoolean(activity, "is_home_agreement", true);
                } else {
                    //结束app
                    EventBus.getDefault().post(new FinishEvent());
                }
            });
            tipDialog.show();
        }
    }
}
