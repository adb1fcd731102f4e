/*
 * Drives the settings screens with Robolectric and checks where each choice ends up: on the
 * backend, in local preferences, in the push library or in the app's own behaviour. Most tests
 * open a screen through a SettingActivity row with fromSettings, tap views through AppHost, then
 * open a fresh instance of the same screen to see that the choice loads back. setUp starts the
 * backend and replaces the event bus, and tearDown settles pending work and replaces the bus
 * again, so no test inherits the previous one's state. Tests that change backend-held settings log
 * in with distinct phone numbers. The helpers at the end wrap the choice screen, confirmation
 * dialogs, waiting on in-flight Rx requests and synchronous read-backs of backend state.
 */
package com.rallerel;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.luck.picture.lib.entity.LocalMedia;
import com.rallerel.model.PrivacyInfoModel;
import com.rallerel.model.ThirdBindInfoModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.ui.activity.AboutActivity;
import com.rallerel.ui.activity.BindPhoneActivity;
import com.rallerel.ui.activity.ContactsActivity;
import com.rallerel.ui.activity.FeedbackActivity;
import com.rallerel.ui.activity.HomeActivity;
import com.rallerel.ui.activity.PhoneLoginActivity;
import com.rallerel.ui.activity.SettingAccountActivity;
import com.rallerel.ui.activity.SettingActivity;
import com.rallerel.ui.activity.SettingCommonActivity;
import com.rallerel.ui.activity.SettingPushActivity;
import com.rallerel.ui.activity.SettingSecretActivity;
import com.rallerel.ui.activity.SettingShieldActivity;
import com.rallerel.ui.activity.SettingTypeActivity;
import com.rallerel.ui.activity.WebActivity;
import com.rallerel.ui.widgets.SettingRowView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.zhengying.R;
import com.umeng.message.PushAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import rx.Subscription;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings jobs and the app update on their screens against the backend
 * stand-in. Each test that changes settings uses its own user.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Before
    public void setUp() {
        // The backend has to be up before any screen opens, because screens send their requests as
        // soon as they are created.
        AppHost.startBackend();
        AppHost.freshEventBus();
    }

    @After
    public void tearDown() {
        // Work still running from the test is settled first, then the event bus is replaced, so
        // the next test starts from nothing left behind.
        AppHost.quiesce();
        AppHost.freshEventBus();
    }

    /** The push switches and the new-fan choice are kept by the backend and shown on the next visit. */
    @Test
    public void pushSettingsAreKeptByTheBackend() {
        // Each test that changes backend settings uses its own number (…3001, …3101, …3201,
        // …3301), so one test's saved choices never show up in another's reads.
        AppHost.logIn("13900003001");
        // setting the loaded switches sends each one's state back: that lands before tvTopic changes
        SettingPushActivity push = answered(() -> fromSettings(R.id.vTuisong, SettingPushActivity.class));
        // The switches only take the loaded values once the reply has been handled, so the test
        // waits on tvTopic instead of asserting at once.
        AppHost.idleUntil(() -> row(push, R.id.tvTopic).isChecked());
        assertTrue(row(push, R.id.tvComment).isChecked());
        assertFalse(row(push, R.id.vNoDisturb).isChecked());
        // With no-disturb off, PushAgent reports its four-value no-disturb mode as all zeros;
        // turning it on below sets it to {23, 0, 6, 0}.
        assertArrayEquals(new int[]{0, 0, 0, 0}, PushAgent.getInstance(push).getNoDisturbMode());
        assertEquals("所有人", row(push, R.id.vFan).getRightLabel());

        // Taps go to the vSwith child inside each SettingRowView, not to the row itself, because
        // the toggle listens there.
        AppHost.click(row(push, R.id.tvTopic).findViewById(R.id.vSwith));
        AppHost.click(row(push, R.id.vNoDisturb).findViewById(R.id.vSwith));
        // Turning no-disturb on is kept locally under "umeng_push_no_disturb" as well as handed to
        // PushAgent.
        assertTrue(PreferenceUtils.getBoolean(push, "umeng_push_no_disturb", false));
        assertArrayEquals(new int[]{23, 0, 6, 0}, PushAgent.getInstance(push).getNoDisturbMode());
        AppHost.click(push.findViewById(R.id.vFan));
        // choose finishes the SettingTypeActivity that the vFan tap started and hands its result
        // back, which is what updates the row label.
        choose(push, "关闭");
        assertEquals("关闭", row(push, R.id.vFan).getRightLabel());
        // Reads the backend from the test thread until the saved values match: topic 0 after
        // switching tvTopic off, pushSet 1 and newFans 2 after choosing 关闭.
        AppHost.idleUntil(() -> {
            PrivacyInfoModel kept = privacy();
            return kept.topic == 0 && kept.pushSet == 1 && kept.newFans == 2;
        });

        // A new instance loads everything again from the backend, so what it shows proves the
        // choices were saved, not merely kept in the first screen.
        SettingPushActivity again = open(SettingPushActivity.class);
        // The vFan label changes only once the reload reply has been handled, so it serves as the
        // signal that the other rows are filled too.
        AppHost.idleUntil(() -> "关闭".equals(row(again, R.id.vFan).getRightLabel()));
        assertFalse(row(again, R.id.tvTopic).isChecked());
        assertTrue(row(again, R.id.vNoDisturb).isChecked());
        assertTrue(row(again, R.id.tvIm).isChecked());
        // Switching no-disturb back off resets PushAgent's mode to zeros, so the setting leaves
        // nothing behind on the device.
        AppHost.click(row(again, R.id.vNoDisturb).findViewById(R.id.vSwith));
        assertArrayEquals(new int[]{0, 0, 0, 0}, PushAgent.getInstance(again).getNoDisturbMode());
    }

    /** Who may comment and who may send private messages are kept by the backend. */
    @Test
    public void privacyChoicesAreKeptByTheBackend() {
        AppHost.logIn("13900003101");
        SettingSecretActivity secret = fromSettings(R.id.vYinsi, SettingSecretActivity.class);
        // Waits for the loaded value of v4 so the taps below don't race the screen's first load.
        AppHost.idleUntil(() -> "所有人".equals(row(secret, R.id.v4).getRightLabel()));
        AppHost.click(secret.findViewById(R.id.v4));
        choose(secret, "我的粉丝");
        AppHost.click(secret.findViewById(R.id.v7));
        choose(secret, "我关注的人");
        // The backend stores the choices as numbers: 我的粉丝 for comments becomes commentMe 2, and
        // 我关注的人 for private messages becomes letter 1.
        AppHost.idleUntil(() -> {
            PrivacyInfoModel kept = privacy();
            return kept.commentMe == 2 && kept.letter == 1;
        });

        SettingSecretActivity again = open(SettingSecretActivity.class);
        AppHost.idleUntil(() -> "我的粉丝".equals(row(again, R.id.v4).getRightLabel()));
        assertEquals("我关注的人", row(again, R.id.v7).getRightLabel());
    }

    /** A contact picked under 屏蔽 is listed as blocked until 解除屏蔽 removes it. */
    @Test
    public void blockingAContactAndUnblockingIt() {
        AppHost.logIn("13800000001");
        SettingShieldActivity shield = fromSettings(R.id.vPingbi, SettingShieldActivity.class);
        // the list ignores the refresh after the add while its first load is still running
        SwipeRefreshLayout loading = shield.findViewById(R.id.refreshLayout);
        AppHost.idleUntil(() -> !loading.isRefreshing());
        AppHost.click(shield.findViewById(R.id.vControll));
        // Tapping vControll starts ContactsActivity for a result; Robolectric doesn't pass results
        // between activities, so the result is copied back by hand in receiveResult.
        Intent pick = shadowOf(shield).getNextStartedActivity();
        ContactsActivity contacts = AppHost.open(pick, ContactsActivity.class);
        // AppHost.row finds the list row showing 王芳; its vRoot view carries the tap that picks the
        // contact.
        AppHost.click(AppHost.row(contacts.findViewById(R.id.recycle), "王芳").findViewById(R.id.vRoot));
        shadowOf(shield).receiveResult(pick, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        // The toast is the only sign that the add request has come back.
        AppHost.idleUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));

        RecyclerView list = shield.findViewById(R.id.recycle);
        AppHost.click(AppHost.row(list, "王芳"));
        // Tapping a blocked contact opens an options dialog, and its 解除屏蔽 entry sends the unblock.
        Dialog options = ShadowDialog.getLatestDialog();
        AppHost.click(AppHost.row(options.findViewById(R.id.recycler), "解除屏蔽"));
        // The list empties only after the unblock reply has been handled.
        AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 0);

        SettingShieldActivity again = open(SettingShieldActivity.class);
        // A fresh screen that shows vEmpty proves the removal reached the backend and not just the
        // local list.
        AppHost.idleUntil(() -> again.findViewById(R.id.vEmpty).isShown());
    }

    /** The chat sound and vibration switches are kept on the phone; off, a chat message comes in quietly. */
    @Test
    public void generalSettingsAreKeptOnThePhone() {
        // No login here: these settings are kept on the phone only.
        SettingCommonActivity common = fromSettings(R.id.vTongyong, SettingCommonActivity.class);
        assertTrue(row(common, R.id.vChatVoice).isChecked());
        AppHost.click(row(common, R.id.vChatVoice).findViewById(R.id.vSwith));
        AppHost.click(row(common, R.id.vChatVibrate).findViewById(R.id.vSwith));
        AppHost.click(common.findViewById(R.id.v1));
        choose(common, "大");
        assertEquals("大", row(common, R.id.v1).getRightLabel());
        // A newly opened SettingCommonActivity reads the voice switch back as off, which shows the
        // choice was written to storage rather than held in the first screen.
        assertFalse(row(open(SettingCommonActivity.class), R.id.vChatVoice).isChecked());

        // the phone has a notification sound and its ringer up; the IM hands HomeActivity a message
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppHost.app(), Settings.System.DEFAULT_NOTIFICATION_URI),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        ((AudioManager) AppHost.app().getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        // Every MediaPlayer created while the message is handled is collected, so the check below
        // covers any player the app makes.
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // The IM callback is called directly with a single text message from sender "10001", with
        // voice and vibration both off.
        open(HomeActivity.class).onMessageReceived(Collections.singletonList(EMMessage.createTxtSendMessage("你好", "10001")));
        // A null pattern means the vibrator was never asked to vibrate.
        assertNull(shadowOf((Vibrator) AppHost.app().getSystemService(Context.VIBRATOR_SERVICE)).getPattern());
        // Passes both when no player was created and when players exist but none is playing.
        assertTrue(players.stream().noneMatch(MediaPlayer::isPlaying));
    }

    /**
     * Switching QQ on under 账号 binds this device's QQ account, so a QQ sign-in goes straight in as
     * this user; switching it off (confirmed) unbinds it.
     */
    @Test
    public void bindingQqInSettingsLetsItSignInAndUnbindingUndoesIt() {
        AppHost.logIn("13900003201");
        // The user id is kept so the later QQ sign-in can be shown to land on this same account.
        String me = AppUtils.getUser().id;
        // the bind state loads first; unbound, it changes nothing to be seen
        SettingAccountActivity account = answered(() -> fromSettings(R.id.vZhanghao, SettingAccountActivity.class));
        // Switching QQ on binds at once with no confirmation, unlike switching it off below.
        AppHost.click(row(account, R.id.tvQQ).findViewById(R.id.vSwith));
        assertTrue(row(account, R.id.tvQQ).isChecked());

        // qqBind reads 1 once the backend holds the binding.
        AppHost.idleUntil(() -> qqBind() == 1);
        // Logging out forces the next sign-in to go through QQ.
        AppUtils.logout();
        PhoneLoginActivity login = open(PhoneLoginActivity.class);
        AppHost.click(login.findViewById(R.id.vQQ));
        confirm("“政英”想要打开“QQ”");
        AppHost.idleUntil(AppUtils::isLogin);
        assertEquals(me, AppUtils.getUser().id);
        Intent next = shadowOf(login).getNextStartedActivity();
        // A bound account goes straight in: no started activity at all is also accepted, and only
        // BindPhoneActivity counts as a failure.
        assertTrue(next == null || !BindPhoneActivity.class.getName().equals(next.getComponent().getClassName()));

        SettingAccountActivity again = open(SettingAccountActivity.class);
        // The reloaded screen shows QQ checked, loaded from the backend.
        AppHost.idleUntil(() -> row(again, R.id.tvQQ).isChecked());
        AppHost.click(row(again, R.id.tvQQ).findViewById(R.id.vSwith));
        // Switching off asks first; the question includes a line break, and confirm compares it
        // exactly.
        confirm("解除绑定后您将无法使用“Q\nQ”登录“政英”");
        // qqBind reads 2 once the backend holds the account as unbound.
        AppHost.idleUntil(() -> qqBind() == 2);
        SettingAccountActivity after = open(SettingAccountActivity.class);
        // The expected state (unchecked) is the same as before loading, so waiting for a change
        // would pass at once; settling all work first makes the assertion mean something.
        AppHost.quiesce();
        assertFalse(row(after, R.id.tvQQ).isChecked());
    }

    /** About shows the version and opens the user agreement. */
    @Test
    public void aboutShowsTheVersionAndTheAgreement() throws Exception {
        // The app goes through its launcher first, as in StartTest, before the settings screen is
        // opened.
        AppHost.prepareDevice();
        AppHost.nextStarted(AppHost.launch());
        AboutActivity about = fromSettings(R.id.vAbout, AboutActivity.class);
        assertEquals("1.0版", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
        TextView agree = about.findViewById(R.id.tvAgree);
        ((Spanned) agree.getText()).getSpans(0, agree.length(), ClickableSpan.class)[0].onClick(agree);
        // The first ClickableSpan in tvAgree starts WebActivity, and its "url" extra ends with the
        // agreement page's path.
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("h5/agreement.html"));
    }

    /** Feedback needs text; with a screenshot it is uploaded first, then the feedback is thanked for. */
    @Test
    public void feedbackWithAScreenshotIsSent() throws IOException {
        AppHost.logIn("13900003301");
        FeedbackActivity feedback = fromSettings(R.id.vFeedback, FeedbackActivity.class);
        // Sending with no text only shows a toast and sends nothing.
        AppHost.click(feedback.findViewById(R.id.tv_right));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        RecyclerView pictures = feedback.findViewById(R.id.recycler);
        // The RecyclerView has no child views until it is measured and laid out; an exact
        // 1080×1920 size gives it room, so child 0 exists.
        pictures.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pictures.layout(0, 0, 1080, 1920);
        // The first cell's ivBig starts the picture picker for a result.
        AppHost.click(pictures.getChildAt(0).findViewById(R.id.ivBig));
        Intent picker = shadowOf(feedback).getNextStartedActivity();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        LocalMedia shot = new LocalMedia();
        // picture writes a real PNG file, so the upload has an actual file to send.
        shot.setPath(picture("shot.png"));
        picked.add(shot);
        // The picker's answer is handed back as an ArrayList of LocalMedia under
        // "extra_result_media", the same form the screen reads.
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("extra_result_media", picked));

        ((EditText) feedback.findViewById(R.id.etInput)).setText("夜间模式下字太小");
        AppHost.click(feedback.findViewById(R.id.tv_right));
        // The thanks toast comes only after the screenshot upload and then the feedback request
        // have both been answered.
        AppHost.idleUntil(() -> "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
        // The screen closes after a delay following the thanks, so one second of main-looper time
        // is run before checking isFinishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(feedback.isFinishing());
    }

    /** The cache row shows the size of the cache and clearing empties it. */
    @Test
    public void clearingTheCacheEmptiesIt() throws IOException {
        // The file sits in a subfolder, so the size shown also has to count nested files.
        File cached = new File(AppHost.app().getCacheDir(), "pages/p1.bin");
        cached.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(cached)) {
            // 2048 bytes, divided by 1024, is what the row shows as "2.00KB".
            out.write(new byte[2048]);
        }
        SettingActivity settings = open(SettingActivity.class);
        assertEquals("2.00KB", row(settings, R.id.vCache).getRightLabel());
        AppHost.click(settings.findViewById(R.id.vCache));
        assertEquals("缓存已清空", ShadowToast.getTextOfLatestToast());
        // An empty cache is labelled "0K", in a different format from a non-empty size.
        assertEquals("0K", row(settings, R.id.vCache).getRightLabel());
        assertFalse(cached.exists());
    }

    /**
     * An older app offers the backend's newer version; 立即升级 downloads it with the system's
     * DownloadManager, and when that download completes the installer is started with the APK.
     */
    @Test
    public void aNewerVersionIsDownloadedAndInstalled() {
        Dialog update = versionDialogOfAnOlderApp();
        AppHost.click(update.findViewById(R.id.vSure));
        assertEquals("正在后台下载，完成后自动运行安装", ShadowToast.getTextOfLatestToast());
        // The app keeps the download id in default shared preferences under the EXTRA_DOWNLOAD_ID
        // key; -1 means none was stored.
        long id = PreferenceManager.getDefaultSharedPreferences(AppHost.app()).getLong(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        DownloadManager downloads = (DownloadManager) AppHost.app().getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(downloads).getRequest(id);
        // The requested file ends in zhengying-1.apk, matching the backend's version 1.
        assertTrue(shadowOf(request).getUri().toString().endsWith("files/zhengying-1.apk"));

        // The request is marked successful so the completion handler finds a finished download
        // when it queries it.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Earlier starts are cleared, so the next started activity can only be the installer.
        shadowOf(AppHost.app()).clearNextStartedActivities();
        // Sends the broadcast DownloadManager would send when the download completes.
        AppHost.app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        AppHost.idleUntil(() -> shadowOf(AppHost.app()).peekNextStartedActivity() != null);
        Intent install = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The installer is started with ACTION_VIEW and the standard APK MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /** 取消 skips that version: the next start offers no update. */
    @Test
    public void cancellingSkipsThatVersion() {
        Dialog update = versionDialogOfAnOlderApp();
        AppHost.click(update.findViewById(R.id.vCancel));
        assertFalse(update.isShowing());
        // Clears the record of dialogs, so any dialog seen afterwards must come from the new
        // HomeActivity.
        ShadowDialog.reset();
        open(HomeActivity.class);
        // Lets the version check finish before asserting that no dialog appeared; without it the
        // assertion could pass too early.
        AppHost.quiesce();
        assertNull(ShadowDialog.getLatestDialog());
    }

    // ---- what the user does ----

    /** Installed version 0 (older than the backend's 1), user agreement given: HomeActivity's update dialog. */
    private static Dialog versionDialogOfAnOlderApp() {
        // Installed versionCode 0 is below the backend's 1, which makes HomeActivity offer the
        // update.
        shadowOf(AppHost.app().getPackageManager()).getInternalMutablePackageInfo(AppHost.app().getPackageName()).versionCode = 0;
        // With the agreement already given, the agreement dialog doesn't open, so the latest
        // dialog is the update dialog.
        PreferenceUtils.setBoolean(AppHost.app(), "is_home_agreement", true);
        open(HomeActivity.class);
        AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        // The content text confirms that this is the update dialog and not some other dialog.
        assertEquals("当前版本", ((TextView) update.findViewById(R.id.tvContent)).getText().toString());
        return update;
    }

    private static <T extends Activity> T open(Class<T> type) {
        // Builds an explicit intent for the class and lets AppHost create and start the activity
        // from it.
        return AppHost.open(new Intent(AppHost.app(), type), type);
    }

    /** Opens 设置 and taps the row that opens the screen. */
    private static <T extends Activity> T fromSettings(int rowId, Class<T> type) {
        SettingActivity settings = open(SettingActivity.class);
        AppHost.click(settings.findViewById(rowId));
        Intent next = shadowOf(settings).getNextStartedActivity();
        // The target class is checked before the screen is created, so a wrong row id fails here
        // instead of in a later cast.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return AppHost.open(next, type);
    }

    /**
     * The generic findViewById casts to the caller's type; an id that isn't a SettingRowView fails
     * with a ClassCastException.
     */
    private static SettingRowView row(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /** In the choice screen the last tap started, taps the choice and hands its result back. */
    private static void choose(Activity screen, String choice) {
        Intent pick = shadowOf(screen).getNextStartedActivity();
        SettingTypeActivity type = AppHost.open(pick, SettingTypeActivity.class);
        // Searches the whole window for the view showing exactly the choice text.
        View row = withText(type.getWindow().getDecorView(), choice);
        // The label itself usually has no listener, so the search climbs to the nearest ancestor
        // that handles clicks.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        AppHost.click(row);
        // Copies the choice screen's result code and intent back by hand, the way the framework
        // would on finish.
        shadowOf(screen).receiveResult(pick, shadowOf(type).getResultCode(), shadowOf(type).getResultIntent());
    }

    /**
     * Depth-first in child order; returns the first TextView whose whole text equals the given
     * text, or null if none does.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Opens a screen and waits until the requests it sent, and those their callbacks sent, have had
     * their replies handled: a request's subscription ends on the main thread right after its callback.
     */
    private static <T extends Activity> T answered(Supplier<T> opening) {
        List<Subscription> sent = new ArrayList<>();
        // The existing hook is kept so it still runs inside the new one and is put back
        // afterwards.
        Func1<Subscription, Subscription> hook = RxJavaHooks.getOnObservableReturn();
        RxJavaHooks.setOnObservableReturn(s -> {
            // Only subscriptions returned on the main looper's thread are collected; those on
            // other threads are left out.
            if (Looper.myLooper() == Looper.getMainLooper()) sent.add(s);
            return hook == null ? s : hook.call(s);
        });
        try {
            T screen = opening.get();
            // Callbacks that send further requests add them to the list as they go, so the wait
            // also covers follow-up requests.
            AppHost.idleUntil(() -> sent.stream().allMatch(Subscription::isUnsubscribed));
            return screen;
        } finally {
            // Restored in finally, so a failing open doesn't leave the hook in place for later
            // tests.
            RxJavaHooks.setOnObservableReturn(hook);
        }
    }

    /** The current user's privacy settings as the backend now holds them, asked from the test thread. */
    private static PrivacyInfoModel privacy() {
        // A blocking call through AppHost, so the result reflects the backend at that moment and
        // not any screen's state.
        return AppHost.call(RetrofitUtils.getApi().getPrivacyInfo(new HttpParam())).dataToObject(PrivacyInfoModel.class);
    }

    /** The current user's QQ binding as the backend now holds it (1 bound, 2 not), asked from the test thread. */
    private static int qqBind() {
        return AppHost.call(RetrofitUtils.getApi().getThirdBindInfo(new HttpParam())).dataToObject(ThirdBindInfoModel.class).getQqBind();
    }

    /** Checks the question of the latest dialog and taps its confirm button. */
    private static void confirm(String question) {
        AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The question text must match exactly, line breaks included.
        assertEquals(question, ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        AppHost.click(dialog.findViewById(R.id.tvSure));
    }

    /** A small picture file on the device. */
    private static String picture(String name) throws IOException {
        // Written to the app's external files folder, where the picker's path can point to it.
        File file = new File(AppHost.app().getExternalFilesDir(null), name);
        // A 40×30 ARGB bitmap is enough for a valid image; PNG is lossless, so the quality value
        // of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
