package com.rallerel;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.db.SearchHistoryDao;
import com.rallerel.download.SearchHistory;
import com.rallerel.model.FieldModel;
import com.rallerel.model.InitModel;
import com.rallerel.model.LiveModel;
import com.rallerel.model.NewsModel;
import com.rallerel.model.SchoolCourseModel;
import com.rallerel.model.SocietyGroupModel;
import com.rallerel.model.UserModel;
import com.rallerel.ui.activity.AllSearchActivity;
import com.rallerel.ui.activity.CitySelectActivity;
import com.rallerel.ui.activity.CourseListActivity;
import com.rallerel.ui.activity.FieldDetailActivity;
import com.rallerel.ui.activity.FindSearchctivity;
import com.rallerel.ui.activity.FindUserListActivity;
import com.rallerel.ui.activity.GroupInfoActivity;
import com.rallerel.ui.activity.HomeActivity;
import com.rallerel.ui.activity.ImageInfoPreviewActivity;
import com.rallerel.ui.activity.LiveListActivity;
import com.rallerel.ui.activity.PersonDetailActivity;
import com.rallerel.ui.activity.PhoneLoginActivity;
import com.rallerel.ui.activity.SchoolCourseListActivity;
import com.rallerel.ui.activity.SchoolIndexActivity;
import com.rallerel.ui.activity.SearchCityActivity;
import com.rallerel.ui.activity.SearchFieldNewsActivity;
import com.rallerel.ui.activity.TypeSelectActivity;
import com.rallerel.ui.activity.WebActivity;
import com.rallerel.ui.fragment.AttentionListFragment;
import com.rallerel.ui.fragment.CollegeFragment;
import com.rallerel.ui.fragment.FieldFragment;
import com.rallerel.ui.fragment.FindFragment;
import com.rallerel.ui.fragment.GroupSubListFragment;
import com.rallerel.ui.fragment.HotListFragment;
import com.rallerel.ui.fragment.HotSubListFragment;
import com.rallerel.ui.fragment.SearchAllListFragment;
import com.rallerel.ui.fragment.SearchGroupListFragment;
import com.rallerel.ui.fragment.TopicSubListFragment;
import com.rallerel.ui.fragment.UserFragment;
import com.rallerel.base.BaseListFragment;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.ListManager;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.zhengying.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reading and discovering on their screens against the backend stand-in. The
 * backend lives for the whole JVM and other tests change its posts and follows, so checks name
 * seed items that stay, not counts or orders that others move; users that change use their own mobile.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    /**
     * The order matters: the backend is up before any screen asks it, the bus is reset before
     * screens of this test register on it, and the device is prepared before the launcher activity
     * starts.
     */
    @Before
    public void setUp() {
        // startBackend stops any running instance first, so each test begins from the backend's
        // seed data.
        AppHost.startBackend();
        // Clearing EventBus's default instance makes the next getDefault() build a new bus, so
        // activities kept from earlier tests stop hearing this test's events.
        AppHost.freshEventBus();
        // Grants the start's permissions, mounts storage and binds PlaybackService, so a screen's
        // bindService call connects.
        AppHost.prepareDevice();
    }

    /**
     * Runs after every test, even a failed one, so a half-finished test cannot leak replies into
     * the next.
     */
    @After
    public void tearDown() {
        // quiesce idles the looper until 300 ms pass with nothing queued, at most 2 s, so replies
        // in flight land on this test's screens.
        AppHost.quiesce();
        // A second reset, so nothing subscribed during this test hears what the next test's
        // screens post.
        AppHost.freshEventBus();
    }

    // ---- C. home feeds & reading ----

    /** 推荐 shows the posts under the course rows and the banner; a course row and a banner open. */
    @Test
    public void recommendedFeedShowsPostsUnderCoursesAndBannerThatOpen() throws Exception {
        // the course rows, then the banner, answer while the feed waits its 400 ms: the list attaches
        // only the headers its ListManager has collected when its first page arrives. Each frame moves
        // the looper's clock on, and the opening animations would run through the 400 ms before the
        // backend answers: until both headers are in, frames wait for the clock, which goes 1 ms a step.
        Intent main = AppHost.nextStarted(AppHost.launch());
        // With the choreographer paused, frame callbacks run only as the looper's clock is moved
        // on, so settle(1) below controls how fast the feed's 400 ms wait passes.
        ShadowChoreographer.setPaused(true);
        // HomeActivity is built with the intent the launcher activity started, so it sees whatever
        // extras that activity put in.
        HomeActivity home = AppHost.open(main, HomeActivity.class);
        // "-1" is the typeId argument of the 推荐 feed's fragment; feed() waits until such a
        // fragment has a view.
        HotSubListFragment recommended = feed(home, "-1");
        // BaseListFragment's listManager and ListManager's headViewList are private, so reflection
        // reads the header views the manager has collected.
        java.lang.reflect.Field managerField = BaseListFragment.class.getDeclaredField("listManager");
        java.lang.reflect.Field headers = ListManager.class.getDeclaredField("headViewList");
        managerField.setAccessible(true);
        headers.setAccessible(true);
        // The list reference is kept, so the size check below sees headers added to that same list
        // later.
        List<?> collected = (List<?>) headers.get(managerField.get(recommended));
        // Each step moves the clock only 1 ms while idleUntil sleeps 20 ms of real time, giving
        // the backend time to answer both header calls before the clock reaches 400 ms; the wait
        // fails after 15 s.
        AppHost.idleUntil(() -> {
            settle(1);
            // Two headers are expected: the course rows first, then the banner, in the order the
            // get(0) and get(1) reads below rely on.
            return collected.size() == 2;
        });
        // Frames run again so the RecyclerView lays out rows for row() below.
        ShadowChoreographer.setPaused(false);
        RecyclerView list = list(recommended);
        // Waiting for post 1003 proves the first page arrived under the headers.
        row(list, post("1003"));
        ListView courses = ((View) collected.get(0)).findViewById(R.id.topRelativeLayout);
        // The count must reach 2 before the click, and getView(0, …) builds the row view that
        // performItemClick hands to the listener.
        AppHost.idleUntil(() -> courses.getAdapter() != null && courses.getAdapter().getCount() >= 2);
        // Calls the ListView's OnItemClickListener at position 0 with id 0, as a tap on the first
        // course row would.
        courses.performItemClick(courses.getAdapter().getView(0, null, courses), 0, 0);
        // getNextStartedActivity removes the intent from the shadow's queue, so each later call
        // returns only a later start.
        Intent course = shadowOf(home).getNextStartedActivity();
        assertEquals(CourseListActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("501", course.getStringExtra("id"));

        // the banner header, laid out as the list lays it out
        View banner = ((View) collected.get(1)).findViewById(R.id.banner);
        // A banner with no items could be hidden; visibility proves the banner reply filled it.
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner is outside the RecyclerView's layout pass here, so it is given an exact
        // 1080x540 size and laid out by hand, which gives the ViewPager inside a size to lay out
        // its pages.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 540);
        // AppHost.find searches the header's tree depth first and returns the first ViewPager.
        ViewPager pages = (ViewPager) AppHost.find(banner, ViewPager.class);
        // For every laid-out page child, the started intent is recorded as class name plus its url
        // extra, or its id extra when there is no url; a course banner gives CourseListActivity's
        // name followed by " 501".
        List<String> opened = new java.util.ArrayList<>();
        for (int i = 0; i < pages.getChildCount(); i++) {
            AppHost.click(pages.getChildAt(i));
            Intent ad = shadowOf(home).getNextStartedActivity();
            opened.add(ad.getComponent().getClassName() + " " + (ad.hasExtra("url") ? ad.getStringExtra("url") : ad.getStringExtra("id")));
        }
        // the first two banners: a course (inLinkType 2) and an H5 event page (inLinkType 0)
        assertTrue(opened.toString(), opened.contains(CourseListActivity.class.getName() + " 501"));
        // contains() is used, so the order of the pages and any further pages do not change the
        // result.
        assertTrue(opened.toString(), opened.contains(WebActivity.class.getName() + " http://127.0.0.1:8787/h5/event.html"));
    }

    /** 同城 → 切换 → pick a city (also through the city search): only its posts; a city with none says so. */
    @Test
    public void sameCityFeedFollowsThePickedCity() throws Exception {
        // home() launches the app anew, so each test starts from the launcher screen, not from a
        // screen an earlier step left.
        HomeActivity home = home();
        // channel finds the tab in the 首页 strip by its exact text and taps it.
        channel(home, "同城");
        // The 同城 feed's fragment carries typeId "1".
        HotSubListFragment sameCity = feed(home, "1");
        RecyclerView list = list(sameCity);
        // sam_switch sits in the list's header, so inList scrolls to the top and waits until the
        // header is laid out.
        AppHost.click(inList(list, R.id.sam_switch));
        // The pick intent is kept: receiveResult finds the request code of the home screen's
        // request by this intent.
        Intent pick = shadowOf(home).getNextStartedActivity();
        CitySelectActivity cities = AppHost.open(pick, CitySelectActivity.class);
        RecyclerView cityList = cities.findViewById(R.id.recycle);
        // Waiting for 杭州市 proves the city list has loaded before the search screen opens.
        row(cityList, city("杭州市"));
        AppHost.click(cities.findViewById(R.id.vSearch));
        Intent searchIntent = shadowOf(cities).getNextStartedActivity();
        SearchCityActivity search = AppHost.open(searchIntent, SearchCityActivity.class);
        ((EditText) search.findViewById(R.id.etInput)).setText("hang");
        RecyclerView found = search.findViewById(R.id.recycle);
        // Tapping the match is expected to finish the search screen with a result intent.
        AppHost.click(row(found, city("杭州市")));
        assertTrue(search.isFinishing());
        // Robolectric does not deliver results between activities itself, so the search's result
        // goes to the city screen by hand, which then finishes with its own result, handed to home
        // the same way.
        shadowOf(cities).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertTrue(cities.isFinishing());
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, shadowOf(cities).getResultIntent());

        // the list reloads with the city: only 杭州's posts, 1002 among them
        AppHost.idleUntil(() -> {
            // Each step moves the clock 20 ms so the reload request can be sent and answered.
            settle();
            // Posts without an address pass the check; 1002 must be present so allMatch is not met
            // by an empty list.
            return shown(list).stream().anyMatch(post("1002")::test)
                    && shown(list).stream().allMatch(n -> n.address == null || n.address.startsWith("杭州"));
        });
        // The stored selection is expected to hold the city's code and name as 0571:杭州市#.
        assertTrue(PreferenceUtils.getString(home, "location_selected").contains("0571:杭州市#"));

        AppHost.click(inList(list, R.id.sam_switch));
        pick = shadowOf(home).getNextStartedActivity();
        // The result is built by hand this time: a model extra with JSON holding citycode and
        // name, the shape the city screen's result was read from above.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("model", "{\"citycode\":\"028\",\"name\":\"成都市\"}"));
        // The empty-state view is looked up inside the fragment's own view, not the activity's.
        TextView empty = sameCity.getView().findViewById(R.id.vEmptys).findViewById(R.id.tvTipEmpty);
        // isShown needs every ancestor visible too, so this proves the empty state is on screen,
        // not only filled in.
        AppHost.idleUntil(() -> "暂无资讯".equals(empty.getText().toString()) && empty.isShown());
        assertTrue(shown(list).isEmpty());
    }

    /** A field channel shows that field's posts; a third-party channel shows the third-party news. */
    @Test
    public void fieldChannelsShowTheirPosts() throws Exception {
        HomeActivity home = home();
        channel(home, "科技");
        // The 科技 channel's fragment has typeId "4"; each shown post must list field id 4 in its
        // fieldList.
        RecyclerView tech = list(feed(home, "4"));
        row(tech, post("1003"));
        // allMatch on an empty list is true, which is why row() first waits for 1003.
        assertTrue(shown(tech).stream().allMatch(n -> n.fieldList.stream().anyMatch(f -> "4".equals(f.fieldId))));

        // Same check for the channel with typeId "7", with post 1006 as the witness that the page
        // loaded.
        channel(home, "国际资讯");
        RecyclerView world = list(feed(home, "7"));
        row(world, post("1006"));
        assertTrue(shown(world).stream().allMatch(n -> n.fieldList.stream().anyMatch(f -> "7".equals(f.fieldId))));
    }

    /** 编辑 → tap a channel: it leaves the strip, the choice is kept and the next start still lacks it. */
    @Test
    public void removingAChannelIsRemembered() throws Exception {
        HomeActivity home = home();
        // HotListFragment is the page holding the channel strip and its edit button; the first one
        // found is used.
        HotListFragment hot = AppHost.fragments(home, HotListFragment.class).get(0);
        AppHost.click(hot.getView().findViewById(R.id.vEdit));
        // getLatestPopupWindow returns the last popup the app showed, the channel editor vEdit
        // opened.
        PopupWindow pop = shadowOf(AppHost.app()).getLatestPopupWindow();
        // Moves the clock 400 ms so the pop's opening has run before its views are tapped.
        settle(400);
        // tvEdit switches the pop to edit mode, where tapping an added channel removes it.
        AppHost.click(pop.getContentView().findViewById(R.id.tvEdit));
        // recycler1 holds the added channels; row matches by FieldModel name, so its items must be
        // FieldModels.
        RecyclerView added = pop.getContentView().findViewById(R.id.recycler1);
        AppHost.click(row(added, o -> "文化".equals(((FieldModel) o).name)));
        AppHost.click(pop.getContentView().findViewById(R.id.ivClose));
        // Lets the closing run before the pop's state is checked.
        settle(400);
        assertFalse(pop.isShowing());
        // closing leaves edit mode, so the pop opens again out of it
        AppHost.click(hot.getView().findViewById(R.id.vEdit));
        settle(400);
        // tvEdit reading 编辑 shows the pop left edit mode when it closed.
        assertEquals("编辑", ((TextView) pop.getContentView().findViewById(R.id.tvEdit)).getText().toString());
        // tabTitles reads the strip as it is now, so the removal shows without a restart.
        assertFalse(tabTitles(hot).contains("文化"));
        assertTrue(tabTitles(hot).contains("科技"));
        // The stored field list keeps the change: the entry with id 6 must have isAdd 0; get()
        // throws if that entry is gone.
        FieldModel culture = AppUtils.getPopFieldsList(1).stream().filter(f -> f.id == 6).findFirst().get();
        assertEquals(0, culture.isAdd);

        // A new launch builds the strip from what was stored, so 文化 stays out while the other
        // channels remain.
        List<String> after = tabTitles(AppHost.fragments(home(), HotListFragment.class).get(0));
        assertFalse(after.contains("文化"));
        assertTrue(after.containsAll(List.of("推荐", "同城", "科技")));
    }

    /**
     * A guest's 关注 tab asks to log in; a new user follows a user from the discover 用户
     * tab, and 关注 then shows that user's posts.
     */
    @Test
    public void followFeedShowsThePostsOfUsersFollowedFromDiscover() throws Exception {
        HomeActivity guest = home();
        // The follow fragment exists before its tab is shown; tab1 in the activity selects it.
        AttentionListFragment follow = AppHost.fragments(guest, AttentionListFragment.class).get(0);
        AppHost.click(guest.findViewById(R.id.tab1));
        // The login tip must become visible inside that fragment for a guest.
        AppHost.idleUntil(() -> follow.getView().findViewById(R.id.vLoginTip).isShown());

        // A mobile used by no other test, so this user's follows start from none.
        AppHost.logIn("13900001101");
        // A new home after login, so its screens load as the logged-in user.
        HomeActivity home = home();
        // Position 2 of the bottom bar is the discover page, cast to FindFragment.
        FindFragment find = (FindFragment) tab(home, 2);
        subTab(find, "用户");
        RecyclerView users = list(AppHost.fragments(home, UserFragment.class).get(0));
        // row's predicate casts every item to UserModel, so the 用户 list must hold only users.
        View zhang = row(users, o -> "10003".equals(((UserModel) o).id));
        TextView attent = zhang.findViewById(R.id.tvAttent);
        assertEquals("+ 关注", attent.getText().toString());
        // The logged-in user must not be offered to follow.
        assertFalse(shown(users, UserModel.class).stream().anyMatch(u -> u.id.equals(AppUtils.getUser().id)));
        AppHost.click(attent);
        // The button turns selected only once the follow reply has been handled.
        AppHost.idleUntil(() -> attent.isSelected());
        // Lets the follow's reply and what it posts land before the feed is opened.
        AppHost.quiesce();

        // Back to 首页, where the 关注 feed lives.
        tab(home, 0);
        AttentionListFragment feed = AppHost.fragments(home, AttentionListFragment.class).get(0);
        AppHost.click(home.findViewById(R.id.tab1));
        RecyclerView posts = list(feed);
        row(posts, post("1005"));
        // The new user follows only 10003, so every post in the feed must be by that user.
        assertTrue(shown(posts).stream().allMatch(n -> "10003".equals(n.user.userid)));
    }

    /** A row opens its H5 detail page with the token (a repost opens its source); the page holds the post. */
    @Test
    public void aPostOpensItsDetailPage() throws Exception {
        // Login stores the token the detail URL carries.
        AppHost.logIn("13900001201");
        HomeActivity home = home();
        RecyclerView list = list(feed(home, "-1"));
        AppHost.click(row(list, post("1003")));
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), detail.getComponent().getClassName());
        // user_token is where login saved the token; the URL is expected to be news.html with the
        // id and that token.
        String token = PreferenceUtils.getString(home, "user_token");
        assertEquals("http://127.0.0.1:8787/h5/news.html?id=1003&token=" + token, detail.getStringExtra("url"));

        WebActivity page = AppHost.open(detail, WebActivity.class);
        // The shadow WebView records the last URL loaded, which must be the intent's URL.
        assertEquals(detail.getStringExtra("url"), shadowOf(webView(page)).getLastLoadedUrl());
        // The shadow WebView renders nothing, so the page is read from the backend over HTTP to
        // check it holds the post.
        assertTrue(fetch(detail.getStringExtra("url")).contains("数字孪生要落地"));

        // Post 1008 is expected to open post 1003's page; matching "id=1003&" ignores the token
        // after it.
        AppHost.click(row(list, post("1008")));
        assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra("url").contains("news.html?id=1003&"));
    }

    /** Tapping the second picture of a post opens the preview of its pictures at the second. */
    @Test
    public void aPictureOpensInThePreview() throws Exception {
        HomeActivity home = home();
        View row = row(list(feed(home, "-1")), post("1002"));
        // iv2 is the second picture inside the post's picture grid.
        AppHost.click(row.findViewById(R.id.vNinePicture).findViewById(R.id.iv2));
        Intent preview = shadowOf(home).getNextStartedActivity();
        assertEquals(ImageInfoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // Positions count from 0, so the second picture is position 1.
        assertEquals(1, preview.getIntExtra("position", -1));
        // The preview gets both of post 1002's pictures, not only the tapped one.
        assertEquals(2, ((List<?>) preview.getSerializableExtra("previewSelectList")).size());
    }

    /** The avatar opens the author, a #field# tag the field. */
    @Test
    public void aPostLeadsToItsAuthorAndItsField() throws Exception {
        HomeActivity home = home();
        View row = row(list(feed(home, "-1")), post("1001"));
        // The avatar opens PersonDetailActivity with the author's id, 10001 for post 1001.
        AppHost.click(row.findViewById(R.id.ivIcon));
        Intent person = shadowOf(home).getNextStartedActivity();
        assertEquals(PersonDetailActivity.class.getName(), person.getComponent().getClassName());
        assertEquals("10001", person.getStringExtra("id"));

        TextView content = row.findViewById(R.id.tvContent);
        // The content text is expected to be a Spanned with the #时政# tag as a ClickableSpan.
        Spanned text = (Spanned) content.getText();
        int at = text.toString().indexOf("#时政#");
        // The span is found at the tag's first character and its onClick is called directly,
        // without hit-testing the text layout.
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(content);
        Intent field = shadowOf(home).getNextStartedActivity();
        assertEquals(FieldDetailActivity.class.getName(), field.getComponent().getClassName());
        // The tag's field page opens with id "2".
        assertEquals("2", field.getStringExtra("id"));
    }

    /** The 党务 tab asks a guest to log in, and loads the party page with the token after login. */
    @Test
    public void partyTabLoadsThePageWithTheToken() throws Exception {
        HomeActivity guest = home();
        // Position 1 of the bottom bar is the 党务 page.
        CollegeFragment party = (CollegeFragment) tab(guest, 1);
        assertTrue(party.getView().findViewById(R.id.vLoginTip).isShown());
        // A guest's web view has loaded no URL at all.
        assertNull(shadowOf((WebView) party.getView().findViewById(R.id.mWeb)).getLastLoadedUrl());

        AppHost.logIn("13900001301");
        HomeActivity home = home();
        CollegeFragment page = (CollegeFragment) tab(home, 1);
        String url = shadowOf((WebView) page.getView().findViewById(R.id.mWeb)).getLastLoadedUrl();
        // The URL is hyUrl from the init data with the token appended directly to it.
        assertEquals(AppUtils.getInitMode().hyUrl + PreferenceUtils.getString(home, "user_token"), url);
        // fetch reads the page from the backend, since the WebView loads no content here.
        assertTrue(fetch(url).contains("党务"));
    }

    // ---- F. discover & search ----

    /** The discover tab rolls the hot search keys and shows hot titles; a title searches for itself. */
    @Test
    public void discoverShowsHotKeysAndHotNewsThatSearch() throws Exception {
        HomeActivity home = home();
        FindFragment find = (FindFragment) tab(home, 2);
        // tvText is the rolling hot-search line.
        TextView rolling = find.getView().findViewById(R.id.tvText);
        // The line carries the 大家正在搜: prefix once hot keys arrived.
        AppHost.idleUntil(() -> rolling.getText().toString().startsWith("大家正在搜:"));
        RecyclerView hot = find.getView().findViewById(R.id.rsRecyclerView);
        AppHost.idleUntil(() -> hot.getAdapter() != null);
        // content() casts every item to FieldBeanModel, so the hot list must hold only those; the
        // title tapped becomes the search.
        AppHost.click(row(hot, o -> "城市数字孪生的三个落地难点".equals(content(o))));
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(AllSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("城市数字孪生的三个落地难点", search.getStringExtra("title"));
    }

    /** The 话题 tab lists topics that open their detail; the 社群 tab lists groups that open their page. */
    @Test
    public void discoverListsTopicsAndGroups() throws Exception {
        HomeActivity home = home();
        FindFragment find = (FindFragment) tab(home, 2);
        // The topic list's fragment is looked up directly; list() waits for its view.
        RecyclerView topics = list(AppHost.fragments(home, TopicSubListFragment.class).get(0));
        AppHost.click(row(topics, post("1004")));
        // Every item of the topic list must have newType 5.
        assertTrue(shown(topics).stream().allMatch(n -> n.newType == 5));
        Intent detail = shadowOf(home).getNextStartedActivity();
        // The topic opens its news.html page, with nothing after the id.
        assertTrue(detail.getStringExtra("url").endsWith("h5/news.html?id=1004"));

        subTab(find, "社群");
        // After switching to 社群, the group list is looked up among all fragments on the screen.
        RecyclerView groups = list(AppHost.fragments(home, GroupSubListFragment.class).get(0));
        View row = row(groups, o -> "302".equals(((SocietyGroupModel) o).groupId));
        // A group row shows its label wrapped in # signs.
        assertEquals("#党建#", ((TextView) row.findViewById(R.id.tvLabel)).getText().toString());
        AppHost.click(row);
        Intent group = shadowOf(home).getNextStartedActivity();
        assertEquals(GroupInfoActivity.class.getName(), group.getComponent().getClassName());
    }

    /** A guest's 关注 on a field asks to log in; a user's follows it at the backend, as the field's page then shows. */
    @Test
    public void followingAFieldFromDiscover() throws Exception {
        HomeActivity guest = home();
        subTab((FindFragment) tab(guest, 2), "领域");
        // The predicate casts each item to FieldModel; field 8 is the row tested.
        View law = row(list(AppHost.fragments(guest, FieldFragment.class).get(0)), o -> ((FieldModel) o).id == 8);
        AppHost.click(law.findViewById(R.id.tvFollow));
        // A guest's follow tap starts the login screen, not a follow request.
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        AppHost.logIn("13900001401");
        HomeActivity home = home();
        // After login a new home, back to the 领域 sub-tab.
        subTab((FindFragment) tab(home, 2), "领域");
        RecyclerView fields = list(AppHost.fragments(home, FieldFragment.class).get(0));
        View row = row(fields, o -> ((FieldModel) o).id == 8);
        TextView follow = row.findViewById(R.id.tvFollow);
        // The follower count is read before the follow, in the form N人关注.
        String followers = ((TextView) row.findViewById(R.id.tvTip)).getText().toString();
        AppHost.click(follow);
        AppHost.idleUntil(() -> "已关注".equals(follow.getText().toString()));

        AppHost.click(row);
        Intent detail = shadowOf(home).getNextStartedActivity();
        FieldDetailActivity page = AppHost.open(detail, FieldDetailActivity.class);
        TextView attent = page.findViewById(R.id.tvAttent);
        AppHost.idleUntil(() -> "已关注".equals(attent.getText().toString()));
        // With "12人关注" read before, before is 12 and the page must then start with 关注13人.
        int before = Integer.parseInt(followers.replace("人关注", ""));
        assertTrue(((TextView) page.findViewById(R.id.tvTip)).getText().toString().startsWith("关注" + (before + 1) + "人"));
    }

    /** A field's page: name, tabs of its posts by kind and its groups, unfollow, search inside it. */
    @Test
    public void aFieldPageListsItsPostsAndGroupsAndSearchesInside() throws Exception {
        AppHost.logIn("13900001501");
        HomeActivity host = home();
        // startActivity records the start on host, from which the page is then opened.
        FieldDetailActivity.startActivity(host, "4");
        FieldDetailActivity page = AppHost.open(shadowOf(host).getNextStartedActivity(), FieldDetailActivity.class);
        TextView name = page.findViewById(R.id.tvName);
        // The field's name is shown between # signs once the detail reply lands.
        AppHost.idleUntil(() -> "#科技#".equals(name.getText().toString()));
        assertEquals("前沿科技与数字化", ((TextView) page.findViewById(R.id.tvDesc)).getText().toString());
        ViewPager pager = page.findViewById(R.id.pager);
        // Item 2 is the third tab; fragmentAt asks the pager's adapter for its fragment after a
        // settle.
        pager.setCurrentItem(2);
        RecyclerView articles = list(fragmentAt(pager, 2));
        row(articles, post("1003"));
        // The articles tab holds only posts of newType 4.
        assertTrue(shown(articles).stream().allMatch(n -> n.newType == 4));
        pager.setCurrentItem(3);
        RecyclerView shortPosts = list(fragmentAt(pager, 3));
        row(shortPosts, post("1005"));
        // The short-posts tab holds only posts of newType 3 or less.
        assertTrue(shown(shortPosts).stream().allMatch(n -> n.newType <= 3));

        TextView attent = page.findViewById(R.id.tvAttent);
        // Follow then unfollow: each tap waits for its reply before the next, so the two requests
        // cannot cross.
        AppHost.click(attent);
        AppHost.idleUntil(() -> "已关注".equals(attent.getText().toString()));
        AppHost.click(attent);
        AppHost.idleUntil(() -> "+ 关注领域".equals(attent.getText().toString()));

        AppHost.click(page.findViewById(R.id.vSearch));
        SearchFieldNewsActivity search = AppHost.open(shadowOf(page).getNextStartedActivity(), SearchFieldNewsActivity.class);
        RecyclerView found = search.findViewById(R.id.recycle);
        // Before any query the field's search screen already lists post 1005.
        row(found, post("1005"));
        EditText input = search.findViewById(R.id.etInput);
        input.setText("孪生");
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.idleUntil(() -> {
            settle();
            // Exactly one match is expected, and it must be post 1003.
            return shown(found).size() == 1;
        });
        row(found, post("1003"));
    }

    /** A field that does not exist leaves the page on its error view. */
    @Test
    public void anUnknownFieldShowsTheErrorView() throws Exception {
        HomeActivity host = home();
        // "999" is an id the backend does not have.
        FieldDetailActivity.startActivity(host, "999");
        FieldDetailActivity page = AppHost.open(shadowOf(host).getNextStartedActivity(), FieldDetailActivity.class);
        View error = page.findViewById(R.id.lvEmpty);
        AppHost.idleUntil(error::isShown);
        // The search entry stays hidden while the page shows its error.
        assertFalse(page.findViewById(R.id.vSearch).isShown());
    }

    /**
     * The search screen refuses empty text, stores each search in the history, and 综合 shows a
     * section per kind that matches; a section's header jumps to its tab. History rows search again,
     * one can be deleted, all cleared.
     */
    @Test
    public void searchingEverythingKeepsAHistoryAndShowsEachKind() throws Exception {
        HomeActivity home = home();
        FindFragment find = (FindFragment) tab(home, 2);
        AppHost.click(find.getView().findViewById(R.id.vSearch));
        FindSearchctivity searchPage = AppHost.open(shadowOf(home).getNextStartedActivity(), FindSearchctivity.class);
        EditText input = searchPage.findViewById(R.id.vSearchss).findViewById(R.id.etInput);
        // Searching with empty text only shows a toast and starts nothing.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        input.setText("数字");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The query goes to the results screen as the title extra.
        Intent results = shadowOf(searchPage).getNextStartedActivity();
        assertEquals("数字", results.getStringExtra("title"));

        AllSearchActivity all = AppHost.open(results, AllSearchActivity.class);
        // The 综合 tab's list, which mixes groups, posts and section headers.
        RecyclerView list = list(AppHost.fragments(all, SearchAllListFragment.class).get(0));
        // For 数字, both group 303 and post 1003 appear in 综合.
        row(list, o -> o instanceof SocietyGroupModel && "303".equals(((SocietyGroupModel) o).groupId));
        row(list, post("1003"));
        // The search has been saved in the history database.
        assertTrue(SearchHistoryDao.queryAll().stream().anyMatch(h -> "数字".equals(h.getName())));
        // moreTitle is null for rows that are not SearchMoreModel, so only the 社群 section header
        // matches; its tap moves the pager to item 2.
        AppHost.click(row(list, o -> "社群".equals(moreTitle(o))));
        ViewPager pager = all.findViewById(R.id.pager);
        assertEquals(2, pager.getCurrentItem());
        RecyclerView groups = list(AppHost.fragments(all, SearchGroupListFragment.class).get(0));
        row(groups, o -> "303".equals(((SocietyGroupModel) o).groupId));
        // Group 301 does not match 数字 and must be absent from the groups tab.
        assertTrue(shown(groups, SocietyGroupModel.class).stream().noneMatch(g -> "301".equals(g.groupId)));

        // A second entry is inserted straight into the database, so the history list shows two
        // rows.
        SearchHistory other = new SearchHistory();
        other.setName("党建");
        SearchHistoryDao.insertHistory(other);
        FindSearchctivity again = AppHost.open(new Intent(home, FindSearchctivity.class), FindSearchctivity.class);
        ListView history = again.findViewById(R.id.listView);
        assertEquals(2, history.getAdapter().getCount());
        // Tapping the first history row searches again, starting AllSearchActivity.
        history.performItemClick(history.getAdapter().getView(0, null, history), 0, 0);
        Intent repeat = shadowOf(again).getNextStartedActivity();
        assertEquals(AllSearchActivity.class.getName(), repeat.getComponent().getClassName());
        FindSearchctivity third = AppHost.open(new Intent(home, FindSearchctivity.class), FindSearchctivity.class);
        // findDeletes clears the whole history.
        AppHost.click(third.findViewById(R.id.findDeletes));
        assertTrue(SearchHistoryDao.queryAll().isEmpty());
    }

    /** Users found by job, then also by city; 全国 lifts the city again. */
    @Test
    public void findingUsersByJobAndCity() throws Exception {
        AppHost.logIn("13900001601");
        FindUserListActivity find = AppHost.open(new Intent(AppHost.app(), FindUserListActivity.class), FindUserListActivity.class);
        RecyclerView list = find.findViewById(R.id.recycle);
        // Before any filter, the list holds user 10001.
        row(list, o -> "10001".equals(((UserModel) o).id));
        AppHost.click(find.findViewById(R.id.tvJob));
        Intent job = shadowOf(find).getNextStartedActivity();
        assertEquals(TypeSelectActivity.class.getName(), job.getComponent().getClassName());
        // The job result carries the job's id and its name joined by #.
        shadowOf(find).receiveResult(job, Activity.RESULT_OK, new Intent().putExtra("result", "3#教师"));
        AppHost.idleUntil(() -> {
            settle();
            // The non-empty check keeps allMatch from passing on an empty list.
            return !shown(list, UserModel.class).isEmpty() && shown(list, UserModel.class).stream().allMatch(u -> u.jobTitleId == 3);
        });
        assertEquals("教师", ((TextView) find.findViewById(R.id.tvJob)).getText().toString());

        AppHost.click(find.findViewById(R.id.tvLocation));
        Intent city = shadowOf(find).getNextStartedActivity();
        // The city screen is asked to offer 全国 as a choice.
        assertTrue(city.getBooleanExtra("showQuanguo", false));
        // The city comes back as JSON with adcode and name.
        shadowOf(find).receiveResult(city, Activity.RESULT_OK, new Intent().putExtra("model", "{\"adcode\":\"110000\",\"name\":\"北京市\"}"));
        AppHost.idleUntil(() -> {
            settle();
            // No user matches both filters; the adapter may still count one extra item such as an
            // empty view, hence at most 1.
            return shown(list, UserModel.class).isEmpty() && list.getAdapter().getItemCount() <= 1;
        });
        AppHost.click(find.findViewById(R.id.tvLocation));
        // A result without a model extra sets the location to 全国, and users come back.
        shadowOf(find).receiveResult(shadowOf(find).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        assertEquals("全国", ((TextView) find.findViewById(R.id.tvLocation)).getText().toString());
        row(list, o -> "10002".equals(((UserModel) o).id));
    }

    /** The party school shows courses that open and the live classes not over; 课程 and 直播 list them all. */
    @Test
    public void partySchoolListsCoursesAndLiveClasses() throws Exception {
        HomeActivity home = home();
        FindFragment find = (FindFragment) tab(home, 2);
        AppHost.click(find.getView().findViewById(R.id.vSchool));
        SchoolIndexActivity school = AppHost.open(shadowOf(home).getNextStartedActivity(), SchoolIndexActivity.class);
        RecyclerView plan = school.findViewById(R.id.recyclerPlan);
        // The plan list's items are cast to SchoolCourseModel; course 501 opens CourseListActivity
        // with its id.
        AppHost.click(row(plan, o -> "501".equals(((SchoolCourseModel) o).courseId)));
        Intent course = shadowOf(school).getNextStartedActivity();
        assertEquals(CourseListActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("501", course.getStringExtra("id"));
        RecyclerView live = school.findViewById(R.id.recyclerLive);
        row(live, o -> "701".equals(((LiveModel) o).liveId));
        // Live 703 is left off the school index, yet the full live list below shows it.
        assertTrue(shown(live, LiveModel.class).stream().noneMatch(l -> "703".equals(l.liveId)));

        AppHost.click(school.findViewById(R.id.vCourse));
        SchoolCourseListActivity courses = AppHost.open(shadowOf(school).getNextStartedActivity(), SchoolCourseListActivity.class);
        row(courses.findViewById(R.id.recycle), o -> "502".equals(((SchoolCourseModel) o).courseId));
        AppHost.click(school.findViewById(R.id.vLive));
        LiveListActivity lives = AppHost.open(shadowOf(school).getNextStartedActivity(), LiveListActivity.class);
        // The full list includes 703 with its appointment count.
        View over = row(lives.findViewById(R.id.recycle), o -> "703".equals(((LiveModel) o).liveId));
        assertEquals("310人已预约", ((TextView) over.findViewById(R.id.tvNum)).getText().toString());
    }

    // ---- what the user does ----

    /** The app from its launcher to the home screen. */
    private static HomeActivity home() throws Exception {
        // launch starts the manifest's launcher activity, nextStarted waits for the screen it
        // starts, and that intent is built as HomeActivity without checking its component.
        return AppHost.open(AppHost.nextStarted(AppHost.launch()), HomeActivity.class);
    }

    /** Taps a tab of the bottom bar and answers its fragment. */
    private static Fragment tab(HomeActivity home, int position) {
        ((BottomNavigationBar) home.findViewById(R.id.navigation)).selectTab(position);
        settle();
        // getFragment returns the page the home screen keeps for that position.
        return home.getFragment(position);
    }

    /** Taps a channel of the 首页 strip. */
    private static void channel(HomeActivity home, String name) {
        // The strip is the first HotListFragment's smartTab.
        tapTab(AppHost.fragments(home, HotListFragment.class).get(0).getView().findViewById(R.id.smartTab), name);
    }

    /** Taps a sub-tab of the discover tab. */
    private static void subTab(FindFragment find, String name) {
        tapTab(find.getView().findViewById(R.id.smartTab), name);
    }

    private static void tapTab(View strip, String name) {
        // textView returns null when no tab shows that text, and the click would then fail.
        View tab = textView(strip, name);
        AppHost.click(tab);
        // Lets the tab switch and its page's first work run.
        settle();
    }

    private static List<String> tabTitles(HotListFragment hot) {
        // The strip's first child holds the tab views, each expected to be a TextView.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) hot.getView().findViewById(R.id.smartTab)).getChildAt(0);
        List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    /** The 首页 feed of one channel id. */
    private static HotSubListFragment feed(HomeActivity home, String typeId) {
        // Waits until a HotSubListFragment with that typeId argument has a view, moving the clock
        // 20 ms per step.
        AppHost.idleUntil(() -> {
            settle();
            return AppHost.fragments(home, HotSubListFragment.class).stream()
                    .anyMatch(f -> typeId.equals(f.getArguments().getString("typeId")) && f.getView() != null);
        });
        // Returns the first fragment whose argument matches, once one has a view.
        return AppHost.fragments(home, HotSubListFragment.class).stream()
                .filter(f -> typeId.equals(f.getArguments().getString("typeId"))).findFirst().get();
    }

    private static Fragment fragmentAt(ViewPager pager, int position) {
        // The settle lets the pager finish its own pass before its adapter is asked.
        settle();
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    private static RecyclerView list(Fragment fragment) {
        // A fragment's view exists only after onCreateView, which may come some looper steps after
        // it is added.
        AppHost.idleUntil(() -> fragment.getView() != null);
        return fragment.getView().findViewById(R.id.recycle);
    }

    /**
     * Lets layout and the replies in flight run, the clock going no faster than the backend answers
     * (the feed asks 400 ms after its header calls, which must come first).
     */
    private static void settle() {
        // With idleUntil sleeping 20 ms per step, the clock moves about as fast as real time: the
        // feed's 400 ms passes after roughly 20 steps.
        settle(20);
    }

    private static void settle(long millis) {
        // idleFor moves the main looper's clock on and runs what comes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Predicate<Object> post(String newId) {
        // The instanceof check makes headers and other item types never match.
        return o -> o instanceof NewsModel && newId.equals(((NewsModel) o).newId);
    }

    private static Predicate<Object> city(String name) {
        // Matches a city entry by its exact name.
        return o -> o instanceof InitModel.AllCityBean && name.equals(((InitModel.AllCityBean) o).name);
    }

    private static String content(Object hotNews) {
        // Throws ClassCastException for items of other types, so the predicate using it fits only
        // lists of FieldBeanModel.
        return ((com.rallerel.model.FieldBeanModel) hotNews).getContent();
    }

    private static String moreTitle(Object o) {
        // Null for any other type, so a predicate comparing it never matches them.
        return o instanceof com.rallerel.model.SearchMoreModel ? ((com.rallerel.model.SearchMoreModel) o).value : null;
    }

    /** The posts the list holds now. */
    private static List<NewsModel> shown(RecyclerView list) {
        return shown(list, NewsModel.class);
    }

    private static <T> List<T> shown(RecyclerView list, Class<T> type) {
        // getData is the adapter's items without headers; only items of the given type are kept.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream()
                .filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    /** Waits for the list to hold the item, scrolls to it and answers its laid-out row. */
    private static View row(RecyclerView list, Predicate<Object> which) {
        // Holds the found position across the lambda, which can only change an array element.
        int[] at = {-1};
        AppHost.idleUntil(() -> {
            settle();
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
            List<?> data = adapter == null ? null : adapter.getData();
            // The first match wins; data stays null until the adapter is set.
            for (int i = 0; data != null && i < data.size(); i++) {
                if (which.test(data.get(i))) {
                    // Data index plus header count gives the adapter position: item 3 under 2
                    // headers is position 5.
                    at[0] = i + adapter.getHeaderLayoutCount();
                    return true;
                }
            }
            return false;
        });
        // Scrolling brings the row into the laid-out range; a holder exists only for rows laid
        // out.
        list.scrollToPosition(at[0]);
        AppHost.idleUntil(() -> {
            settle();
            // Waits until the layout pass after the scroll has created the row's holder.
            return list.findViewHolderForAdapterPosition(at[0]) != null;
        });
        return list.findViewHolderForAdapterPosition(at[0]).itemView;
    }

    /** A view of the list's header: scrolls to the top and waits until it is laid out. */
    private static <T extends View> T inList(RecyclerView list, int id) {
        // Headers sit at the top, so the list is scrolled there first.
        list.scrollToPosition(0);
        AppHost.idleUntil(() -> {
            settle();
            // findViewById on the RecyclerView searches only its attached children, so this
            // returns non-null once the header is laid out.
            return list.findViewById(id) != null;
        });
        return list.findViewById(id);
    }

    private static TextView textView(View v, String text) {
        // Depth first, the first TextView whose text equals the name exactly.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static WebView webView(Activity activity) {
        // Searches the window's whole decor view for the first WebView.
        return (WebView) AppHost.find(activity.getWindow().getDecorView(), WebView.class);
    }

    /** What the backend serves at that URL. */
    private static String fetch(String url) throws Exception {
        // The stream is closed by try-with-resources, and the bytes are read as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
