/*
 * Checks under Robolectric how a JSON reply parsed by Gson into HttpModel is classed by its code,
 * read into models through dataToObject and dataToList, and passed on by ResponseCall and
 * RxManager.http with login-expiry events and toasts, and how a HotSearchAdapter row shows it. The
 * reply helper builds each reply from a short JSON literal. The idle helper waits for later
 * delivery by draining the main looper until a condition holds. The EventBus subscriber is
 * registered only around the call that should post, so the shared default bus holds no subscriber
 * outside that call.
 */
package com.rallerel.retrofit;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.rallerel.app.MyApplication;
import com.rallerel.event.LoginInvalidEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.model.FieldBeanModel;
import com.rallerel.model.NewsModel;
import com.rallerel.model.VersionModel;
import com.rallerel.ui.adapter.HotSearchAdapter;
import com.rallerel.zhengying.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reply envelope every job reads, and how the app turns replies into models, events and toasts. */
@RunWith(RobolectricTestRunner.class)
public class HttpReplyTest {

    /** As Retrofit's Gson converter reads a reply. */
    private static HttpModel reply(String json) {
        // Gson's fromJson reads leniently, so the unquoted keys and single-quoted strings in these
        // test replies still parse.
        return new Gson().fromJson(json, HttpModel.class);
    }

    @Test
    public void eachCodeIsExactlyOneOfSuccessFailError() {
        // For each of the four codes exactly one of the three predicates must hold; the asserts
        // below then pin which one holds for 0, -1 and 401.
        for (int code : new int[]{0, -1, 401, 1}) {
            HttpModel m = new HttpModel(code);
            assertEquals(1, (m.success() ? 1 : 0) + (m.fail() ? 1 : 0) + (m.error() ? 1 : 0));
        }
        assertTrue(new HttpModel(0).success());
        assertTrue(new HttpModel(-1).error());
        assertTrue(new HttpModel(401).fail());
    }

    @Test
    public void dataIsReadIntoModels() {
        HttpModel version = reply("{code:0,data:{appCode:3,forces:1,apkUrl:'u'}}");
        assertEquals(3, version.dataToObject(VersionModel.class).appCode);

        // The data object holds a list under list and a plain string under token, so both the
        // keyed list read and the keyed scalar read are tested.
        HttpModel page = reply("{code:0,data:{list:[{newId:'7',newType:2,user:{userid:'10001',showUserName:'李明'}}],"
                + "token:'abc'}}");
        List<NewsModel> list = page.dataToList("list", NewsModel.class);
        assertEquals("7", list.get(0).newId);
        assertEquals(2, list.get(0).newType);
        assertEquals("李明", list.get(0).user.showUserName);
        assertEquals("abc", page.dataToObject("token", String.class));
        // user is not a key of data itself but sits inside a list item, so a keyed read of it
        // gives null, as an absent key does; an empty data array also gives null rather than an
        // empty list.
        assertNull(page.dataToObject("user", VersionModel.class));
        assertNull(page.dataToList("missing", NewsModel.class));
        assertNull(reply("{code:0,data:[]}").dataToList(NewsModel.class));
    }

    @Test
    public void streamErrorBecomesMinusOneAndExpiredLoginIsBroadcast() {
        List<HttpModel> received = new ArrayList<>();
        ResponseCall call = new ResponseCall() {
            @Override
            public void call(HttpModel model) {
                received.add(model);
            }
        };
        // A stream failure still reaches call, as a model whose error() is true, so callers handle
        // failures through the same method.
        call.onError(new IOException("connection refused"));
        assertTrue(received.get(0).error());

        // Unregistered in finally, so a failing onNext cannot leave this subscriber on the shared
        // default bus for later tests.
        Events subscriber = new Events();
        EventBus.getDefault().register(subscriber);
        try {
            call.onNext(reply("{code:401,msg:'登录已失效'}"));
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
        assertTrue(subscriber.got.get(0) instanceof LoginInvalidEvent);
        // The 401 reply still reaches call after the event, with its code unchanged.
        assertEquals(401, received.get(1).code);
    }

    @Test
    public void httpToastsTheServerMessageOnlyOnFailAndWhenAsked() {
        List<HttpModel> received = new ArrayList<>();
        // Results may reach the list only once the main looper runs, so each step waits with idle
        // before checking the list and the latest toast.
        RxManager.http(Observable.just(reply("{code:1,msg:'验证码错误'}")), received::add);
        idle(() -> received.size() == 1);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // A failed stream gives an error model and a fixed network message instead of a server
        // message.
        RxManager.http(Observable.<HttpModel>error(new IOException()), received::add);
        idle(() -> received.size() == 2);
        assertTrue(received.get(1).error());
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());

        // reset clears the toasts counted so far, so the count below reflects only the call made
        // with false, which asks for no toast.
        ShadowToast.reset();
        RxManager.http(Observable.just(reply("{code:1,msg:'x'}")), false, received::add);
        idle(() -> received.size() == 3);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void hotSearchRowShowsTheBadgeOfItsType() {
        // The rows come from replies with no code, since dataToObject reads only the data part.
        HotSearchAdapter adapter = new HotSearchAdapter(null, new ArrayList<>(Arrays.asList(
                reply("{data:{content:'养老',type:0}}").dataToObject(FieldBeanModel.class),
                reply("{data:{content:'医保',type:1}}").dataToObject(FieldBeanModel.class),
                reply("{data:{content:'教育',type:2}}").dataToObject(FieldBeanModel.class))));
        FrameLayout parent = new FrameLayout(MyApplication.getContext());
        // One holder is created from the first item's view type and rebound for each item, so a
        // bind must also hide a badge left visible by the previous item.
        BaseViewHolder row = adapter.createViewHolder(parent, adapter.getItemViewType(0));
        // Expected badge per item type: 0 gives 热, 1 gives 荐, and 2 gives none, which the row
        // shows by setting the badge view to GONE.
        String[] badges = {"热", "荐", null};
        for (int i = 0; i < 3; i++) {
            adapter.bindViewHolder(row, i);   // one recycled row, as the list reuses it
            assertEquals(adapter.getData().get(i).getContent(), ((TextView) row.getView(R.id.tv_HotName)).getText().toString());
            TextView badge = row.getView(R.id.name_Title);
            assertEquals(badges[i] == null ? View.GONE : View.VISIBLE, badge.getVisibility());
            if (badges[i] != null) assertEquals(badges[i], badge.getText().toString());
        }
    }

    public static class Events {
        final List<RxIEvent> got = new ArrayList<>();

        @Subscribe
        public void onEvent(RxIEvent event) {
            got.add(event);
        }
    }

    private static void idle(java.util.function.BooleanSupplier done) {
        // Waits at most five seconds of wall-clock time; the final assert fails the test if the
        // condition never held.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs the tasks queued on the main looper, so posted deliveries and toasts happen on
            // this test thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
