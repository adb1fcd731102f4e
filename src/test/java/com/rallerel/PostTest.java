package com.rallerel;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.rallerel.db.NoteDao;
import com.rallerel.model.CommentModel;
import com.rallerel.model.NewsModel;
import com.rallerel.model.ShareModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.ui.activity.ArticlePreviewActivity;
import com.rallerel.ui.activity.ChatActivity;
import com.rallerel.ui.activity.ComplaintActivity;
import com.rallerel.ui.activity.ContactsActivity;
import com.rallerel.ui.activity.DomainSelectActivity;
import com.rallerel.ui.activity.DraftsActivity;
import com.rallerel.ui.activity.HomeActivity;
import com.rallerel.ui.activity.InfoUpdateActivity;
import com.rallerel.ui.activity.MoreCommentListActivity;
import com.rallerel.ui.activity.MyCreationActivity;
import com.rallerel.ui.activity.MyFocusActivity;
import com.rallerel.ui.activity.PhoneLoginActivity;
import com.rallerel.ui.activity.PublishActivity;
import com.rallerel.ui.activity.TopicDiscussActivity;
import com.rallerel.ui.activity.TranspondActivity;
import com.rallerel.ui.activity.WebActivity;
import com.rallerel.ui.dialog.LoadingDialog;
import com.rallerel.ui.fragment.HotSubListFragment;
import com.rallerel.ui.fragment.MyCreationListFragment;
import com.rallerel.ui.fragment.MyFocusTopicListFragment;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.zhengying.R;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.richeditor.RichEditor;
import market.sr.com.mylibrary.model.BLResultParam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs on posts, comments and topics, and publishing and drafts, on their screens
 * against the backend stand-in. The backend lives for the whole JVM: the tests act as 政英资讯 (ME,
 * whose profile is complete) on posts they publish themselves, and as users of their own (mobiles
 * 139000300xx) where another author is needed.
 */
@RunWith(RobolectricTestRunner.class)
public class PostTest {

    /**
     * The account most tests log in as and publish under. ME_NAME is the display name the screens
     * are expected to show for it in comment boxes, reposts, contact lists and page callbacks.
     */
    private static final String ME = "13800000004";
    private static final String ME_NAME = "政英资讯";

    /**
     * Runs before each test, so the backend is up before any screen or helper calls it, and the
     * event bus is replaced so each test starts with a new one.
     */
    @Before
    public void setUp() {
        AppHost.startBackend();
        AppHost.prepareDevice();
        AppHost.freshEventBus();
    }

    @After
    public void tearDown() {
        // Quiesce runs before the bus is replaced, so work the test left pending settles against
        // the bus it started with.
        AppHost.quiesce();
        AppHost.freshEventBus();
    }

    // ---- D: likes and comments ----

    /** The zan button of a feed row likes the post at once; a new feed shows it from the backend; a second tap unlikes. */
    @Test
    public void likingAPostFromTheFeedCountsAtOnceAndIsStored() {
        // publish leaves ME logged in and answers the new post's id, which the row lookups below
        // use instead of a feed position.
        String post = publish(ME, "今天的调研收获很多");
        TextView zan = row(start(), post).findViewById(R.id.tvZan);
        assertFalse(zan.isSelected());
        // The tap itself flips the selected state and the count on the row; both are asserted
        // right after the click, with no wait for the backend.
        AppHost.click(zan);
        assertTrue(zan.isSelected());
        assertEquals("1", zan.getText().toString());
        // The test takes the button's re-enabling as the end of the like request. Without this
        // wait, the next Home could load before the like is stored.
        AppHost.idleUntil(zan::isEnabled);

        // home() opens a new activity that reloads the feed, so a selected button and a count of 1
        // here come from the stored like, not from the first row's local state.
        TextView again = row(home(), post).findViewById(R.id.tvZan);
        assertTrue(again.isSelected());
        assertEquals("1", again.getText().toString());
        // The second tap unlikes, and a third Home confirms that the backend now holds 0 and
        // unselected.
        AppHost.click(again);
        AppHost.idleUntil(again::isEnabled);
        TextView after = row(home(), post).findViewById(R.id.tvZan);
        assertFalse(after.isSelected());
        assertEquals("0", after.getText().toString());
    }

    /**
     * A post with no comments opens the comment box; the comment counts on the row at once and in
     * the next feed; with comments, the button opens the post's page at its comments.
     */
    @Test
    public void commentingFromTheFeedCountsAndThenOpensTheCommentsOfThePage() {
        String post = publish(ME, "社区食堂开张了");
        HomeActivity home = start();
        AppHost.click(row(home, post).findViewById(R.id.tvComment));
        // With a count of 0, the comment button opens the input dialog rather than a page. Its
        // title joins the fixed prefix with the author's display name.
        Dialog box = ShadowDialog.getLatestDialog();
        assertEquals("评论给" + ME_NAME, ((TextView) box.findViewById(R.id.tvName)).getText().toString());
        ((EditText) box.findViewById(R.id.etInput)).setText("价格实惠，味道不错");
        AppHost.click(box.findViewById(R.id.vSend));
        // Success is read from the toast. The row's count is then checked on the same activity,
        // which shows it without a reload.
        AppHost.idleUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", ((TextView) row(home, post).findViewById(R.id.tvComment)).getText().toString());

        // A fresh Home proves the count is stored. With a count of 1, the same button now starts
        // WebActivity, whose url carries the post id and state=comment.
        HomeActivity again = home();
        TextView comment = row(again, post).findViewById(R.id.tvComment);
        assertEquals("1", comment.getText().toString());
        AppHost.click(comment);
        Intent page = shadowOf(again).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains("news.html?id=" + post + "&state=comment"));
    }

    /** The gates: logged out, zan opens the login; an incomplete profile must be completed before commenting. */
    @Test
    public void likingNeedsALoginAndCommentingACompleteProfile() {
        String post = publish(ME, "周末义诊活动");
        // Logged out, the zan tap starts the phone login screen instead of liking.
        AppUtils.logout();
        HomeActivity home = start();
        AppHost.click(row(home, post).findViewById(R.id.tvZan));
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // This second account's profile is incomplete, so commenting is stopped by a tip dialog
        // whose confirm button leads to the profile screen.
        AppHost.logIn("13900030001");
        HomeActivity mine = home();
        AppHost.click(row(mine, post).findViewById(R.id.tvComment));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("发布内容需完善个人资料", ((TextView) tip.findViewById(R.id.tvContent)).getText().toString());
        AppHost.click(tip.findViewById(R.id.tvSure));
        assertEquals(InfoUpdateActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        // A count of 0 on a freshly loaded feed shows that the logged-out tap stored no like.
        assertEquals("0", ((TextView) row(home(), post).findViewById(R.id.tvZan)).getText().toString());
    }

    /**
     * The article page's comment and reply links open the comment boxes; the reply box closes on
     * 收起; what is sent comes back to the page through commentCallBack / commentSecondCallBack.
     */
    @Test
    public void commentAndReplyFromThePageReachThePage() {
        String post = publish(ME, "老街改造方案征求意见");
        start();
        // page builds the same intent a feed row uses; load then hands the page a link as its
        // script would.
        WebActivity page = page(post);
        load(page, "zhengying://comment?id=" + post + "&type=4&name=" + ME_NAME);
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.etInput)).setText("建议保留老门牌");
        AppHost.click(box.findViewById(R.id.vSend));
        // The app answers the page by running commentCallBack with the new comment as JSON. The
        // comment id is taken from it for the reply links below.
        AppHost.idleUntil(() -> js(page).startsWith("commentCallBack("));
        assertTrue(js(page).contains("建议保留老门牌"));
        String commentId = find("\"id\":\"(\\d+)\"", js(page));

        // The first reply box is closed only through vDismiss and must stop showing. Reopening the
        // same link then gives a new dialog, which sends the reply.
        load(page, "zhengying://commentSecond?id=" + post + "&type=4&name=" + ME_NAME + "&commentId=" + commentId);
        Dialog collapsed = ShadowDialog.getLatestDialog();
        assertTrue(collapsed.isShowing());
        AppHost.click(collapsed.findViewById(R.id.vDismiss));
        assertFalse(collapsed.isShowing());

        load(page, "zhengying://commentSecond?id=" + post + "&type=4&name=" + ME_NAME + "&commentId=" + commentId);
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.etInput)).setText("同意，门牌有历史");
        AppHost.click(reply.findViewById(R.id.vSend));
        AppHost.idleUntil(() -> js(page).startsWith("commentSecondCallBack("));
        assertTrue(js(page).contains("同意，门牌有历史"));
        // The feed row counts the comment and the reply together, giving 2.
        assertEquals("2", ((TextView) row(home(), post).findViewById(R.id.tvComment)).getText().toString());
    }

    /**
     * The page's "more replies" opens the replies of a comment; a reply from there joins
     * the list; a liked reply leads when sorted by likes, the newest when sorted by time; liking the
     * head comment tells the page (moreReplyCallBack).
     */
    @Test
    public void repliesOfACommentCanBeAddedLikedAndSorted() {
        String post = publish(ME, "小区停车难怎么办");
        start();
        WebActivity page = page(post);
        // commentOnPage supplies the head comment. The moreReply link passes its fields, with
        // content and createDate as filler, and the page starts the replies screen.
        String commentId = commentOnPage(page, post, "建议错峰共享车位");
        load(page, "zhengying://moreReply?id=" + post + "&type=4&commentNumber=0&commentId=" + commentId
                + "&shareNumber=0&isLike=false&content=x&createDate=x&showUserName=" + ME_NAME + "&headUrl=");
        MoreCommentListActivity replies = AppHost.open(shadowOf(page).getNextStartedActivity(), MoreCommentListActivity.class);

        // reply waits for each reply to appear before the next is sent, so the two land in this
        // order; the list shows the newer one first.
        reply(replies, "周边商场夜间可以开放");
        reply(replies, "物业应该牵头");
        RecyclerView list = replies.findViewById(R.id.recycle);
        AppHost.idleUntil(() -> replyTexts(list).size() == 2);
        assertEquals(Arrays.asList("物业应该牵头", "周边商场夜间可以开放"), replyTexts(list));

        // Adapter position 0 holds the head comment, so position 2 is the second reply entry, the
        // older one. Liking it is what lets it lead once the list is sorted by likes.
        TextView zan = item(list, 2).findViewById(R.id.ivZan);
        AppHost.click(zan);
        AppHost.idleUntil(zan::isSelected);
        AppHost.quiesce(); // the like reaches the backend before the list is sorted again
        sortBy(replies, 0);
        AppHost.idleUntil(() -> replyTexts(list).get(0).equals("周边商场夜间可以开放"));
        // Sorting by time puts the newest reply back at the top.
        sortBy(replies, 1);
        AppHost.idleUntil(() -> replyTexts(list).get(0).equals("物业应该牵头"));

        // Liking the head comment reports back to the page as moreReplyCallBack, with the comment
        // id, the liked flag and the new count.
        TextView headZan = item(list, 0).findViewById(R.id.ivZan);
        AppHost.click(headZan);
        AppHost.idleUntil(() -> js(page).startsWith("moreReplyCallBack("));
        assertEquals("moreReplyCallBack('" + commentId + "','true','1')", js(page));
    }

    /** The head comment of replies (shown once it has a reply) opened as liked counts 1, unliked 0, liked again 1. */
    @Test
    public void aLikedHeadCommentIsUnlikedAndLikedAgain() {
        String post = publish(ME, "社区食堂开业");
        start();
        WebActivity page = page(post);
        // The head comment shows only once it has a reply, so this first opening adds one and then
        // likes the head, storing the like.
        String commentId = commentOnPage(page, post, "价格实惠");
        String link = "zhengying://moreReply?id=" + post + "&type=4&commentNumber=0&commentId=" + commentId
                + "&content=x&createDate=x&showUserName=" + ME_NAME + "&headUrl=";
        load(page, link + "&shareNumber=0&isLike=false");
        MoreCommentListActivity first = AppHost.open(shadowOf(page).getNextStartedActivity(), MoreCommentListActivity.class);
        reply(first, "中午人多");
        TextView firstZan = item(first.findViewById(R.id.recycle), 0).findViewById(R.id.ivZan);
        AppHost.click(firstZan);
        AppHost.idleUntil(firstZan::isSelected);

        // The second opening passes isLike=true and shareNumber=1, matching the stored like. The
        // head starts at 1, and two taps must take it to 0 and back to 1; each tap waits on the
        // selected state before the count is read.
        load(page, link + "&shareNumber=1&isLike=true");
        MoreCommentListActivity replies = AppHost.open(shadowOf(page).getNextStartedActivity(), MoreCommentListActivity.class);
        TextView zan = item(replies.findViewById(R.id.recycle), 0).findViewById(R.id.ivZan);
        assertEquals("1", zan.getText().toString());
        AppHost.click(zan);
        AppHost.idleUntil(() -> !zan.isSelected());
        assertEquals("0", zan.getText().toString());
        AppHost.click(zan);
        AppHost.idleUntil(zan::isSelected);
        assertEquals("1", zan.getText().toString());
    }

    // ---- D: reposts, share, chat, collect, follow, complaint ----

    /** Quick repost counts on the row; a repost of that repost reposts the original with "//@name :". */
    @Test
    public void quickRepostRepostsTheOriginal() {
        String post = publish(ME, "新的公交线路开通");
        HomeActivity home = start();
        // repost uses the quick repost entry and waits for its toast. The row's share count rises
        // on the same activity.
        repost(home, post);
        assertEquals("1", ((TextView) row(home, post).findViewById(R.id.tvShare)).getText().toString());

        HomeActivity again = home();
        // The repost is the newest entry, so it sits first in a reloaded feed. Its source is the
        // original post and its author is ME.
        NewsModel repost = (NewsModel) data(again).get(0);
        assertEquals(post, repost.sourceNewsInfo.newId);
        assertEquals(ME_NAME, repost.user.showUserName);
        // Reposting the repost still points at the original. The content is set to "//@" + name +
        // " :" and the reposter's name comes first in namelist.
        repost(again, repost.newId);
        NewsModel second = (NewsModel) data(home()).get(0);
        assertEquals(post, second.sourceNewsInfo.newId);
        assertEquals("//@" + ME_NAME + " :", second.content);
        assertEquals(ME_NAME, second.namelist.get(0).getNickname());
    }

    /** Repost with my own words, from the row's menu and from the page, by both its links (transpondCallBack). */
    @Test
    public void repostWithACommentFromTheRowAndFromThePage() {
        String post = publish(ME, "图书馆延长开放时间");
        HomeActivity home = start();
        // Entry v2 of the share pop-up opens the repost-with-words screen, which shows the
        // original's text.
        AppHost.click(row(home, post).findViewById(R.id.tvShare));
        AppHost.click(popup().findViewById(R.id.v2));
        Intent open = shadowOf(home).getNextStartedActivity();
        TranspondActivity transpond = AppHost.open(open, TranspondActivity.class);
        assertEquals("图书馆延长开放时间", ((TextView) transpond.findViewById(R.id.tvDesc)).getText().toString());
        send(transpond, "学生们的福音");
        AppHost.idleUntil(() -> "转发成功".equals(ShadowToast.getTextOfLatestToast()));
        // The newest feed entry is the repost, carrying ME's words and the original as its source.
        NewsModel top = (NewsModel) data(home()).get(0);
        assertEquals("学生们的福音", top.content);
        assertEquals(post, top.sourceNewsInfo.newId);

        // From the page, the transpond link with type=1 and the transpondUserContent link each
        // open the same screen. The sent words come back to the page through transpondCallBack.
        WebActivity page = page(post);
        load(page, "zhengying://transpond?id=" + post + "&type=1&title=&content=x");
        TranspondActivity fromPage = AppHost.open(shadowOf(page).getNextStartedActivity(), TranspondActivity.class);
        send(fromPage, "值得点赞");
        AppHost.idleUntil(() -> js(page).startsWith("transpondCallBack("));
        assertTrue(js(page).contains("值得点赞"));
        WebActivity again = page(post);
        load(again, "zhengying://transpondUserContent?id=" + post + "&title=&content=x");
        send(AppHost.open(shadowOf(again).getNextStartedActivity(), TranspondActivity.class), "转给同学看看");
        AppHost.idleUntil(() -> js(again).startsWith("transpondCallBack(") && js(again).contains("转给同学看看"));
        // Three reposts in all, one from the row and two from the page, so the original's
        // shareNumber is 3.
        assertEquals(3, ((NewsModel) find(data(home()), n -> post.equals(((NewsModel) n).newId))).shareNumber);
    }

    /** A page's repost link that gives no type opens the repost screen all the same. */
    @Test
    public void aRepostLinkWithoutATypeOpensTheRepostScreen() {
        AppHost.logIn(ME);
        // Post 1001 is not published by this test, and the check stops at the started intent.
        WebActivity page = page("1001");
        load(page, "zhengying://transpond?id=1001&title=&content=x");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(TranspondActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Share to a platform, copy the link, and the page's own share button (shareBack). */
    @Test
    public void sharingAPostToAPlatformOrCopyingItsLink() {
        String post = publish(ME, "城市绿道全线贯通");
        HomeActivity home = start();
        // shareDialog waits for the backend's share info before returning the sheet. Tapping a
        // platform entry is expected to report success at once, with no wait.
        Dialog share = shareDialog(home, post);
        tapShareItem(share, "微信好友");
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // Copy link puts the post's page address, ending in its id, on the clipboard as the first
        // item of the primary clip.
        tapShareItem(shareDialog(home, post), "复制链接");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1:8787/h5/news.html?id=" + post, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        WebActivity page = page(post);
        // The page's own share link is answered with shareBack().
        load(page, "zhengying://share?platform=2&type=2");
        AppHost.idleUntil(() -> "shareBack()".equals(js(page)));
    }

    /** The page of a post deleted since it opened: 分享 offers no sheet, and its loading dialog goes again. */
    @Test
    public void sharingAPostDeletedSinceItsPageOpenedHidesTheLoading() {
        String post = publish(ME, "这条稍后删除");
        WebActivity page = page(post);
        // Deleting through the API directly leaves the already open page unaware of the deletion.
        HttpParam param = new HttpParam();
        param.put("newsId", post);
        AppHost.call(RetrofitUtils.getApi().deleteNewById(param));
        AppHost.click(page.findViewById(R.id.iv_right));
        // The share button first shows a LoadingDialog. After the error toast it must be hidden,
        // and the fact that it is still the latest dialog shows that no share sheet was opened.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        AppHost.idleUntil(() -> "内容不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() == loading);
    }

    /** A link gives the login only to a page of the app's own server: a page elsewhere gets neither the token nor the login state. */
    @Test
    public void aLinkGivesTheLoginOnlyToAPageOfTheAppsServer() {
        AppHost.logIn(ME);
        // The stored token is read so both the loaded url and the isLogin answer can be matched
        // against it.
        String token = PreferenceUtils.getString(AppHost.app(), "user_token");
        // For a page of the app's own server, the loaded url gains a token parameter, and isLogin
        // is answered with userIsLogin('true', ...) carrying the token. The assertion prints the
        // script on failure.
        WebActivity own = link("http://127.0.0.1:8787/h5/news.html?id=1001");
        assertTrue(shadowOf(webView(own)).getLastLoadedUrl().endsWith("token=" + token));
        load(own, "zhengying://isLogin");
        assertTrue(js(own), js(own).startsWith("userIsLogin('true'") && js(own).contains(token));

        // An outside page is loaded with its url unchanged, and isLogin runs no script at all,
        // which js reports as "".
        WebActivity outside = link("http://pages.example/a.html");
        assertEquals("http://pages.example/a.html", shadowOf(webView(outside)).getLastLoadedUrl());
        load(outside, "zhengying://isLogin");
        assertEquals("", js(outside));
    }

    /** 私信和群 → pick a contact → the post goes to the chat as a card and the chat opens. */
    @Test
    public void sendingAPostIntoAChatSendsACard() {
        String post = publish(ME, "欢迎报名志愿服务");
        // The post is by ME, but the sender logs in as another account so that ME appears among
        // its contacts.
        AppHost.logIn("13800000001");
        HomeActivity home = start();
        tapShareItem(shareDialog(home, post), "私信和群");
        Intent pick = shadowOf(home).getNextStartedActivity();
        ContactsActivity contacts = AppHost.open(pick, ContactsActivity.class);
        RecyclerView list = contacts.findViewById(R.id.recycle);
        // Contacts load asynchronously, so the wait finds ME's entry by name before it is tapped.
        AppHost.idleUntil(() -> indexOf(list, o -> o instanceof com.rallerel.model.ContactsModel
                && ME_NAME.equals(((com.rallerel.model.ContactsModel) o).name)) >= 0);
        tapItem(list, indexOf(list, o -> o instanceof com.rallerel.model.ContactsModel
                && ME_NAME.equals(((com.rallerel.model.ContactsModel) o).name)));
        // Robolectric does not return the picker's result by itself, so the contacts screen's
        // result intent is handed back to Home. Home then sends the card and starts ChatActivity.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, shadowOf(contacts).getResultIntent());

        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The card is the last message of conversation 10004. Its attributes hold a title built
        // from the author's name and the post's page address, and its body holds the post text.
        EMMessage card = EMClient.getInstance().chatManager().getAllConversations().get("10004").getLastMessage();
        assertEquals(ME_NAME + "的政英", card.getStringAttribute("share_title", null));
        assertEquals("http://127.0.0.1:8787/h5/news.html?id=" + post, card.getStringAttribute("share_url", null));
        assertEquals("欢迎报名志愿服务", ((EMTextMessageBody) card.getBody()).getMessage());
    }

    /** Collect from the row's menu (the share sheet then offers 取消收藏); uncollect from the page (collectCallback). */
    @Test
    public void collectingFromTheRowMenuAndUncollectingFromThePage() {
        // The post is by another account because the share sheet of one's own post offers no 收藏
        // entry, as the delete test shows; ME logs in afterwards to collect it.
        String post = publish("13900030002", "公园里的菊花展");
        AppHost.logIn(ME);
        HomeActivity home = start();
        AppHost.click(row(home, post).findViewById(R.id.ivArrow));
        choose("收藏");
        AppHost.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // After collecting, the sheet offers 取消收藏 instead. It is dismissed so later dialog lookups
        // do not find it.
        Dialog share = shareDialog(home, post);
        assertNotNull(shareItem(share, "取消收藏"));
        share.dismiss();

        WebActivity page = page(post);
        // isCollect=false from the page uncollects and is answered with collectCallback('0'). A
        // sheet from a freshly loaded feed then offers 收藏 again.
        load(page, "zhengying://collect?id=" + post + "&isCollect=false");
        AppHost.idleUntil(() -> "collectCallback('0')".equals(js(page)));
        assertNotNull(shareItem(shareDialog(home(), post), "收藏"));
    }

    /**
     * Follow the author from the row (every row of the author follows); the menu's 取消关注 asks
     * first: cancel keeps the follow, confirm ends it.
     */
    @Test
    public void followingTheAuthorFromTheRowAndUnfollowingFromItsMenu() {
        // Both posts share one author, so following from the first row must also mark the second
        // post's entry as followed, checked on the same activity's data.
        String first = publish("13900030003", "早市的新鲜蔬菜");
        String second = publish("13900030003", "菜价比上周便宜");
        AppHost.logIn(ME);
        HomeActivity home = start();
        View follow = row(home, first).findViewById(R.id.vAttention);
        AppHost.click(follow);
        AppHost.idleUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(((NewsModel) find(data(home), n -> second.equals(((NewsModel) n).newId))).follow);

        AppHost.click(row(home, second).findViewById(R.id.ivArrow));
        choose("取消关注");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您确定不再关注此人", ((TextView) ask.findViewById(R.id.tvContent)).getText().toString());
        // Cancelling the confirm dialog sends nothing: after quiesce, a reloaded feed still shows
        // the follow.
        AppHost.click(ask.findViewById(R.id.tvCancel));
        AppHost.quiesce();
        assertTrue(((NewsModel) find(data(home()), n -> first.equals(((NewsModel) n).newId))).follow);

        AppHost.click(row(home, second).findViewById(R.id.ivArrow));
        choose("取消关注");
        // Confirming ends the follow. The wait is on the current activity's data, and a reload
        // then shows that the backend agrees.
        AppHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        AppHost.idleUntil(() -> !((NewsModel) find(data(home), n -> first.equals(((NewsModel) n).newId))).follow);
        assertFalse(((NewsModel) find(data(home()), n -> first.equals(((NewsModel) n).newId))).follow);
    }

    /** The complaint needs a reason and an explanation, then shows the done panel; a second one is refused. */
    @Test
    public void complainingAboutAPostOnce() {
        String post = publish("13900030004", "低价转让二手手机");
        AppHost.logIn(ME);
        HomeActivity home = start();
        ComplaintActivity complaint = complain(home, post);
        // Each missing input is caught before sending, first no reason chosen and then no
        // description, each with its own toast.
        AppHost.click(complaint.findViewById(R.id.btSubmit));
        assertEquals("请选择投诉项", ShadowToast.getTextOfLatestToast());
        // tapItem takes a data index, so 3 picks the fourth reason.
        tapItem(complaint.findViewById(R.id.recycle), 3);
        AppHost.click(complaint.findViewById(R.id.btSubmit));
        assertEquals("请输入投诉描述", ShadowToast.getTextOfLatestToast());
        ((EditText) complaint.findViewById(R.id.etInput)).setText("疑似诈骗");
        AppHost.click(complaint.findViewById(R.id.btSubmit));
        // Success shows the done panel and renames the submit button.
        AppHost.idleUntil(() -> complaint.findViewById(R.id.tvComplete).getVisibility() == View.VISIBLE);
        assertEquals("确定", ((TextView) complaint.findViewById(R.id.btSubmit)).getText().toString());

        // A second complaint on the same post is refused by the backend, and the done panel stays
        // gone.
        ComplaintActivity again = complain(home, post);
        tapItem(again.findViewById(R.id.recycle), 0);
        ((EditText) again.findViewById(R.id.etInput)).setText("再次投诉");
        AppHost.click(again.findViewById(R.id.btSubmit));
        AppHost.idleUntil(() -> "您已投诉过该内容，请等待处理".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, again.findViewById(R.id.tvComplete).getVisibility());
    }

    // ---- D: my own posts ----

    /** Delete my post from its row's menu, and from its page's share sheet (the page closes). */
    @Test
    public void deletingMyPostFromItsRowAndFromItsPage() {
        String first = publish(ME, "这条写错了");
        String second = publish(ME, "这条也要删");
        HomeActivity home = start();
        // The row count is taken first so the wait below can see the row leave the same activity's
        // list.
        int rows = data(home).size();
        AppHost.click(row(home, first).findViewById(R.id.ivArrow));
        choose("删除");
        AppHost.idleUntil(() -> data(home).size() == rows - 1);
        assertNull(find(data(home()), n -> first.equals(((NewsModel) n).newId)));

        // For one's own post, the page's share sheet has no 收藏 entry but does have 删除.
        WebActivity page = page(second);
        AppHost.click(page.findViewById(R.id.iv_right));
        // the page's loading dialog shows until the backend's share info is in, then the share sheet
        AppHost.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.recycler2) != null);
        Dialog share = ShadowDialog.getLatestDialog();
        AppHost.idleUntil(share::isShowing);
        assertNull(shareItem(share, "收藏"));
        tapShareItem(share, "删除");
        AppHost.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // later lets the page's delayed finish run before it is checked.
        later();
        assertTrue(page.isFinishing());
        assertNull(find(data(home()), n -> second.equals(((NewsModel) n).newId)));
    }

    /** In 我的创作, pinning an older post puts it first once the list reloads, without holding up the screen; unpinning puts it back. */
    @Test
    public void pinningMyPostPutsItFirstInMyCreations() {
        String older = publish(ME, "年度工作回顾");
        String newer = publish(ME, "今日简讯");
        MyCreationActivity creations = AppHost.open(new Intent(AppHost.app(), MyCreationActivity.class), MyCreationActivity.class);
        RecyclerView list = creationList(creations);
        // The newer post leads at first, since the list shows the newest first.
        AppHost.idleUntil(() -> newer.equals(newsAt(list, 0)));
        AppHost.click(row(list, older).findViewById(R.id.ivArrow));
        choose("置顶");
        // The menu choice shows a progress dialog. The wall-clock time from the request until it
        // closes must stay under 2500 ms, so a reply that blocks the main thread fails the test.
        Dialog progress = ShadowDialog.getLatestDialog();
        long asked = System.currentTimeMillis();
        AppHost.idleUntil(() -> !progress.isShowing());
        assertTrue("the reply held up the screen", System.currentTimeMillis() - asked < 2500);
        // Three seconds of main-looper time let the delayed reload run. The pinned post must then
        // lead and carry istop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppHost.idleUntil(() -> older.equals(newsAt(list, 0)));
        assertTrue(((NewsModel) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).istop);

        AppHost.click(row(list, older).findViewById(R.id.ivArrow));
        choose("取消置顶");
        AppHost.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // After unpinning, the same delay and reload put the newer post back on top.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppHost.idleUntil(() -> newer.equals(newsAt(list, 0)));
    }

    // ---- D: topics ----

    /** The topic page's 参与讨论 opens the answer editor; the answer reaches the page and the topic counts it. */
    @Test
    public void answeringATopicFromItsPage() {
        String topic = publishTopic(ME, "社区养老怎么做", "欢迎分享经验");
        start();
        WebActivity page = page(topic);
        // The topicDiscuss link opens the answer editor, showing the topic's title.
        load(page, "zhengying://topicDiscuss?id=" + topic + "&title=社区养老怎么做");
        Intent open = shadowOf(page).getNextStartedActivity();
        TopicDiscussActivity answer = AppHost.open(open, TopicDiscussActivity.class);
        assertEquals("社区养老怎么做", ((TextView) answer.findViewById(R.id.tvTitle)).getText().toString());
        // Submitting an empty answer only shows a toast. The body is then typed as HTML through
        // re-callback.
        AppHost.click(answer.findViewById(R.id.tv_right));
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        write(answer.findViewById(R.id.contentEditor), "re-callback://", "<p>建立<b>日间照料</b>中心</p>");
        AppHost.click(answer.findViewById(R.id.tv_right));
        // The page receives topicDiscussCallback with the answer, and the submit also leaves its
        // success toast.
        AppHost.idleUntil(() -> js(page).startsWith("topicDiscussCallback("));
        assertTrue(js(page).contains("日间照料"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The answer appears in the feed as a type 6 entry whose source is the topic, and the
        // topic counts one discussion.
        List<Object> feed = data(home());
        NewsModel answered = (NewsModel) find(feed, n -> ((NewsModel) n).newType == 6 && ((NewsModel) n).sourceNewsInfo != null
                && topic.equals(((NewsModel) n).sourceNewsInfo.newId));
        assertEquals(1, answered.sourceNewsInfo.discussNumber);
    }

    /** 邀请回答 on the topic page → pick contacts → the invite is sent; with nobody picked the backend refuses. */
    @Test
    public void invitingContactsToAnswerATopic() {
        AppHost.logIn("13800000001");
        start();
        // Topic 1004 is not published here. Its page's invite link starts ContactsActivity.
        WebActivity page = page("1004");
        load(page, "zhengying://inviteTopicAnswer?id=1004");
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(ContactsActivity.class.getName(), pick.getComponent().getClassName());
        ContactsActivity contacts = AppHost.open(pick, ContactsActivity.class);
        // Confirming with nobody picked still returns a result. The page sends it, and the
        // backend's refusal shows as a toast.
        AppHost.click(contacts.findViewById(R.id.tv_right));
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, shadowOf(contacts).getResultIntent());
        AppHost.idleUntil(() -> "请选择邀请的人".equals(ShadowToast.getTextOfLatestToast()));

        // The same pick intent opens a new contacts screen. Picking ME and confirming makes the
        // invite go through.
        ContactsActivity again = AppHost.open(pick, ContactsActivity.class);
        RecyclerView list = again.findViewById(R.id.recycle);
        Predicate<Object> me = o -> o instanceof com.rallerel.model.ContactsModel && ME_NAME.equals(((com.rallerel.model.ContactsModel) o).name);
        AppHost.idleUntil(() -> indexOf(list, me) >= 0);
        tapItem(list, indexOf(list, me));
        AppHost.click(again.findViewById(R.id.tv_right));
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, shadowOf(again).getResultIntent());
        AppHost.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 我的关注 → 话题: unfollowing a topic takes it off the list; following it again brings it back. */
    @Test
    public void unfollowingAndFollowingATopicFromMyFollowedTopics() {
        AppHost.logIn("13800000003");
        // This account already follows topic 1004, so its row shows 已关注, and tapping it unfollows.
        TextView follow = row(focusedTopics().findViewById(R.id.recycle), "1004").findViewById(R.id.tvFollow);
        assertEquals("已关注", follow.getText().toString());
        AppHost.click(follow);
        AppHost.idleUntil(() -> "关注".equals(follow.getText().toString()));
        // A newly opened list shows the empty tip, since the topic is gone from it.
        View none = focusedTopics();
        AppHost.idleUntil(() -> none.findViewById(R.id.vEmpty).findViewById(R.id.tvTipEmpty).isShown());

        // The button of the first list is still on screen, so tapping it again follows the topic.
        // A reopened list then shows the row with its counts.
        AppHost.click(follow);
        AppHost.idleUntil(() -> "已关注".equals(follow.getText().toString()));
        View back = row(focusedTopics().findViewById(R.id.recycle), "1004");
        assertEquals("1个讨论  2人关注", ((TextView) back.findViewById(R.id.tvNum)).getText().toString());
    }

    // ---- E: publishing and drafts ----

    /** 写政英 from home: text and a field; the post leads the feed with its field. */
    @Test
    public void publishingATextPostWithAFieldFromHome() {
        AppHost.logIn(ME);
        HomeActivity home = start();
        // ivScan opens a pop-up menu whose first entry starts the publish screen.
        AppHost.click(home.findViewById(R.id.ivScan));
        tapItem(popup().findViewById(R.id.recycle), 0);
        PublishActivity publish = AppHost.open(shadowOf(home).getNextStartedActivity(), PublishActivity.class);
        ((EditText) publish.findViewById(R.id.etInput)).setText("滨江步道夜景");
        // v5 starts the field picker. The picked field comes back through receiveResult, since
        // Robolectric does not deliver the picker's result itself.
        AppHost.click(publish.findViewById(R.id.v5));
        Intent pick = shadowOf(publish).getNextStartedActivity();
        DomainSelectActivity fields = AppHost.open(pick, DomainSelectActivity.class);
        RecyclerView all = fields.findViewById(R.id.recycler2);
        tapItem(all, indexOf(all, o -> "文化".equals(((com.rallerel.model.FieldModel) o).name)));
        AppHost.click(fields.findViewById(R.id.tv_right));
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, shadowOf(fields).getResultIntent());
        // Publishing shows a toast, and the screen finishes after a delay, which later lets run.
        AppHost.click(publish.findViewById(R.id.tv_right));
        AppHost.idleUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        later();
        assertTrue(publish.isFinishing());

        // The new post leads the feed as newType 1, with the chosen field.
        NewsModel top = (NewsModel) data(home()).get(0);
        assertEquals("滨江步道夜景", top.content);
        assertEquals(1, top.newType);
        assertEquals("文化", top.fieldList.get(0).fieldName);
    }

    /** Pictures picked for a post are uploaded one by one and the post shows them. */
    @Test
    public void publishingPicturesUploadsThemFirst() throws IOException {
        AppHost.logIn(ME);
        start();
        // type 1 opens the text post form, and v1 with 图片 starts the picture picker.
        PublishActivity publish = AppHost.open(new Intent(AppHost.app(), PublishActivity.class).putExtra("type", 1), PublishActivity.class);
        AppHost.click(publish.findViewById(R.id.v1));
        choose("图片");
        Intent picker = shadowOf(publish).getNextStartedActivity();
        // The picker's result is built here: a BLResultParam holding two PNG paths made by
        // picture.
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("extra_result_media",
                new BLResultParam(Arrays.asList(picture("a.png"), picture("b.png")))));
        ((EditText) publish.findViewById(R.id.etInput)).setText("街角的两棵银杏");
        AppHost.click(publish.findViewById(R.id.tv_right));
        AppHost.idleUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));

        // The post comes back as newType 2, with two comma-separated image urls pointing at the
        // server's uploaded files.
        NewsModel top = (NewsModel) data(home()).get(0);
        assertEquals(2, top.newType);
        String[] urls = top.imageUrls.split(",");
        assertEquals(2, urls.length);
        assertTrue(urls[0].startsWith("http://127.0.0.1:8787/files/"));
    }

    /** 写文章: cover and title are required; the preview's 发布 uploads the cover and publishes, and both screens close. */
    @Test
    public void publishingAnArticleThroughThePreview() throws IOException {
        AppHost.logIn(ME);
        start();
        // type 4 opens the article editor. Title and body reach it through re-title and
        // re-callback, as its page would send them.
        PublishActivity publish = AppHost.open(new Intent(AppHost.app(), PublishActivity.class).putExtra("type", 4), PublishActivity.class);
        RichEditor editor = publish.findViewById(R.id.contentEditor);
        write(editor, "re-title://", "老旧小区改造的三点经验");
        write(editor, "re-callback://", "<p>先问需于民。</p>");
        // Going on without a cover is refused with a toast.
        AppHost.click(publish.findViewById(R.id.iv_right));
        assertEquals("请选择封面", ShadowToast.getTextOfLatestToast());
        // re-state with coverImgClick makes the screen start the picker. Its result, a list
        // holding one LocalMedia with a generated picture, is delivered by hand.
        write(editor, "re-state://", "coverImgClick");
        LocalMedia cover = new LocalMedia();
        cover.setPath(picture("cover.png"));
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(cover);
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("extra_result_media", picked));
        // With a cover set, the button starts the preview, which shows the title. Its 发布
        // publishes, and both screens close after the delay.
        AppHost.click(publish.findViewById(R.id.iv_right));
        ArticlePreviewActivity preview = AppHost.open(shadowOf(publish).getNextStartedActivity(), ArticlePreviewActivity.class);
        assertEquals("老旧小区改造的三点经验", ((TextView) preview.findViewById(R.id.tvTitle)).getText().toString());
        AppHost.click(preview.findViewById(R.id.tv_right));
        AppHost.idleUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        later();
        assertTrue(publish.isFinishing());
        assertTrue(preview.isFinishing());

        // The article leads the feed as newType 4, with its title and an uploaded cover url.
        NewsModel top = (NewsModel) data(home()).get(0);
        assertEquals(4, top.newType);
        assertEquals("老旧小区改造的三点经验", top.title);
        assertTrue(top.coverUrl.startsWith("http://127.0.0.1:8787/files/"));
    }

    /** 写话题: title and description publish a topic. */
    @Test
    public void publishingATopic() {
        String topic = publishTopic(ME, "垃圾分类的好办法", "说说你们小区的做法");
        // The topic is found by id as newType 5, with its description in contentNotImg.
        NewsModel shown = (NewsModel) find(data(start()), n -> topic.equals(((NewsModel) n).newId));
        assertEquals(5, shown.newType);
        assertEquals("垃圾分类的好办法", shown.title);
        assertEquals("说说你们小区的做法", shown.contentNotImg);
    }

    /** Back on a written post saves a draft; 草稿箱 reopens it; publishing it removes the draft. */
    @Test
    public void aDraftIsSavedReopenedAndGoneOncePublished() {
        AppHost.logIn(ME);
        start();
        PublishActivity publish = AppHost.open(new Intent(AppHost.app(), PublishActivity.class).putExtra("type", 1), PublishActivity.class);
        ((EditText) publish.findViewById(R.id.etInput)).setText("还没想好结尾");
        // Back with text in the box asks whether to save a draft. Confirming saves it and finishes
        // the screen.
        publish.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否保存为草稿？", ((TextView) ask.findViewById(R.id.tvContent)).getText().toString());
        AppHost.click(ask.findViewById(R.id.tvSure));
        assertTrue(publish.isFinishing());

        MyCreationActivity creations = AppHost.open(new Intent(AppHost.app(), MyCreationActivity.class), MyCreationActivity.class);
        // tv_right of 我的创作 opens the drafts list, which must hold exactly this draft.
        AppHost.click(creations.findViewById(R.id.tv_right));
        DraftsActivity drafts = AppHost.open(shadowOf(creations).getNextStartedActivity(), DraftsActivity.class);
        RecyclerView list = drafts.findViewById(R.id.recycle);
        AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("还没想好结尾", ((TextView) item(list, 0).findViewById(R.id.tvName)).getText().toString());
        // Tapping the draft reopens the publish screen with its text, which is then extended and
        // published.
        tapItem(list, 0);
        PublishActivity reopened = AppHost.open(shadowOf(drafts).getNextStartedActivity(), PublishActivity.class);
        EditText text = reopened.findViewById(R.id.etInput);
        assertEquals("还没想好结尾", text.getText().toString());
        text.append("，就这样吧");
        AppHost.click(reopened.findViewById(R.id.tv_right));
        AppHost.idleUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("还没想好结尾，就这样吧", ((NewsModel) data(home()).get(0)).content);
        // After publishing, queryNotesAll(0) on the draft table returns nothing.
        assertTrue(new NoteDao(drafts).queryNotesAll(0).isEmpty());
    }

    /** Long-press a draft → 删除 removes it from the list and the database. */
    @Test
    public void deletingADraft() {
        AppHost.logIn(ME);
        // type 5 with only a title typed is enough for back to offer saving a draft.
        PublishActivity publish = AppHost.open(new Intent(AppHost.app(), PublishActivity.class).putExtra("type", 5), PublishActivity.class);
        write(publish.findViewById(R.id.contentEditor), "re-title://", "待定的话题");
        publish.onBackPressed();
        AppHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));

        DraftsActivity drafts = AppHost.open(new Intent(AppHost.app(), DraftsActivity.class), DraftsActivity.class);
        RecyclerView list = drafts.findViewById(R.id.recycle);
        AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("待定的话题", ((TextView) item(list, 0).findViewById(R.id.tvName)).getText().toString());
        // A long press opens the menu. 删除 empties the list at once, with no wait, and empties the
        // table as well.
        item(list, 0).performLongClick();
        choose("删除");
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(new NoteDao(drafts).queryNotesAll(0).isEmpty());
    }

    // ---- publishing through the app ----

    /** Logs in as mobile and publishes a text post on the publish screen; answers its id (the feed's newest). */
    private static String publish(String mobile, String text) {
        // Leaves mobile logged in, so a test that publishes as another account logs in again
        // afterwards.
        AppHost.logIn(mobile);
        PublishActivity publish = AppHost.open(new Intent(AppHost.app(), PublishActivity.class).putExtra("type", 1), PublishActivity.class);
        ((EditText) publish.findViewById(R.id.etInput)).setText(text);
        AppHost.click(publish.findViewById(R.id.tv_right));
        AppHost.idleUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        // quiesce makes sure the post is stored before home() loads the feed to read its id.
        AppHost.quiesce();
        // The id comes from the first feed entry with exactly this text; a repeated text would
        // return whichever matching entry the feed lists first.
        return newest(n -> text.equals(n.content));
    }

    /**
     * Publishes a topic the way publish does a post: the title goes through re-title and the
     * description through re-callback, and the id is found by title.
     */
    private static String publishTopic(String mobile, String title, String description) {
        AppHost.logIn(mobile);
        PublishActivity publish = AppHost.open(new Intent(AppHost.app(), PublishActivity.class).putExtra("type", 5), PublishActivity.class);
        RichEditor editor = publish.findViewById(R.id.contentEditor);
        write(editor, "re-title://", title);
        write(editor, "re-callback://", description);
        AppHost.click(publish.findViewById(R.id.tv_right));
        AppHost.idleUntil(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        AppHost.quiesce();
        return newest(n -> title.equals(n.title));
    }

    /**
     * Opens a new Home so the feed matches the backend, and fails the test if no entry matches.
     */
    private static String newest(Predicate<NewsModel> which) {
        HomeActivity home = home();
        NewsModel found = (NewsModel) find(data(home), o -> which.test((NewsModel) o));
        assertNotNull(found);
        return found.newId;
    }

    /** A small picture file on the device. */
    private static String picture(String name) throws IOException {
        // Writes a 40 by 30 PNG into the app's cache directory, which is enough to be picked and
        // uploaded. Reusing a name overwrites the earlier file.
        File file = new File(AppHost.app().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Typing in the rich editor: its page reports the title (re-title://) or the body (re-callback://), or a tap (re-state://). */
    private static void write(RichEditor editor, String scheme, String text) {
        try {
            // URLEncoder turns spaces into "+", so these become %20 to give the url a page would
            // send. The editor's WebViewClient is called directly, as its page's navigation would
            // call it.
            shadowOf(editor).getWebViewClient().shouldOverrideUrlLoading(editor, scheme + URLEncoder.encode(text, "UTF-8").replace("+", "%20"));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this only turns the checked exception into a test
            // failure.
            throw new AssertionError(e);
        }
    }

    // ---- the feed and its rows ----

    /** The launcher, then Home with the recommended feed loaded (the start stores the init data). */
    private static HomeActivity start() {
        try {
            // launch gives the launcher, nextStarted gives the Home intent the launcher starts,
            // and that intent is opened and waited on.
            HomeActivity home = AppHost.open(AppHost.nextStarted(AppHost.launch()), HomeActivity.class);
            waitForFeed(home);
            return home;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A new Home with the recommended feed as the backend has it now. */
    private static HomeActivity home() {
        // Skips the launcher and opens Home directly.
        HomeActivity home = AppHost.open(new Intent(AppHost.app(), HomeActivity.class), HomeActivity.class);
        waitForFeed(home);
        return home;
    }

    private static void waitForFeed(HomeActivity home) {
        // An empty feed never satisfies this wait, so every caller needs at least one post on the
        // backend.
        AppHost.idleUntil(() -> feed(home) != null && feed(home).getAdapter() != null && !data(home).isEmpty());
    }

    private static RecyclerView feed(HomeActivity home) {
        // Returns null until the first HotSubListFragment has a view, which keeps waitForFeed
        // waiting.
        List<HotSubListFragment> feeds = AppHost.fragments(home, HotSubListFragment.class);
        return feeds.isEmpty() || feeds.get(0).getView() == null ? null : feeds.get(0).getView().findViewById(R.id.recycle);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> data(HomeActivity home) {
        // Returns the adapter's data without header views, so indexes into it differ from adapter
        // positions by getHeaderLayoutCount.
        return (List<Object>) ((BaseQuickAdapter<?, ?>) feed(home).getAdapter()).getData();
    }

    private static View row(HomeActivity home, String newId) {
        return row(feed(home), newId);
    }

    /** The row of post newId, scrolled into view. */
    private static View row(RecyclerView list, String newId) {
        // Waits until the post is in the list, then adds the header count, because item takes
        // adapter positions while indexOf returns data indexes.
        Predicate<Object> which = o -> o instanceof NewsModel && newId.equals(((NewsModel) o).newId);
        AppHost.idleUntil(() -> indexOf(list, which) >= 0);
        return item(list, indexOf(list, which) + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount());
    }

    private static int indexOf(RecyclerView list, Predicate<Object> which) {
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // Returns the first matching data index, or -1 when none matches.
        for (int i = 0; i < data.size(); i++) {
            if (which.test(data.get(i))) return i;
        }
        return -1;
    }

    private static Object find(List<?> data, Predicate<Object> which) {
        // Returns the first match in list order, or null, which tests use to assert that a post is
        // gone.
        return data.stream().filter(which).findFirst().orElse(null);
    }

    /** The view of adapter position, laid out (lists in dialogs and pop-ups are laid out here). */
    private static View item(RecyclerView list, int position) {
        // Scrolling asks for the row to be bound. A list that has never been laid out, as in
        // dialogs and pop-ups, is measured 720 wide and at most 1280 high and laid out by hand so
        // the holder can exist.
        list.scrollToPosition(position);
        AppHost.idleUntil(() -> {
            if (list.findViewHolderForAdapterPosition(position) == null && !list.isLaidOut()) {
                list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
                list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            }
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tapItem(RecyclerView list, int position) {
        // Converts a data index to an adapter position before looking up the view.
        AppHost.click(item(list, position + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount()));
    }

    /** Taps an entry of the latest menu dialog (StrListBottomDialog / StrListCenterDialog). */
    private static void choose(String label) {
        // The menu dialog's data are the labels themselves, so label::equals matches an entry. A
        // missing label fails with a message naming it.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        int at = indexOf(list, label::equals);
        assertTrue(label + " not offered", at >= 0);
        tapItem(list, at);
    }

    private static View popup() {
        // The latest PopupWindow shown anywhere in the app.
        PopupWindow pop = shadowOf(AppHost.app()).getLatestPopupWindow();
        return pop.getContentView();
    }

    /** The row's share button → 转发 (quick repost). */
    private static void repost(HomeActivity home, String newId) {
        AppHost.click(row(home, newId).findViewById(R.id.tvShare));
        AppHost.click(popup().findViewById(R.id.v1));
        AppHost.idleUntil(() -> "转发成功".equals(ShadowToast.getTextOfLatestToast()));
        // The toast is reset so a later wait for 转发成功 cannot match this one.
        ShadowToast.reset();
    }

    /** The row's share button → 分享: the share sheet once the backend's share info is in. */
    private static Dialog shareDialog(HomeActivity home, String newId) {
        // The previous dialog is remembered so a sheet shown earlier is not taken for the new one.
        // The wait also requires recycler2, which the loading dialog lacks.
        Dialog before = ShadowDialog.getLatestDialog();
        AppHost.click(row(home, newId).findViewById(R.id.tvShare));
        AppHost.click(popup().findViewById(R.id.v3));
        AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.recycler2) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static View shareItem(Dialog share, String name) {
        // Looks through the sheet's two lists in order and returns null when neither offers the
        // name.
        for (int id : new int[]{R.id.recycler1, R.id.recycler2}) {
            RecyclerView list = share.findViewById(id);
            int at = indexOf(list, o -> name.equals(((ShareModel) o).name));
            if (at >= 0) return item(list, at);
        }
        return null;
    }

    private static void tapShareItem(Dialog share, String name) {
        View item = shareItem(share, name);
        assertNotNull(name + " not offered", item);
        AppHost.click(item);
    }

    private static ComplaintActivity complain(HomeActivity home, String newId) {
        // The row menu's 投诉 entry starts ComplaintActivity, which is opened from the started
        // intent.
        AppHost.click(row(home, newId).findViewById(R.id.ivArrow));
        choose("投诉");
        return AppHost.open(shadowOf(home).getNextStartedActivity(), ComplaintActivity.class);
    }

    // ---- the article page ----

    /** The post's page as a feed row opens it. */
    private static WebActivity page(String newId) {
        // Builds WebActivity's intent with the title 详情 and the post's page address passed through
        // AppUtils.parseHtmlUrl, as a feed row does.
        return AppHost.open(WebActivity.getIntent(AppHost.app(), "详情",
                AppUtils.parseHtmlUrl("http://127.0.0.1:8787/h5/news.html?id=" + newId), true, true), WebActivity.class);
    }

    /** The page a zhengying:// link from outside the app opens, as the system starts it. */
    private static WebActivity link(String url) {
        return AppHost.open(new Intent(Intent.ACTION_VIEW, Uri.parse("zhengying://web?url=" + Uri.encode(url)),
                AppHost.app(), WebActivity.class), WebActivity.class);
    }

    private static WebView webView(WebActivity page) {
        // The first WebView inside the page's layout.
        return (WebView) AppHost.find(page.findViewById(R.id.layout), WebView.class);
    }

    /** The page follows a zhengying:// link, as its script does. */
    private static void load(WebActivity page, String url) {
        WebView web = webView(page);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
        AppHost.click(web);
    }

    /** The last script the app ran on the page. */
    private static String js(WebActivity page) {
        // Robolectric keeps only the last script evaluated on this WebView, and "" stands for none
        // yet.
        String js = shadowOf(webView(page)).getLastEvaluatedJavascript();
        return js == null ? "" : js;
    }

    private static String commentOnPage(WebActivity page, String newId, String text) {
        // Returns the new comment's id, the digits of the first "id" field in the callback JSON.
        load(page, "zhengying://comment?id=" + newId + "&type=4&name=" + ME_NAME);
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.etInput)).setText(text);
        AppHost.click(box.findViewById(R.id.vSend));
        AppHost.idleUntil(() -> js(page).startsWith("commentCallBack("));
        return find("\"id\":\"(\\d+)\"", js(page));
    }

    private static String find(String regex, String text) {
        // Fails with the searched text as its message when nothing matches; otherwise returns the
        // first group.
        Matcher m = Pattern.compile(regex).matcher(text);
        assertTrue(text, m.find());
        return m.group(1);
    }

    // ---- other screens ----

    private static void reply(MoreCommentListActivity replies, String text) {
        // the list ignores a refresh while one is loading: each reply waits for the list's last load
        SwipeRefreshLayout loading = replies.findViewById(R.id.refreshLayout);
        AppHost.idleUntil(() -> !loading.isRefreshing());
        AppHost.click(replies.findViewById(R.id.TveditText));
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.etInput)).setText(text);
        AppHost.click(box.findViewById(R.id.vSend));
        // Either toast counts as success. The reset keeps the next reply from matching this toast,
        // and the last wait ensures that the list has reloaded with the new text.
        AppHost.idleUntil(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()) || "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        RecyclerView list = replies.findViewById(R.id.recycle);
        AppHost.idleUntil(() -> replyTexts(list).contains(text));
    }

    private static List<String> replyTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // Covers data entries only, so the head comment, a header view, is left out; every
            // entry is read as a CommentModel.
            texts.add(((CommentModel) o).content);
        }
        return texts;
    }

    /** The replies' sort pop-up: 0 by likes, 1 by time. */
    private static void sortBy(MoreCommentListActivity replies, int position) {
        RecyclerView list = replies.findViewById(R.id.recycle);
        // The sort pop-up opens from tvTime on the head comment at position 0. v1 sorts by likes
        // and v2 by time.
        AppHost.click(item(list, 0).findViewById(R.id.tvTime));
        AppHost.click(popup().findViewById(position == 0 ? R.id.v1 : R.id.v2));
    }

    /**
     * Types the words into the repost screen and sends them with tv_right; callers wait for the
     * outcome themselves.
     */
    private static void send(TranspondActivity transpond, String text) {
        ((EditText) transpond.findViewById(R.id.edittext)).setText(text);
        AppHost.click(transpond.findViewById(R.id.tv_right));
    }

    private static RecyclerView creationList(MyCreationActivity creations) {
        // Waits for the first MyCreationListFragment to have a view before returning its list.
        AppHost.idleUntil(() -> !AppHost.fragments(creations, MyCreationListFragment.class).isEmpty()
                && AppHost.fragments(creations, MyCreationListFragment.class).get(0).getView() != null);
        return AppHost.fragments(creations, MyCreationListFragment.class).get(0).getView().findViewById(R.id.recycle);
    }

    /** 我的关注 on its 话题 tab: the tab's view, its list loading. */
    private static View focusedTopics() {
        // Switches the pager to page 1 without smooth scrolling, then returns the topic tab's
        // fragment view once it exists. Each call opens a new screen, so the list loads again.
        MyFocusActivity focus = AppHost.open(new Intent(AppHost.app(), MyFocusActivity.class), MyFocusActivity.class);
        ((ViewPager) AppHost.find(focus.getWindow().getDecorView(), ViewPager.class)).setCurrentItem(1, false);
        AppHost.idleUntil(() -> !AppHost.fragments(focus, MyFocusTopicListFragment.class).isEmpty()
                && AppHost.fragments(focus, MyFocusTopicListFragment.class).get(0).getView() != null);
        return AppHost.fragments(focus, MyFocusTopicListFragment.class).get(0).getView();
    }

    /** Lets the screens' delayed steps (finishDelay: 400 ms) run. */
    private static void later() {
        // One second of main-looper time is longer than the 400 ms delay, so delayed steps run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String newsAt(RecyclerView list, int index) {
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // Returns null when the list has no entry at that index, so waits on it keep going while
        // the list loads.
        return data.size() > index ? ((NewsModel) data.get(index)).newId : null;
    }
}
