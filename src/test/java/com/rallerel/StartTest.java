/*
 * Tests the app's start: the launcher stores the backend's init data and moves to HomeActivity,
 * directly or after a start-up ad. Each test starts the backend, prepares the device with
 * AppHost.prepareDevice and launches; tearDown settles pending work. The tests also cover skipping
 * the ad, a shortened ad run from a modified seed file, a push notification opening the party tab,
 * and a retry dialog when the backend is down on the first start.
 */
package com.rallerel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rallerel.app.MyApplication;
import com.rallerel.receiver.MiPushReceiver;
import com.rallerel.ui.activity.HomeActivity;
import com.rallerel.ui.fragment.HotSubListFragment;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.zhengying.R;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: launcher → init and start-up ad from the backend → HomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() {
        AppHost.quiesce();
    }

    @Test
    public void splashStoresInitAndOpensHomeWithTheFeedAndTheAgreement() throws Exception {
        AppHost.startBackend();
        AppHost.prepareDevice();
        Activity splash = AppHost.launch();
        // MyApplication set up the database and registered for push before the launcher ran
        assertNotNull(MyApplication.getDaoSession().getDownloadModelDao());
        assertFalse(PreferenceUtils.getString(splash, "umeng_device_token").isEmpty());
        // nextStarted returns the launcher's next intent; the preference checks come after it, so
        // the init reply has been stored by then.
        Intent next = AppHost.nextStarted(splash);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The init reply is kept as a string under "init" and must include the "hotFields" data.
        assertTrue(PreferenceUtils.getString(splash, "init").contains("hotFields"));
        // Defaults to true when missing, so false proves the launcher wrote it.
        assertFalse(PreferenceUtils.getBoolean(splash, "is_first_start_app", true));

        HomeActivity home = AppHost.open(next, HomeActivity.class);
        // The feed counts as loaded when the first HotSubListFragment's list holds more than one
        // item.
        AppHost.idleUntil(() -> {
            List<HotSubListFragment> feeds = AppHost.fragments(home, HotSubListFragment.class);
            if (feeds.isEmpty() || feeds.get(0).getView() == null) return false;
            RecyclerView list = feeds.get(0).getView().findViewById(R.id.recycle);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 1;
        });
        // the first start asks for the user agreement; agreeing is remembered
        Dialog agreement = ShadowDialog.getLatestDialog();
        // On a first start the latest dialog is the agreement, identified by the agreement title
        // in its text.
        assertTrue(((TextView) agreement.findViewById(R.id.tvContent)).getText().toString().contains("《用户服务使用协议》"));
        AppHost.click(agreement.findViewById(R.id.tvSure));
        assertFalse(agreement.isShowing());
        // Agreeing writes "is_home_agreement", the same flag SettingTest sets to skip this dialog.
        assertTrue(PreferenceUtils.getBoolean(home, "is_home_agreement", false));
    }

    /** Skipping the start-up ad opens HomeActivity once: the countdown opens no second one. */
    @Test
    public void skippingTheAdOpensHomeOnce() throws Exception {
        AppHost.startBackend();
        AppHost.prepareDevice();
        Activity splash = AppHost.launch();
        AppHost.idleUntil(() -> {
            // Each check advances the main looper 100 ms, so the ad can load and appear.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return splash.findViewById(R.id.vAdver).getVisibility() == View.VISIBLE;
        });
        // Tapping the countdown view tvTime skips the ad.
        AppHost.click(splash.findViewById(R.id.tvTime));
        assertEquals(HomeActivity.class.getName(), AppHost.nextStarted(splash).getComponent().getClassName());
        // Three more seconds of looper time let the countdown run out; it must not start a second
        // HomeActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** A start-up ad shown for 1 s ends its countdown by opening HomeActivity. */
    @Test
    public void aOneSecondAdOpensHomeWhenItEnds() throws Exception {
        Path seed = Files.createTempFile("seed", ".json");
        // Read relative to the working directory, so the test must run from the project root.
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        // Only the exact text "\"showTime\": 3" is replaced; if the seed's spacing differs,
        // nothing changes and the ad keeps its normal length.
        Files.write(seed, json.replace("\"showTime\": 3", "\"showTime\": 1").getBytes(StandardCharsets.UTF_8));
        // The property is only needed while startBackend runs; in finally it is cleared and the
        // file deleted, so later tests use the default seed.
        System.setProperty("backend.seed", seed.toString());
        try {
            AppHost.startBackend();
        } finally {
            System.clearProperty("backend.seed");
            Files.delete(seed);
        }
        AppHost.prepareDevice();
        Activity splash = AppHost.launch();
        // With a 1 s ad, the countdown ends and opens HomeActivity without any tap.
        assertEquals(HomeActivity.class.getName(), AppHost.nextStarted(splash).getComponent().getClassName());
    }

    /** A Xiaomi push notification opens HomeActivity at its 党务 tab, which asks a guest to log in. */
    @Test
    public void aXiaomiPushNotificationOpensThePartyTab() throws Exception {
        AppHost.startBackend();
        AppHost.prepareDevice();
        AppHost.nextStarted(AppHost.launch());
        // An empty MiPushMessage is enough for the receiver to start HomeActivity from the
        // application context.
        new MiPushReceiver().onNotificationMessageClicked(AppHost.app(), new MiPushMessage());
        HomeActivity home = AppHost.open(shadowOf(AppHost.app()).getNextStartedActivity(), HomeActivity.class);
        // Fragment 1 is the 党务 tab; its view appears only after the fragment has been created.
        AppHost.idleUntil(() -> home.getFragment(1).getView() != null);
        // Nobody is logged in, so the tab shows its login tip.
        assertTrue(home.getFragment(1).getView().findViewById(R.id.vLoginTip).isShown());
    }

    @Test
    public void firstStartWithTheBackendDownOffersRetryAndGoesOnWhenItIsBack() throws Exception {
        AppHost.startBackend();
        // Started and then stopped, so the backend is set up but can't be reached when the
        // launcher asks for init.
        AppHost.stopBackend();
        AppHost.prepareDevice();
        Activity splash = AppHost.launch();
        AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog retry = ShadowDialog.getLatestDialog();
        assertEquals("网络连接异常，点击重新连接", ((TextView) retry.findViewById(R.id.tvContent)).getText().toString());

        // The backend comes back before the retry tap, so the retried request succeeds and the
        // launcher goes on to HomeActivity.
        AppHost.startBackend();
        AppHost.click(retry.findViewById(R.id.tvSure));
        assertEquals(HomeActivity.class.getName(), AppHost.nextStarted(splash).getComponent().getClassName());
    }
}
