/*
 * Drives the profile, follow, visitor, badge, influence, collection, comment and certification
 * screens end to end under Robolectric, through the app's own activities, adapters and HTTP layer.
 * Each test logs in as a user through AppHost, opens screens from intents and taps views. It then
 * waits with idleUntil or passUntil for asynchronously loaded data before asserting on views,
 * adapter data, toasts, dialogs or started intents. The logged-in user held by AppUtils and the
 * backend are shared across tests, so tests change only users made from this class's mobiles. The
 * private helpers at the bottom turn screens into plain lists of ids, names, texts or ticks, and
 * lay out RecyclerView rows so they can be tapped.
 */
package com.rallerel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PicturePickerActivity;
import com.rallerel.model.BadgeModel;
import com.rallerel.model.EffectDataModel;
import com.rallerel.model.FieldModel;
import com.rallerel.model.MyCommentModel;
import com.rallerel.model.NewsModel;
import com.rallerel.model.NoteModel;
import com.rallerel.model.UserSimModel;
import com.rallerel.retrofit.HttpModel;
import com.rallerel.retrofit.HttpUtils;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.activity.Attestation2Activity;
import com.rallerel.ui.activity.AttestationActivity;
import com.rallerel.ui.activity.AuthCompleteActivity;
import com.rallerel.ui.activity.AuthSelectActivity;
import com.rallerel.ui.activity.BadgeListActivity;
import com.rallerel.ui.activity.ChatActivity;
import com.rallerel.ui.activity.ComplaintActivity;
import com.rallerel.ui.activity.ConcernedActivity;
import com.rallerel.ui.activity.HomeActivity;
import com.rallerel.ui.activity.ImpactRecordActivity;
import com.rallerel.ui.activity.InfluenceActivity;
import com.rallerel.ui.activity.InfoOtherActivity;
import com.rallerel.ui.activity.InfoUpdateActivity;
import com.rallerel.ui.activity.InviteActivity;
import com.rallerel.ui.activity.ListOtherFansActivity;
import com.rallerel.ui.activity.MyCollectionActivity;
import com.rallerel.ui.activity.MyCommentActivity;
import com.rallerel.ui.activity.MyCreationActivity;
import com.rallerel.ui.activity.MyFansActivity;
import com.rallerel.ui.activity.MyFocusActivity;
import com.rallerel.ui.activity.MyZanActivity;
import com.rallerel.ui.activity.NoteListActivity;
import com.rallerel.ui.activity.ObtainInfluenceActivity;
import com.rallerel.ui.activity.PersonAllSearchActivityActivity;
import com.rallerel.ui.activity.PersonDetailActivity;
import com.rallerel.ui.activity.UpdateAttestationActivity;
import com.rallerel.ui.activity.VisitorListActivity;
import com.rallerel.ui.dialog.ShareDialog1;
import com.rallerel.ui.dialog.ShareDialog1Icon;
import com.rallerel.ui.fragment.MyFragment;
import com.rallerel.ui.fragment.OtherCreationListFragment;
import com.rallerel.ui.widgets.InfoRowView;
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

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile and social-graph jobs on their screens against the backend stand-in. The
 * backend lives for the whole JVM and other areas' tests read the seed users, so every follow, visit
 * or change here is made by and on users of this class's own mobiles (1360000xxxx); seed users are
 * only looked at.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest {

    /**
     * Runs before every test: the backend is started and the event bus is renewed, so no test
     * begins with the bus a previous test left behind.
     */
    @Before
    public void setUp() {
        AppHost.startBackend();
        AppHost.freshEventBus();
    }

    @After
    public void tearDown() {
        // Pending work is quiesced before the bus is renewed, so work still queued by this test's
        // screens runs against the bus they were using and not the next test's.
        AppHost.quiesce();
        AppHost.freshEventBus();
    }

    /**
     * Another user's page shows the header, counters, badges earned and posts; the
     * 原创 filter drops reposts; the info centre and the avatar open their screens.
     */
    @Test
    public void aUsersPageShowsHeaderBadgesAndPostsWithTheOriginalFilter() {
        // The viewer is one of this class's users; the seed user 10002 is only viewed, never
        // followed or changed.
        AppHost.logIn("13600000101");
        PersonDetailActivity page = profile("10002");
        assertEquals("教师", text(page, R.id.tvJob));
        assertEquals("“教书育人”", text(page, R.id.tvSign));
        assertEquals("2", text(page, R.id.tvAttNum2));
        assertEquals("粉丝", text(page, R.id.tvAttTip1));
        assertTrue(page.findViewById(R.id.tvAttent).isShown());
        // Badges arrive after the header, so the test waits for badge03 to become visible; badge04
        // is expected to stay GONE, because that badge is not earned.
        AppHost.idleUntil(() -> page.findViewById(R.id.badge03).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.badge04).getVisibility());

        // The first OtherCreationListFragment on the page is the unfiltered list whose count
        // pdText reports.
        OtherCreationListFragment all = AppHost.fragments(page, OtherCreationListFragment.class).get(0);
        // Three posts must load before the count label is checked, since pdText is expected to
        // read 全部(3) only once the list is filled.
        AppHost.idleUntil(() -> newsIds(all).size() == 3);
        assertEquals("全部(3)", text(page, R.id.pdText));
        // pdXuan opens a popup; row 1 of its list is the filter option, and after it the list
        // drops from three posts to two, post 1008 being the one removed.
        AppHost.click(page.findViewById(R.id.pdXuan));
        AppHost.click(row(latestPopupList(), 1));
        AppHost.idleUntil(() -> newsIds(all).size() == 2);
        assertFalse(newsIds(all).contains("1008"));

        // The started intent is taken from the profile page, because the tap that started it was
        // made there.
        AppHost.click(page.findViewById(R.id.vInfoCenter));
        InfoOtherActivity info = AppHost.open(shadowOf(page).getNextStartedActivity(), InfoOtherActivity.class);
        assertEquals("王芳", ((InfoRowView) info.findViewById(R.id.vName)).getText());
        assertEquals("教育、文化", ((InfoRowView) info.findViewById(R.id.vFields)).getText());
        // The avatar tap must start the external picture preview, not another profile screen.
        AppHost.click(page.findViewById(R.id.ivIcon));
        assertEquals(PictureExternalPreviewActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Following from a page shows the followed state and puts each user in the
     * other's lists; the fan follows back from 粉丝 (互相关注); unfollowing takes it back.
     */
    @Test
    public void followingFromAPageFillsBothListsAndUnfollowingEmptiesThem() {
        // newUser logs in as the user to be followed, so the backend knows that user; the follower
        // must log in afterwards, because newUser leaves the new user logged in.
        String b = newUser("13600000202");
        AppHost.logIn("13600000201");
        PersonDetailActivity page = profile(b);
        // After the tap, the followed block vAttedParent replaces the tvAttent button; waiting on
        // it means the server has answered.
        AppHost.click(page.findViewById(R.id.tvAttent));
        AppHost.idleUntil(() -> page.findViewById(R.id.vAttedParent).isShown());
        assertFalse(page.findViewById(R.id.tvAttent).isShown());
        // ConcernedActivity lists the logged-in user's follows, so its row 0 must be the user just
        // followed.
        ConcernedActivity following = open(ConcernedActivity.class);
        assertEquals("用户0202", userNames(following).get(0));
        // tvAttNum1 on the followed user's page opens that user's fan list, which must hold the
        // follower alone.
        AppHost.click(page.findViewById(R.id.tvAttNum1));
        ListOtherFansActivity fansOfB = AppHost.open(shadowOf(page).getNextStartedActivity(), ListOtherFansActivity.class);
        assertEquals("[用户0201]", userNames(fansOfB).toString());

        // As the followed user, row 0 of the fan list offers + 关注; after the tap the same TextView
        // must change to 互相关注, because the follow is now mutual.
        AppHost.logIn("13600000202");
        MyFansActivity fans = open(MyFansActivity.class);
        TextView followBack = userRow(fans, 0).findViewById(R.id.tvAttent);
        assertEquals("+ 关注", followBack.getText().toString());
        AppHost.click(followBack);
        AppHost.idleUntil(() -> "互相关注".equals(followBack.getText().toString()));

        // Back as the first user, the page is reopened so that the header is loaded anew after the
        // follow-back.
        AppHost.logIn("13600000201");
        PersonDetailActivity again = profile(b);
        AppHost.idleUntil(() -> again.findViewById(R.id.vAttedParent).isShown());
        assertEquals("1", text(again, R.id.tvAttNum2));
        // vSelected unfollows; the test waits for tvAttent to come back, then the follow list must
        // show its vEmpty view.
        AppHost.click(again.findViewById(R.id.vSelected));
        AppHost.idleUntil(() -> again.findViewById(R.id.tvAttent).isShown());
        ConcernedActivity none = open(ConcernedActivity.class);
        AppHost.idleUntil(() -> none.findViewById(R.id.vEmpty).isShown());
    }

    /** Following oneself is refused; a logged-out tap opens login instead. */
    @Test
    public void followingOneselfIsRefusedAndLoggedOutOpensLogin() {
        // The user is made first and then logged out, so the page opens with nobody logged in and
        // the follow tap must start the login screen.
        String me = newUser("13600000301");
        AppUtils.logout();
        PersonDetailActivity page = profile(me);
        AppHost.click(page.findViewById(R.id.tvAttent));
        assertEquals("com.rallerel.ui.activity.PhoneLoginActivity",
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // the header of one's own page has no follow button; the list rows call the same API
        AppHost.logIn("13600000301");
        // The API is called directly with the user's own id and type 0; the callback is empty
        // because refusal is checked through the toast text.
        HttpUtils.focusUser(me, 0, model -> { });
        AppHost.idleUntil(() -> "不能关注自己".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The 我 tab shows my name and counts after a visitor followed me; the likes dialog;
     * 访客 lists the visitor with today's count; logged out, the header is the placeholder.
     */
    @Test
    public void myTabShowsMyCountsAndVisitors() {
        // The visitor both opens the page and follows it, so the owner gains one visit and one
        // fan.
        String a = newUser("13600000401");
        AppHost.logIn("13600000402");
        PersonDetailActivity visit = profile(a);
        AppHost.click(visit.findViewById(R.id.tvAttent));
        AppHost.idleUntil(() -> visit.findViewById(R.id.vAttedParent).isShown());

        AppHost.logIn("13600000401");
        // Tab 4 is selected before getFragment(4) is read, and the test waits until the visit
        // count shows 1, which means the tab's data has loaded.
        HomeActivity home = open(HomeActivity.class);
        ((BottomNavigationBar) home.findViewById(R.id.navigation)).selectTab(4);
        MyFragment my = (MyFragment) home.getFragment(4);
        AppHost.idleUntil(() -> "1".equals(text(my.getView(), R.id.tvVisitNum)));
        assertEquals("用户0401", text(my.getView(), R.id.tvName));
        assertEquals("1", text(my.getView(), R.id.tvFanNum));
        assertEquals("0", text(my.getView(), R.id.tvFocusNum));
        // The check looks at both the latest dialog and its tvNum, because until the likes dialog
        // shows there may be no dialog, or one without that view.
        AppHost.click(my.getView().findViewById(R.id.vZanNum));
        AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvNum) != null);
        assertEquals("共获得 0 个赞", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvNum));

        // The visitor list is started from HomeActivity, since MyFragment lives in it.
        AppHost.click(my.getView().findViewById(R.id.vVisitor));
        VisitorListActivity visitors = AppHost.open(shadowOf(home).getNextStartedActivity(), VisitorListActivity.class);
        assertEquals("[用户0402]", userNames(visitors).toString());
        // The day's count is read on its own after the list loads; it is expected to read 今日1个访客.
        AppHost.idleUntil(() -> "今日1个访客".equals(text(visitors, R.id.tvCount)));

        // After logout the same fragment must show the placeholder name, and the fan count goes
        // back to 0; the test waits for the name because the change is not assumed to be
        // immediate.
        AppUtils.logout();
        AppHost.idleUntil(() -> "登录政英，体验更多功能".equals(text(my.getView(), R.id.tvName)));
        assertEquals("0", text(my.getView(), R.id.tvFanNum));
    }

    /** My page's cover → 切换背景 → pick an image → uploaded and stored as my cover. */
    @Test
    public void changingMyCoverUploadsThePickedImage() throws Exception {
        // The gallery image is written before any screen opens, so the picker has a picture to
        // list.
        galleryImage();
        // newUser leaves this user logged in, so the profile opened next is the user's own page,
        // which offers the cover dialog.
        String me = newUser("13600000501");
        PersonDetailActivity page = profile(me);
        // ivBg opens a dialog; row 0 of its recycler is the 切换背景 entry, and that entry starts the
        // image picker.
        AppHost.click(page.findViewById(R.id.ivBg));
        AppHost.click(row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler), 0));
        pickImage(page);
        AppHost.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only the prefix and the .png ending are checked, because the rest of the stored URL is a
        // file name the upload generates.
        String cover = AppUtils.getUser().coverUrl;
        assertTrue(cover, cover.startsWith("http://127.0.0.1:8787/files/") && cover.endsWith(".png"));
    }

    /** A user who takes messages from anyone shows 私信, which opens the chat; others don't. */
    @Test
    public void messageButtonOpensTheChatWhereTheUserTakesMessages() {
        // The viewer is a class user, and the seed users 10004 and 10002 are only viewed.
        AppHost.logIn("13600000601");
        PersonDetailActivity open = profile("10004");
        assertTrue(open.findViewById(R.id.tvMessage).isShown());
        AppHost.click(open.findViewById(R.id.tvMessage));
        Intent chat = shadowOf(open).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The started intent's extras are compared as text with those ChatActivity.getIntent
        // builds for user 10004 and 1, so any change to the extras the button sends shows up here.
        assertEquals(ChatActivity.getIntent(open, "10004", 1).getExtras().toString(), chat.getExtras().toString());
        assertFalse(profile("10002").findViewById(R.id.tvMessage).isShown());
    }

    /** Another user's page → 更多 → 投诉 → a reason and a description are sent; the done panel shows. */
    @Test
    public void reportingAUserFromHisPageSendsTheComplaint() {
        // start runs first, so the init data the screens read is stored before the complaint flow
        // needs it.
        start();
        String b = newUser("13600000702");
        AppHost.logIn("13600000701");
        PersonDetailActivity page = profile(b);
        AppHost.click(page.findViewById(R.id.ivMore));
        // The wait holds until the latest dialog is a showing ShareDialog1, not merely any dialog.
        AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog1 && ShadowDialog.getLatestDialog().isShowing());
        // Row 2 of recycler2 is the 投诉 entry; the intent it starts must carry type 3.
        AppHost.click(row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler2), 2));
        Intent report = shadowOf(page).getNextStartedActivity();
        assertEquals(3, report.getIntExtra("type", 0));
        ComplaintActivity complaint = AppHost.open(report, ComplaintActivity.class);
        // A reason is chosen (row 0) and a description entered before submitting; passUntil is
        // used because the done panel appears only after delayed work runs.
        AppHost.click(row(complaint.findViewById(R.id.recycle), 0));
        ((EditText) complaint.findViewById(R.id.etInput)).setText("反复发送骚扰私信");
        AppHost.click(complaint.findViewById(R.id.btSubmit));
        passUntil(() -> complaint.findViewById(R.id.tvComplete).isShown());
        // Once the done panel shows, the submit button is expected to read 确定.
        assertEquals("确定", text(complaint, R.id.btSubmit));
    }

    /** A user's page → search → the key finds only his posts that match, in each tab. */
    @Test
    public void searchingAUsersPostsFindsTheMatchingOnes() {
        // The searched user 10003 is a seed user who is only read.
        AppHost.logIn("13600000801");
        PersonDetailActivity page = profile("10003");
        AppHost.click(page.findViewById(R.id.ivSearch));
        // The input lives inside vSearchss in the dialog the search icon opened; firing
        // IME_ACTION_SEARCH on it stands in for the keyboard's search key.
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.vSearchss).findViewById(R.id.etInput);
        input.setText("数字");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent search = shadowOf(page).getNextStartedActivity();
        PersonAllSearchActivityActivity results = AppHost.open(search, PersonAllSearchActivityActivity.class);
        // Tab 0 must hold only post 1003 for the key 数字, and tab 4 must show its empty view.
        Fragment all = tab(results, 0);
        AppHost.idleUntil(() -> newsIds(all).equals(List.of("1003")));
        Fragment zhengying = tab(results, 4);
        AppHost.idleUntil(() -> zhengying.getView().findViewById(R.id.vEmpty).isShown());
    }

    /** 我的关注 lists the people, topics and fields I follow. */
    @Test
    public void myFollowsListPeopleTopicsAndFields() {
        // The follows are made through the API rather than through screens, because only the list
        // screen is under test here.
        String b = newUser("13600000902");
        AppHost.logIn("13600000901");
        call(RetrofitUtils.getApi().followUser(param("targetUserId", b, "type", 0)));
        call(RetrofitUtils.getApi().topicAttention(param("id", "1004", "type", 1)));
        call(RetrofitUtils.getApi().attentionField(param("id", 202, "type", 1)));
        // The topic 1004 and field 202 are seed data, so the finally block takes both follows back
        // even when an assertion fails; the followed user belongs to this class and is left
        // followed.
        try {
            MyFocusActivity focus = open(MyFocusActivity.class);
            // Tab 0 lists people, tab 1 topics (read as NewsModel ids) and tab 2 fields, whose
            // single item must be named 公益.
            Fragment people = tab(focus, 0);
            AppHost.idleUntil(() -> userNames(people).equals(List.of("用户0902")));
            Fragment topics = tab(focus, 1);
            AppHost.idleUntil(() -> newsIds(topics).equals(List.of("1004")));
            Fragment fields = tab(focus, 2);
            AppHost.idleUntil(() -> adapter(fields.getView()).getData().size() == 1);
            assertEquals("公益", ((FieldModel) adapter(fields.getView()).getData().get(0)).name);
        } finally {
            call(RetrofitUtils.getApi().topicAttention(param("id", "1004", "type", 0)));
            call(RetrofitUtils.getApi().attentionField(param("id", 202, "type", 0)));
        }
    }

    /** 我的创作 lists my posts, and a tab only its kind. */
    @Test
    public void myCreationsListMyPostsByTab() {
        // A seed user's creations are only read: all of them come in the order 1003, 1005, and tab
        // 2 holds only 1003.
        AppHost.logIn("13800000003");
        MyCreationActivity creations = open(MyCreationActivity.class);
        Fragment all = tab(creations, 0);
        AppHost.idleUntil(() -> newsIds(all).equals(List.of("1003", "1005")));
        Fragment articles = tab(creations, 2);
        AppHost.idleUntil(() -> newsIds(articles).equals(List.of("1003")));
    }

    /** What I collected and what I liked, each in its own list and tab. */
    @Test
    public void myCollectionsAndLikesListWhatIMarked() {
        // Collecting 1005 and liking 1003 (type 4) are undone with status 0 in finally, because
        // both are seed posts other tests read.
        AppHost.logIn("13600001001");
        call(RetrofitUtils.getApi().collection(param("id", "1005", "status", 1)));
        call(RetrofitUtils.getApi().zan(param("id", "1003", "type", 4, "status", 1)));
        try {
            MyCollectionActivity collected = open(MyCollectionActivity.class);
            Fragment all = tab(collected, 0);
            AppHost.idleUntil(() -> newsIds(all).equals(List.of("1005")));
            // Tab 2 holds only 1003 in the creations test, so with only 1005 collected it must
            // show its empty view.
            Fragment articles = tab(collected, 2);
            AppHost.idleUntil(() -> articles.getView().findViewById(R.id.vEmpty).isShown());
            Fragment likes = tab(open(MyZanActivity.class), 0);
            AppHost.idleUntil(() -> newsIds(likes).equals(List.of("1003")));
        } finally {
            call(RetrofitUtils.getApi().collection(param("id", "1005", "status", 0)));
            call(RetrofitUtils.getApi().zan(param("id", "1003", "type", 4, "status", 0)));
        }
    }

    /** 笔记 lists my notes a page at a time, each once. */
    @Test
    public void myNotesComeAPageAtATimeEachOnce() {
        // The seed user has two notes; the first load is awaited before the page size is cut to 1
        // and the list is refreshed.
        AppHost.logIn("13800000001");
        NoteListActivity notes = open(NoteListActivity.class);
        BaseQuickAdapter<?, ?> list = adapter(notes.getWindow().getDecorView());
        passUntil(() -> list.getData().size() == 2);
        notes.setPageSize(1);
        notes.refresh();
        // No single view change marks the end of the paged reload, so time is let pass until 1.5 s
        // of wall clock has gone by, in steps that each advance the looper by 200 ms.
        long settled = System.currentTimeMillis() + 1500;
        passUntil(() -> System.currentTimeMillis() > settled);
        // With a page size of 1, the two notes come one per page; the list must end as exactly 801
        // then 802, with no note repeated across pages.
        assertEquals(List.of("801", "802"), list.getData().stream().map(n -> ((NoteModel) n).id).collect(Collectors.toList()));
    }

    /** 我的评论 lists my comments by tab; those selected (by the row or its box) are deleted; 清空 removes the rest. */
    @Test
    public void myCommentsAreListedDeletedAndCleared() {
        AppHost.logIn("13600001101");
        // Three comments are made: one on 1003 and two on 1005, and they are listed newest first,
        // so tab 0 reads 受教了, 学习了, 写得好.
        call(RetrofitUtils.getApi().comment(param("id", "1003", "type", 4, "content", "写得好")));
        call(RetrofitUtils.getApi().comment(param("id", "1005", "type", 4, "content", "学习了")));
        call(RetrofitUtils.getApi().comment(param("id", "1005", "type", 4, "content", "受教了")));
        MyCommentActivity comments = open(MyCommentActivity.class);
        Fragment all = tab(comments, 0);
        AppHost.idleUntil(() -> commentTexts(all).equals(List.of("受教了", "学习了", "写得好")));
        Fragment articles = tab(comments, 2);
        // Tab 2 holds only the comment on 1003, matching the tab that holds 1003 alone in the
        // creations test.
        AppHost.idleUntil(() -> commentTexts(articles).equals(List.of("写得好")));
        // The test goes back to tab 0, so the edit controls act on the list of all comments.
        tab(comments, 0);

        // tv_right enters the select mode; row 0 is selected by tapping the row and row 1 by its
        // ivCheck, giving true, true, false.
        AppHost.click(comments.findViewById(R.id.tv_right));
        AppHost.click(row(all.getView().findViewById(R.id.recycle), 0));
        AppHost.click(row(all.getView().findViewById(R.id.recycle), 1).findViewById(R.id.ivCheck));
        assertEquals(List.of(true, true, false), commentBoxes(all));
        // tvSelect ticks every row; unticking row 2 then leaves the two newest selected, so
        // deleting them leaves only 写得好.
        AppHost.click(comments.findViewById(R.id.tvSelect));
        assertEquals(List.of(true, true, true), commentBoxes(all));
        AppHost.click(row(all.getView().findViewById(R.id.recycle), 2).findViewById(R.id.ivCheck));
        assertEquals(List.of(true, true, false), commentBoxes(all));
        AppHost.click(comments.findViewById(R.id.vDelete));
        AppHost.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && commentTexts(all).equals(List.of("写得好")));
        // Select mode is entered again for 清空, which asks for confirmation through tvSure before
        // every remaining comment is removed.
        AppHost.click(comments.findViewById(R.id.tv_right));
        AppHost.click(comments.findViewById(R.id.vClear));
        AppHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        AppHost.idleUntil(() -> all.getView().findViewById(R.id.vEmpty).isShown());
        assertEquals("评论已清空", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A new fan adds to my influence: today's value in the 7-day chart, the record,
     * and the tasks with their progress.
     */
    @Test
    public void influenceShowsTheGainOfANewFan() {
        // One class user follows another through the API, and then the followed user's influence
        // is viewed.
        String b = newUser("13600001202");
        AppHost.logIn("13600001201");
        call(RetrofitUtils.getApi().followUser(param("targetUserId", b, "type", 0)));
        AppHost.logIn("13600001202");
        InfluenceActivity influence = open(InfluenceActivity.class);
        // textView60 must read 3, the same value the 被关注 record carries below.
        assertEquals("3", text(influence, R.id.textView60));
        // The last label of the 7-day chart is today's day of the month plus 日, padded to two
        // digits by dd, for example 05日 on the fifth.
        AppHost.idleUntil(() -> text(influence, R.id.tv7).equals(new SimpleDateFormat("dd").format(new Date()) + "日"));

        // vDetail opens the records, where the single entry must be 被关注 with an effect value of 3.
        AppHost.click(influence.findViewById(R.id.vDetail));
        ImpactRecordActivity records = AppHost.open(shadowOf(influence).getNextStartedActivity(), ImpactRecordActivity.class);
        BaseQuickAdapter<?, ?> list = adapter(records.getWindow().getDecorView());
        AppHost.idleUntil(() -> list.getData().size() == 1);
        assertEquals("被关注", ((EffectDataModel) list.getData().get(0)).getName());
        assertEquals(3, ((EffectDataModel) list.getData().get(0)).getEffectValue());

        // The task screen shows that task's progress as 0/3, its reward as 3/次 and a 去完成 button.
        AppHost.click(influence.findViewById(R.id.button));
        ObtainInfluenceActivity tasks = AppHost.open(shadowOf(influence).getNextStartedActivity(), ObtainInfluenceActivity.class);
        AppHost.idleUntil(() -> "0/3".equals(text(tasks, R.id.tvNamenum)));
        assertEquals("3/次", text(tasks, R.id.tv_GZ));
        assertEquals("去完成", text(tasks, R.id.v7_Button));
    }

    /**
     * A badge earned (a first fan) is worn from its card and then shows on my rows in others'
     * lists; one not earned cannot be worn.
     */
    @Test
    public void anEarnedBadgeIsWornAndShowsOnMyRows() {
        // start stores the init data first; then one class user follows the other, which earns the
        // followed user a badge.
        start();
        String b = newUser("13600001302");
        AppHost.logIn("13600001301");
        call(RetrofitUtils.getApi().followUser(param("targetUserId", b, "type", 0)));
        AppHost.logIn("13600001302");
        BadgeListActivity badges = open(BadgeListActivity.class);
        BaseQuickAdapter<?, ?> list = adapter(badges.getWindow().getDecorView());
        // Six badges are listed; index 1 is the one earned by the first fan, and it is worn
        // through tvBadge in its card dialog.
        passUntil(() -> list.getData().size() == 6);
        assertTrue(((BadgeModel) list.getData().get(1)).isObtain());
        AppHost.click(row(badges.findViewById(R.id.recycle), 1));
        AppHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvBadge));
        passUntil(() -> ((BadgeModel) list.getData().get(1)).isWear());

        // Badge 0 is not earned, so its wear button only shows the 暂无当前徽章 toast.
        AppHost.click(row(badges.findViewById(R.id.recycle), 0));
        AppHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvBadge));
        assertEquals("暂无当前徽章", ShadowToast.getTextOfLatestToast());

        // As the follower, row 0 of the follow list is the badge wearer, and its bage_imgae must
        // be shown.
        AppHost.logIn("13600001301");
        ConcernedActivity following = open(ConcernedActivity.class);
        assertTrue(userRow(following, 0).findViewById(R.id.bage_imgae).isShown());
    }

    /** A badge's card opens the share sheet with its picture even when the picture cannot be saved on the device. */
    @Test
    public void aBadgeIsSharedWhenItsPictureCannotBeSaved() throws Exception {
        AppHost.logIn("13600001311");
        // A plain file named testpics is made at the top of external storage before the badges
        // open; the test expects saving the badge picture to fail because of it, while the share
        // dialog must still appear. assertTrue also fails if the file is already there, since
        // createNewFile then answers false.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "testpics").createNewFile());
        BadgeListActivity badges = open(BadgeListActivity.class);
        passUntil(() -> adapter(badges.getWindow().getDecorView()).getData().size() == 6);
        AppHost.click(row(badges.findViewById(R.id.recycle), 0));
        AppHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.ivShare));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog1Icon);
    }

    /** 邀请好友 shows the QR code of my invitation link. */
    @Test
    public void inviteShowsTheQrCodeOfMyLink() {
        AppHost.logIn("13600001401");
        InviteActivity invite = open(InviteActivity.class);
        // The QR image is made asynchronously, so the test waits until the ImageView has a
        // drawable.
        AppHost.idleUntil(() -> ((ImageView) invite.findViewById(R.id.ivQrcode)).getDrawable() != null);
    }

    /**
     * 认证 from my profile: the organisation form (SMS code), three documents and the
     * agreement are sent and wait for review; 认证 shows the application, and 修改 sends a changed one.
     */
    @Test
    public void organisationCertificationIsSubmittedThenChanged() throws Exception {
        // start stores the init data and galleryImage puts a picture in place before the form's
        // pickers run.
        start();
        galleryImage();
        AppHost.logIn("13600001501");
        InfoUpdateActivity info = open(InfoUpdateActivity.class);
        AppHost.click(info.findViewById(R.id.vIdStatus));
        AttestationActivity form = AppHost.open(shadowOf(info).getNextStartedActivity(), AttestationActivity.class);
        // certify answers the intent started after submission, and that intent must open
        // AuthCompleteActivity.
        AuthCompleteActivity done = AppHost.open(certify(form, "市社区服务中心"), AuthCompleteActivity.class);
        // The 完成 button is found by its text; after it, the user's authStatus must become 1 and
        // InfoUpdateActivity must be started.
        AppHost.click(find(done.getWindow().getDecorView(), "完成"));
        AppHost.idleUntil(() -> AppUtils.getUser().authStatus == 1);
        assertEquals(InfoUpdateActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());

        // AuthSelectActivity shows the submitted organisation name; ASbut there opens the phone
        // check that leads to the changed form.
        AuthSelectActivity select = open(AuthSelectActivity.class);
        AppHost.idleUntil(() -> "市社区服务中心".equals(text(select, R.id.tvName)));
        AppHost.click(select.findViewById(R.id.ASbut));
        UpdateAttestationActivity check = AppHost.open(shadowOf(select).getNextStartedActivity(), UpdateAttestationActivity.class);
        ((EditText) check.findViewById(R.id.etPhone)).setText("13600001501");
        ((EditText) check.findViewById(R.id.etCode)).setText(AppHost.smsCode(check, "13600001501"));
        // The check screen's own ASbut starts a fresh AttestationActivity, which certify fills
        // with the changed name; AuthSelectActivity must then show that new name.
        certify(AppHost.open(startedBy(check, R.id.ASbut), AttestationActivity.class), "市社区服务中心（分部）");
        AuthSelectActivity changed = open(AuthSelectActivity.class);
        AppHost.idleUntil(() -> "市社区服务中心（分部）".equals(text(changed, R.id.tvName)));
    }

    // ---- arranging ----

    /** The launcher, then Home (the start stores the init data the screens read). */
    private static HomeActivity start() {
        // prepareDevice runs before launch; the launcher's next start is opened as HomeActivity,
        // and ClassNotFoundException is rethrown as AssertionError so callers need no throws
        // clause.
        AppHost.prepareDevice();
        try {
            return AppHost.open(AppHost.nextStarted(AppHost.launch()), HomeActivity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Arguments are read as key, value pairs, for example param("id", "1004", "type", 1) gives
     * id=1004 and type=1; a key that is not a String throws ClassCastException, and an odd count
     * throws on the missing value.
     */
    private static HttpParam param(Object... pairs) {
        HttpParam param = new HttpParam();
        for (int i = 0; i < pairs.length; i += 2) param.put((String) pairs[i], pairs[i + 1]);
        return param;
    }

    /** Sends a call as the app does and waits for its success. */
    private static void call(Observable<HttpModel> api) {
        // A one-element array lets the lambda record completion; the callback fails the test with
        // the server's msg when success() is false.
        boolean[] done = new boolean[1];
        RxManager.http(api, false, model -> {
            assertTrue(model.msg, model.success());
            done[0] = true;
        });
        AppHost.idleUntil(() -> done[0]);
    }

    /** An image in the device's gallery folder, for the picker. */
    private static void galleryImage() throws Exception {
        // mkdirs' result is not checked, since the folder may already exist; each call rewrites
        // photo.png.
        File dcim = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dcim, "photo.png"))) {
            // A 40×20 ARGB bitmap is written as PNG; PNG is lossless, so the quality argument of
            // 100 does not change the output.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Fills the organisation form with a fresh SMS code, then the documents and the agreement; answers the screen started next. */
    private static Intent certify(AttestationActivity form, String name) throws Exception {
        // The mobile is the logged-in user's, so a user must be logged in before certify; the SMS
        // code is fetched for that same number.
        String mobile = AppUtils.getUser().mobile;
        ((EditText) form.findViewById(R.id.organizationName)).setText(name);
        ((EditText) form.findViewById(R.id.information)).setText("社区公共服务");
        ((EditText) form.findViewById(R.id.etName)).setText("周主任");
        ((EditText) form.findViewById(R.id.etPhone)).setText(mobile);
        ((EditText) form.findViewById(R.id.etCode)).setText(AppHost.smsCode(form, mobile));
        ((EditText) form.findViewById(R.id.etEmail)).setText("center@example.cn");
        // btCommit starts the document screen only after the backend answers, which is why
        // startedBy is used.
        Attestation2Activity docs = AppHost.open(startedBy(form, R.id.btCommit), Attestation2Activity.class);
        // The three slots are picked in order; each click starts a picker, which pickImage answers
        // with the first image.
        for (int slot : new int[]{R.id.vImageSelect1, R.id.vImageSelect2, R.id.vImageSelect3}) {
            AppHost.click(docs.findViewById(slot));
            pickImage(docs);
        }
        // each pick uploads every document picked so far again, all at once: each of the three has to come back
        for (String path : new String[]{"absolutePath1", "absolutePath2", "absolutePath3"}) {
            // absolutePath1 to absolutePath3 are private fields of the document screen, read
            // through reflection; the wait ends when each one has been set, and
            // IllegalAccessException is rethrown as AssertionError.
            Field uploaded = Attestation2Activity.class.getDeclaredField(path);
            uploaded.setAccessible(true);
            AppHost.idleUntil(() -> {
                try {
                    return uploaded.get(docs) != null;
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            });
        }
        ((CheckBox) docs.findViewById(R.id.vCheckBox)).setChecked(true);
        return startedBy(docs, R.id.Submission);
    }

    /**
     * Taps a button whose screen starts the next one once the backend answers. Every screen's starts
     * go on one list, newest last, and nextStarted takes the newest as soon as the list is not empty:
     * it is emptied first (of the pickers' starts, say) so that the start answered is this tap's.
     */
    private static Intent startedBy(Activity screen, int button) {
        shadowOf(screen).clearNextStartedActivities();
        AppHost.click(screen.findViewById(button));
        return AppHost.nextStarted(screen);
    }

    /** The picker the screen just started: the first image is picked and comes back to the screen. */
    private static void pickImage(Activity screen) {
        // The same intent that started the picker is handed back to receiveResult, so the screen
        // gets the result for the request it made.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        PicturePickerActivity picker = AppHost.open(pick, PicturePickerActivity.class);
        // Clicking item 0 of the picker's first ListView chooses the first listed image; the
        // picker's result code and result intent are then delivered to the screen.
        find(picker.getWindow().getDecorView(), ListView.class).performItemClick(null, 0, 0);
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Logs a new user in once (so the backend has it) and answers its id. */
    private static String newUser(String mobile) {
        // The user stays logged in afterwards, so callers log in as someone else when they need
        // to.
        AppHost.logIn(mobile);
        return AppUtils.getUser().id;
    }

    // ---- what the user does and sees ----

    private static <T extends Activity> T open(Class<T> type) {
        // The intent is built on the application context, not on another activity.
        return AppHost.open(new Intent(AppHost.app(), type), type);
    }

    /** A user's page, once its header has loaded. */
    private static PersonDetailActivity profile(String id) {
        // The null check keeps the condition from throwing before tvName exists; the wait ends
        // once the name text is non-empty, which marks that the header has loaded.
        PersonDetailActivity page = AppHost.open(PersonDetailActivity.getIntentById(AppHost.app(), id), PersonDetailActivity.class);
        AppHost.idleUntil(() -> page.findViewById(R.id.tvName) != null && !text(page, R.id.tvName).isEmpty());
        return page;
    }

    /**
     * Reads through the window's decor view, so views outside the content layout are found too.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * The view must be a TextView, otherwise a ClassCastException is thrown; a missing id throws
     * NullPointerException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view showing this text. */
    private static View find(View root, String text) {
        // Depth-first, in child order; the first TextView whose whole text equals the given text
        // is answered, and null when none does.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The root itself counts; otherwise the first match found depth-first in child order is
     * answered, or null.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Items are read as NewsModel, in the adapter's order, so the assertions also check the order
     * of the list.
     */
    private static List<String> newsIds(Fragment list) {
        List<String> ids = new ArrayList<>();
        for (Object item : adapter(list.getView()).getData()) ids.add(((NewsModel) item).newId);
        return ids;
    }

    /** The names in a user list screen, once its first page has loaded. */
    private static List<String> userNames(Activity screen) {
        // Waits for a non-empty first page, so it cannot be used on a list expected to stay empty;
        // items may be either UserSimModel or UserModel.
        BaseQuickAdapter<?, ?> adapter = adapter(screen.getWindow().getDecorView());
        AppHost.idleUntil(() -> !adapter.getData().isEmpty());
        List<String> names = new ArrayList<>();
        for (Object item : adapter.getData()) {
            names.add(item instanceof UserSimModel ? ((UserSimModel) item).showUserName : ((com.rallerel.model.UserModel) item).showUserName);
        }
        return names;
    }

    /**
     * Unlike the Activity version, this does not wait, so callers wrap it in idleUntil.
     */
    private static List<String> userNames(Fragment list) {
        List<String> names = new ArrayList<>();
        for (Object item : adapter(list.getView()).getData()) names.add(((UserSimModel) item).showUserName);
        return names;
    }

    /**
     * Answers each MyCommentModel's content in list order; like newsIds it does not wait.
     */
    private static List<String> commentTexts(Fragment list) {
        List<String> texts = new ArrayList<>();
        for (Object item : adapter(list.getView()).getData()) texts.add(((MyCommentModel) item).content);
        return texts;
    }

    /** Whether each comment row's box shows its mark, laid out anew. */
    private static List<Boolean> commentBoxes(Fragment list) {
        // Each row is laid out again through row before its ivCheck is read, so the ticks reflect
        // the adapter's current state.
        List<Boolean> ticks = new ArrayList<>();
        for (int i = 0; i < adapter(list.getView()).getData().size(); i++) {
            ticks.add(AppHost.ticked(row(list.getView().findViewById(R.id.recycle), i).findViewById(R.id.ivCheck)));
        }
        return ticks;
    }

    private static View userRow(Activity screen, int position) {
        // userNames is called only for its wait on the first page, so that the row exists when it
        // is looked up.
        userNames(screen);
        return row(screen.findViewById(R.id.recycle), position);
    }

    /**
     * Assumes the root holds a RecyclerView with id recycle whose adapter is a BaseQuickAdapter;
     * otherwise the cast throws.
     */
    private static BaseQuickAdapter<?, ?> adapter(View root) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(R.id.recycle)).getAdapter();
    }

    /** The list of the popup shown last. */
    private static RecyclerView latestPopupList() {
        // The latest popup is taken from the whole application, so it is the popup opened last by
        // any screen.
        android.widget.PopupWindow popup = shadowOf(AppHost.app()).getLatestPopupWindow();
        return popup.getContentView().findViewById(R.id.recycle);
    }

    /** Shows tab n of a tabbed screen and answers its fragment. */
    private static Fragment tab(Activity screen, int n) {
        ViewPager pager = screen.findViewById(R.id.pager);
        // The main looper is idled after switching tabs so that the page's fragment is attached
        // and its loading starts before the fragment is used.
        pager.setCurrentItem(n);
        shadowOf(Looper.getMainLooper()).idle();
        // Answers what the screen's FragmentPagerAdapter gives for position n.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(n);
    }

    /** Lets time pass on the main looper (for the screens' delayed work) until the condition holds. */
    private static void passUntil(BooleanSupplier condition) {
        AppHost.idleUntil(() -> {
            // Each check first advances the main looper by 200 ms, so work posted with a delay
            // runs as checks repeat; work delayed by 1 s runs by the fifth check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    /** Row n of a list, laid out. */
    private static View row(RecyclerView list, int n) {
        Supplier<View> holder = () -> {
            // Each attempt scrolls to the row and measures and lays out the list at exactly
            // 1080×1920, so a holder exists for position n even without a real window.
            list.scrollToPosition(n);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(n);
            return h == null ? null : h.itemView;
        };
        AppHost.idleUntil(() -> holder.get() != null);
        // The holder is fetched again after the wait, which lays the list out once more; by then
        // it is non-null.
        return holder.get();
    }
}
