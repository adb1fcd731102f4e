package com.rallerel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.model.NofityEntityNumModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.ui.activity.CommentActivity;
import com.rallerel.ui.activity.HomeActivity;
import com.rallerel.ui.activity.NotifyCommentActivity;
import com.rallerel.ui.activity.NotifyNewFansActivity;
import com.rallerel.ui.activity.PersonDetailActivity;
import com.rallerel.ui.activity.NotifyZanActivity;
import com.rallerel.ui.activity.SystemNoticeActivity;
import com.rallerel.ui.activity.SystemNoticeNeiActivity;
import com.rallerel.ui.activity.TopicDiscussActivity;
import com.rallerel.ui.activity.TopicDiscussionInvitationActivity;
import com.rallerel.ui.activity.WebActivity;
import com.rallerel.ui.fragment.MessageHomeFragment;
import com.rallerel.ui.fragment.NotifyListFragment1;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.zhengying.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The notification jobs on their screens against the backend stand-in, which records a
 * notification when another user acts on one's post or follows one, and seeds a few.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyTest {

    @Before
    public void setUp() {
        AppHost.startBackend();
        AppHost.freshEventBus();
    }

    @After
    public void tearDown() {
        AppHost.quiesce();
        AppHost.freshEventBus();
    }

    /**
     * The message tab's notifications show a badge per category; the like row opens the likes,
     * whose row opens the liked post; once read, the like badge is gone when the tab comes back.
     */
    @Test
    public void countsOpenTheirListAndReadingOneClearsItsBadge() throws Exception {
        AppHost.logIn("13800000001");
        HomeActivity home = AppHost.open(new Intent(AppHost.app(), HomeActivity.class), HomeActivity.class);
        ((BottomNavigationBar) home.findViewById(R.id.navigation)).selectTab(3);
        MessageHomeFragment message = (MessageHomeFragment) home.getFragment(3);
        AppHost.click(message.getView().findViewById(R.id.tab1));
        NotifyListFragment1 notify = AppHost.fragments(home, NotifyListFragment1.class).get(0);
        AppHost.idleUntil(() -> list(notify.getView()).getAdapter().getItemCount() == 1 && badge(notify, 4) != null);
        int likes = Integer.parseInt(badge(notify, 4));
        assertNotNull(badge(notify, 8));

        AppHost.click(notify.getView().findViewById(R.id.v4));
        Intent zanIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(NotifyZanActivity.class.getName(), zanIntent.getComponent().getClassName());
        NotifyZanActivity zan = AppHost.open(zanIntent, NotifyZanActivity.class);
        View row = row(zan, "王芳");
        assertEquals("点赞了您的政英", text(row, R.id.tvContent));
        assertTrue(text(row, R.id.tvNewsContent).startsWith("李明\n今天走访了东城区"));
        AppHost.click(row.findViewById(R.id.vNews));
        Intent detail = shadowOf(zan).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("url").endsWith("h5/news.html?id=1001"));
        // the read is sent without waiting: the backend counts it before the tab comes back
        AppHost.idleUntil(() -> unreadLikes() == likes - 1);

        notify.onResume();
        AppHost.idleUntil(() -> likes == 1 ? badge(notify, 4) == null : String.valueOf(likes - 1).equals(badge(notify, 4)));
    }

    /**
     * A comment on my post comes to me as a comment notification; replying from it reaches the
     * commenter as a notification that quotes the comment.
     */
    @Test
    public void replyingToACommentFromItsNotification() {
        AppHost.logIn("13900001201");
        CommentActivity comment = AppHost.open(new Intent(AppHost.app(), CommentActivity.class)
                .putExtra("id", "1003").putExtra("type", 4).putExtra("text", ""), CommentActivity.class);
        send(comment, "数据标准确实是难点");

        AppHost.logIn("13800000003");
        NotifyCommentActivity notices = open(NotifyCommentActivity.class);
        View row = row(notices, "用户1201");
        assertEquals("数据标准确实是难点", text(row, R.id.tvContent));
        assertEquals("张伟\n城市数字孪生的三个落地难点", text(row, R.id.tvNewsContent));
        AppHost.click(row.findViewById(R.id.tvMessage));
        Intent replyIntent = shadowOf(notices).getNextStartedActivity();
        assertEquals(7, replyIntent.getIntExtra("type", 0));
        assertEquals("用户1201", replyIntent.getStringExtra("name"));
        send(AppHost.open(replyIntent, CommentActivity.class), "欢迎交流");

        AppHost.logIn("13900001201");
        View answer = row(open(NotifyCommentActivity.class), "张伟");
        assertEquals("回复用户1201:欢迎交流", text(answer, R.id.tvContent));
        assertEquals("数据标准确实是难点", text(answer, R.id.tvNewsContent1));
    }

    /** A new fan shows under 新粉丝 with "+关注"; following back from there turns it to "已关注". */
    @Test
    public void followingBackANewFan() {
        AppHost.logIn("13900001302");
        String fanned = AppUtils.getUser().id;
        AppHost.logIn("13900001301");
        PersonDetailActivity page = AppHost.open(PersonDetailActivity.getIntentById(AppHost.app(), fanned), PersonDetailActivity.class);
        // "+ 关注" shows before the page has loaded the person, when a tap does nothing
        AppHost.idleUntil(() -> "用户1302".equals(text(page.getWindow().getDecorView(), R.id.tvName)));
        assertTrue(page.findViewById(R.id.tvAttent).isShown());
        AppHost.click(page.findViewById(R.id.tvAttent));
        AppHost.idleUntil(() -> !page.findViewById(R.id.tvAttent).isShown());

        AppHost.logIn("13900001302");
        NotifyNewFansActivity fans = open(NotifyNewFansActivity.class);
        TextView follow = row(fans, "用户1301").findViewById(R.id.tvAttent);
        assertEquals("+关注", follow.getText().toString());
        AppHost.click(follow);
        AppHost.idleUntil(() -> "已关注".equals(text(row(fans, "用户1301"), R.id.tvAttent)));
    }

    /** An invitation names who invites, and "参与讨论" opens the topic's answer screen. */
    @Test
    public void anInvitationOpensTheTopicDiscussion() {
        AppHost.logIn("13800000001");
        TopicDiscussionInvitationActivity invites = open(TopicDiscussionInvitationActivity.class);
        View row = row(invites, "王芳");
        assertEquals("王芳邀请你参加以下话题讨论", text(row, R.id.tvContent));
        AppHost.click(row.findViewById(R.id.tv_Discuss));
        Intent discuss = shadowOf(invites).getNextStartedActivity();
        assertEquals(TopicDiscussActivity.class.getName(), discuss.getComponent().getClassName());
        assertEquals("1004", discuss.getStringExtra("id"));
        assertEquals("中小学课后服务怎样做得更好？", discuss.getStringExtra("title"));
    }

    /** A system notice opens with its text; a long press and "确定" delete it for good. */
    @Test
    public void aSystemNoticeOpensAndIsDeletedForGood() {
        AppHost.logIn("13800000001");
        SystemNoticeActivity notices = open(SystemNoticeActivity.class);
        View row = row(notices, "欢迎使用政英");
        AppHost.click(row);
        Intent opened = shadowOf(notices).getNextStartedActivity();
        SystemNoticeNeiActivity notice = AppHost.open(opened, SystemNoticeNeiActivity.class);
        assertEquals("欢迎使用政英", text(notice.getWindow().getDecorView(), R.id.tvTitle));
        assertEquals("在这里关注领域、参与话题讨论、收听精品课程。", text(notice.getWindow().getDecorView(), R.id.tNei));

        row.performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认删除通知", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        AppHost.click(dialog.findViewById(R.id.tvSure));
        RecyclerView list = list(notices.getWindow().getDecorView());
        AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 0);

        SystemNoticeActivity again = open(SystemNoticeActivity.class);
        AppHost.idleUntil(() -> again.findViewById(R.id.vEmpty).isShown());
        assertEquals(0, list(again.getWindow().getDecorView()).getAdapter().getItemCount());
    }

    // ---- what the user sees ----

    private static <T extends Activity> T open(Class<T> type) {
        return AppHost.open(new Intent(AppHost.app(), type), type);
    }

    /** Types into the comment screen and sends; the backend's answer shows as a toast. */
    private static void send(CommentActivity screen, String text) {
        int toasts = ShadowToast.shownToastCount();
        ((EditText) screen.findViewById(R.id.etInput)).setText(text);
        AppHost.click(screen.findViewById(R.id.tv_right));
        AppHost.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.recycle);
    }

    private static View row(Activity screen, String name) {
        return AppHost.row(list(screen.getWindow().getDecorView()), name);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The unread likes as the backend now counts them, asked from the test thread. */
    private static int unreadLikes() {
        return AppHost.call(RetrofitUtils.getApi().getPushList(new HttpParam())).dataToObject(NofityEntityNumModel.class).getLikeNum();
    }

    /** The number the badge of category row n (1..8) shows, or null when it shows none. */
    private static String badge(NotifyListFragment1 notify, int n) {
        try {
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list(notify.getView()).getAdapter();
            Field field = adapter.getClass().getDeclaredField("badge" + n);
            field.setAccessible(true);
            Object badge = field.get(adapter);
            if (badge == null) return null;
            Method text = badge.getClass().getDeclaredMethod("getBadgeText");
            text.setAccessible(true);
            return (String) text.invoke(badge);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
