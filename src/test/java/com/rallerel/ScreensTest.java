/*
 * Robolectric smoke tests that bring up a local backend and a prepared device through AppHost,
 * launch the app into HomeActivity and then open screens on top of it. The first test logs in,
 * cycles HomeActivity's tabs, then builds an intent for each start screen and runs it through its
 * whole lifecycle. The second test feeds the scan screen's camera a synthetic NV21 frame holding a
 * QR code and checks where it leads. The field host is shared state: to() and started() build
 * intents from it, so each test assigns it before calling them. settle() is called after each step
 * that posts work.
 */
package com.rallerel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hyphenate.chat.EMMessage;
import com.rallerel.model.AuthModel;
import com.rallerel.model.CourseListModel;
import com.rallerel.model.InputUpdateModel;
import com.rallerel.model.InputUpdateModel1;
import com.rallerel.model.MemberModel;
import com.rallerel.model.SettingModel;
import com.rallerel.model.SocietyGroupModel;
import com.rallerel.model.UserModel;
import com.rallerel.plugin.floatview.FloatingView;
import com.rallerel.plugin.player.Song;
import com.rallerel.plugin.zxing.camera.CameraManager;
import com.rallerel.ui.activity.*;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GsonUtils;
import com.rallerel.zhengying.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every screen of the start group opens for a logged-in user with the intent its callers build:
 * its layout inflates with the views it binds, its theme resolves, and its first backend replies
 * are handled without a throw. HomeActivity shows each of its five tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @After
    public void tearDown() {
        // Runs after each test, whether it passed or failed, so it is reached even when an
        // assertion throws.
        AppHost.quiesce();
    }

    /**
     * Serves both as the number logged in with and as the phone argument passed to
     * Attestation2Activity.
     */
    private static final String MOBILE = "13800000001";
    /**
     * Context for every intent built by to() and started(). The first test sets it to a bare
     * Activity and the second to HomeActivity.
     */
    private Activity host;

    @Test
    public void everyStartScreenOpensForALoggedInUser() throws Exception {
        AppHost.startBackend();
        AppHost.prepareDevice();
        // Gives every media source a 1000 ms duration and no preparation delay, because
        // ShadowMediaPlayer rejects data sources it has no info for, and the player under
        // HomeActivity would then fail.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // the start stores init and opens HomeActivity, which stays under every screen with its player
        HomeActivity home = AppHost.open(AppHost.nextStarted(AppHost.launch()), HomeActivity.class);
        // Logs in after HomeActivity is open, so every later screen sees a logged-in user.
        AppHost.logIn(MOBILE);
        BottomNavigationBar navigation = home.findViewById(R.id.navigation);
        // Walks the five tab indexes from 4 down to 0, ending on the first tab. Each selection is
        // settled before its fragment's visibility is asserted, with the index in the failure
        // message.
        for (int tab = 4; tab >= 0; tab--) {
            navigation.selectTab(tab);
            settle();
            assertTrue("tab " + tab, home.getFragment(tab).isVisible());
        }
        // A bare Activity rather than HomeActivity, so shadowOf(host).getNextStartedActivity() in
        // started() returns only intents this host started.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // CourseVoiceActivity shows the chapter that is playing, as its callers start one first
        FloatingView.get().play(host, Collections.singletonList(GsonUtils.gson().fromJson("{id:601,columnId:501,"
                + "chapterName:'第一讲',audioUrl:'http://127.0.0.1:8787/media/chapter-601.wav'}", CourseListModel.class)), 0, "");
        // Fixtures handed to the static factories below: user 10002, group 301 with code g301, a
        // member list entry, a WeChat-style auth uid for BindPhoneActivity, and a meeting bundle
        // keyed by chatId.
        UserModel other = new UserModel();
        other.id = "10002";
        SocietyGroupModel group = new SocietyGroupModel();
        group.groupId = "301";
        group.groupCode = "g301";
        group.groupName = "社区志愿者";
        MemberModel member = new MemberModel();
        member.userid = "10002";
        AuthModel auth = new AuthModel();
        auth.uid = "wx-uid-new";
        Bundle meeting = new Bundle();
        meeting.putString("chatId", "g301");

        // Each entry is an explicit intent. to() builds a bare one and adds the extras the screen
        // reads. started() runs the screen's own startActivity factory and captures what it sent.
        // Screens with a getIntent factory call it directly, so the extras match what real callers
        // pass.
        List<Intent> screens = Arrays.asList(
                to(AboutActivity.class), to(AccountLoginActivity.class),
                started(() -> AllSearchActivity.startActivity(host, "治理")),
                ArticlePreviewActivity.getIntent(host, null, "标题", "<p>正文</p>", "时政"),
                started(() -> Attestation2Activity.startActivity(host, "城市日报社", "媒体", "李明", MOBILE, "1234", "a@b.cn", "1")),
                to(AttestationActivity.class).putExtra("id", "1"),
                to(AuthCompleteActivity.class), to(AuthSelectActivity.class),
                to(BadgeList1Activity.class).putExtra("id", "10002"), to(BadgeListActivity.class),
                started(() -> BindPhoneActivity.startActivity(host, auth, 1)),
                ChatActivity.getIntent(host, "10002", 1), ChatInfoActivity.getIntent(host, "10002"),
                ChatInfoGroupActivity.getIntent(host, "g301"), to(ChatRecordManageActivity.class),
                to(CitySelectActivity.class),
                to(CommentActivity.class).putExtra("id", "1001").putExtra("type", 1).putExtra("name", "李明").putExtra("text", ""),
                to(CompanyAuthTipActivity.class), ComplaintActivity.getIntent(host, 1, "1001"),
                to(ConcernedActivity.class), ContactsActivity.getIntent(host, true, true, false),
                CourseListActivity.getIntent(host, "501"),
                to(CourseMoreActivity.class).putExtra("title", "基层治理十讲").putExtra("intro", "从案例看基层治理的方法。")
                        .putExtra("img", "").putExtra("id", "501"),
                started(() -> CoursePlayNameListActivity.startActivity(host, "501", "")),
                started(() -> CourseVideoActivity.startActivity(host, new Song("611", "第一课 一网通办", "502",
                        null, "http://127.0.0.1:8787/media/chapter-611.wav", "一网通办的由来", "", ""))),
                to(CourseVoiceActivity.class), to(CreateGroupActivity.class),
                to(DomainSelectActivity.class), to(DraftsActivity.class),
                to(FeedbackActivity.class), started(() -> FieldDetailActivity.startActivity(host, "2")),
                to(FindSearchctivity.class), to(FindUserListActivity.class), to(ForgetPwdActivity.class),
                started(() -> GroupApplyActivity.startActivity(host, "301")),
                started(() -> GroupInfoActivity.startActivity(host, "301")),
                started(() -> GroupMangerActivity.startActivity(host, group)),
                to(GroupNotificationListActivity.class),
                started(() -> GroupSimpleInfoActivity.startActivity(host, group)),
                started(() -> AppUtils.previewImageInfoActivity(host,
                        Collections.singletonList("http://127.0.0.1:8787/img/post-1002-a.png"), 0, null)),
                to(ImpactRecordActivity.class), to(InfluenceActivity.class), to(InfoActivity.class),
                started(() -> InfoOtherActivity.startActivity(host, other)), to(InfoUpdateActivity.class),
                to(InterestActivity.class), to(InviteActivity.class),
                started(() -> ListOtherFansActivity.startActivity(host, "10002")),
                to(LiveActivity.class), to(LiveListActivity.class), to(LocationActivity.class),
                to(LogoutAccountActivity.class), to(LogoutAccountTipActivity.class),
                to(MeetingFileActivity.class).putExtras(meeting),
                started(() -> MemberListActivity.startActivity(host, "301", true, false,
                        new ArrayList<>(Collections.singletonList(member)))),
                started(() -> MessageAllSearchActivity.startActivity(host, "李")),
                to(MessageSearchActivity.class), to(MessageSettingActivity.class), to(MonthReportListActivity.class),
                to(MoreCommentListActivity.class).putExtra("commentNumber", "1").putExtra("commentId", "1")
                        .putExtra("id", "1001").putExtra("content", "赞同").putExtra("ivZan", "0")
                        .putExtra("ivZanisSelected", false).putExtra("tvDate", "2024-01-01 10:00:00")
                        .putExtra("tvName", "王芳").putExtra("ivIcon", "").putExtra("type", "5"),
                to(MyCollectionActivity.class), to(MyCommentActivity.class), to(MyCreationActivity.class),
                to(MyFansActivity.class), to(MyFocusActivity.class), to(MyZanActivity.class),
                to(NotifyCollectionActivity.class), to(NotifyCommentActivity.class), to(NotifyForwardActivity.class),
                to(NotifyNewFansActivity.class), to(NotifyTopicActivity.class), to(NotifyZanActivity.class),
                to(ObtainInfluenceActivity.class), to(PasswordActivity.class).putExtra("type", 1),
                to(PersonAllSearchActivityActivity.class).putExtra("userid", "10001"),
                to(PersonAuthFirstActivity.class), to(PersonAuthSecActivity.class), to(PersonAuthThirdActivity.class),
                PersonDetailActivity.getIntentById(host, "10002"), to(PhoneLoginActivity.class),
                to(PrivilegeActivity.class), started(() -> PublishActivity.startActivity(host, 1)),
                to(SchoolCourseListActivity.class), to(SchoolIndexActivity.class),
                to(SearchCityActivity.class).putParcelableArrayListExtra("list", new ArrayList<>()),
                to(SearchContactsActivity.class).putExtra("list", "[]"),
                started(() -> SearchFieldNewsActivity.startActivity(host, "2")),
                to(SettingAccountActivity.class), to(SettingActivity.class), to(SettingCommonActivity.class),
                to(SettingPushActivity.class), to(SettingSecretActivity.class), to(SettingShieldActivity.class),
                SettingTypeActivity.getIntent(host, "通用设置", Arrays.asList(new SettingModel("所有人"),
                        new SettingModel("仅关注的人")), 0, "谁可以评论我"),
                to(ShowFileActivity.class).putExtra("msg", EMMessage.createFileSendMessage("/sdcard/none.pdf", "10002")),
                to(SystemNoticeActivity.class),
                to(SystemNoticeNeiActivity.class).putExtra("title", "系统通知").putExtra("nei", "欢迎使用"),
                started(() -> TextInputActivity.startActivity(host, new InputUpdateModel("用户名称", "李明", 1, 15))),
                started(() -> TextInputUrlActivity.startActivity(host, new InputUpdateModel1("社群公告", "",
                        3, 40, null), 1)),
                started(() -> TopicDiscussActivity.startActivity(host, "1004", "话题")),
                to(TopicDiscussionInvitationActivity.class),
                started(() -> TranspondActivity.startActivity(host, "1001", "", "", "内容")),
                started(() -> TypeSelectActivity.startActivity(host, 1011, "2,3", 3)),
                to(UnFocusMessageListActivity.class), to(UpdateAttestationActivity.class).putExtra("id", "1"),
                UpdatePhoneActivity.getIntent(host, 3),
                started(() -> VideoPreviewActivity.startActivity(host, "http://127.0.0.1:8787/media/chapter-611.wav", false)),
                to(VisitorListActivity.class),
                WebActivity.getIntent(host, "用户协议", "http://127.0.0.1:8787/h5/agreement.html", true),
                to(WebShotActivity.class).putExtra("url", "http://127.0.0.1:8787/h5/agreement.html"),
                to(ZhikuActivity.class));

        // Failures are collected rather than thrown, so one broken screen does not hide the rest;
        // each entry pairs the screen's short class name with the throwable.
        List<String> failures = new ArrayList<>();
        for (Intent intent : screens) {
            String name = intent.getComponent().getShortClassName();
            try {
                // The list holds intents, so the class is loaded back from the component name;
                // asSubclass throws if the component is not an Activity.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // setup() drives create, start, postCreate, resume and visible, so layout
                // inflation, theme resolution and view binding all happen here.
                ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
                // Lets the screen's first backend replies and posted delays run while it is
                // resumed, before it is torn down.
                settle();
                // Tearing the screen down also exercises its release code, and it keeps finished
                // screens from accumulating under the next one.
                screen.pause().stop().destroy();
            } catch (Throwable t) {
                failures.add(name + ": " + t);
                t.printStackTrace();
            }
        }
        // The message lists every failure on its own line; the test passes only when the list is
        // empty.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /**
     * The scan screen opens its camera; a preview frame holding a QR code is decoded, its text
     * is shown and the screen opens a user, a group or a PC login.
     */
    @Test
    public void aQrCodeInTheCameraPreviewIsRead() throws Exception {
        AppHost.startBackend();
        AppHost.prepareDevice();
        // A shorter 300 ms duration for every media source; the player still needs some info to
        // accept a source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // Here host is HomeActivity itself, so to() below builds the scan intent from it.
        host = AppHost.open(AppHost.nextStarted(AppHost.launch()), HomeActivity.class);
        ScanQrcodeActivity scan = AppHost.open(to(ScanQrcodeActivity.class), ScanQrcodeActivity.class);
        // the system creates the preview's surface; the camera opens on it and the permission is asked after 500 ms
        SurfaceView preview = scan.findViewById(R.id.preview_view);
        // Robolectric's fake surface holder does not announce a surface on its own. Each
        // registered callback is invoked with the view's holder, as the system would do.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        settle();
        // The opened Camera is held in CameraManager's private camera field, and the test needs
        // that instance to inject a frame; reflection reads it from the singleton.
        Field opened = CameraManager.class.getDeclaredField("camera");
        opened.setAccessible(true);
        Camera camera = (Camera) opened.get(CameraManager.get());
        // The frame must match the preview size the camera was configured with, or the decoder
        // would read the buffer with the wrong stride.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Hands the bytes to the preview callback the scanner registered, as if the camera had
        // delivered a frame.
        shadowOf(camera).invokePreviewCallback(frame("rallerel://user/10002", size.width, size.height));
        // Idles until the decoded text appears as the latest toast, which shows the frame was
        // decoded.
        AppHost.idleUntil(() -> "rallerel://user/10002".equals(ShadowToast.getTextOfLatestToast()));
        // The screen opened after decoding must be one of the three the scan can route to; the
        // failing message names the class actually started.
        String next = AppHost.nextStarted(scan).getComponent().getClassName();
        assertTrue(next, Arrays.asList(PersonDetailActivity.class.getName(), GroupInfoActivity.class.getName(),
                PcLoginConfirmActivity.class.getName()).contains(next));
    }

    /**
     * A landscape NV21 preview frame as the back camera delivers it for the portrait screen: the
     * code, white around it, fills the scan frame once the picture is turned upright.
     */
    private static byte[] frame(String text, int width, int height) throws WriterException {
        // Width and height are swapped because the frame is turned upright for the portrait
        // screen, so the scan rectangle is asked for in upright coordinates.
        Rect rect = CameraManager.get().getFramingRectInPreview(height, width);
        // The code is rendered at exactly the rectangle's size, so each matrix cell maps to one
        // upright pixel inside the scan frame.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, rect.width(), rect.height());
        // NV21 holds a full-resolution Y plane followed by interleaved VU at quarter resolution,
        // so the size is 1.5 bytes per pixel. For example, 640x480 gives 307200 plus 153600, which
        // is 460800 bytes.
        byte[] data = new byte[width * height * 3 / 2];
        // All bytes start at 255, so the Y plane is white everywhere; only Y-plane bytes are
        // changed below.
        Arrays.fill(data, (byte) 255);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Landscape pixel (x, y) lands at upright (height-1-y, x), a 90° clockwise turn,
                // and is then offset into the rectangle. With height 480 and rect.left 100, y = 0
                // gives column 379 and y = 379 gives column 0; x = rect.top gives row 0.
                int column = height - 1 - y - rect.left;
                int row = x - rect.top;
                // The bounds checks leave every pixel outside the code white, giving the quiet
                // zone around it.
                if (column >= 0 && row >= 0 && column < code.getWidth() && row < code.getHeight() && code.get(column, row)) {
                    // A dark module becomes luma 0 at its landscape position x + y·width.
                    data[x + y * width] = 0;
                }
            }
        }
        return data;
    }


    private Intent to(Class<? extends Activity> screen) {
        // An explicit intent to the screen with host as its context; callers add any extras.
        return new Intent(host, screen);
    }

    /** The intent a screen's own factory started from the host. */
    private Intent started(Runnable factory) {
        // The factory calls startActivity on host. getNextStartedActivity then removes and returns
        // that intent, so each call yields the intent its own factory just sent.
        factory.run();
        return shadowOf(host).getNextStartedActivity();
    }

    /** Lets the screen's first backend replies arrive and its short delays pass. */
    private static void settle() {
        // First waits 300 ms of wall time through AppHost, letting replies from the local backend
        // arrive. Then it advances the main looper's clock by a second, so posted delays up to
        // that long run.
        long end = System.currentTimeMillis() + 300;
        AppHost.idleUntil(() -> System.currentTimeMillis() > end);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
