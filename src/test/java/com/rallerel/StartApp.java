/*
 * Starts the app as a phone would, against a backend that is already running (it never calls
 * startBackend), and prints each screen it reaches with an "[app]" prefix. It polls the launcher
 * for up to 15 s of wall-clock time until it either starts a next activity or shows a dialog. A
 * dialog ends the run after its visible texts are printed. Otherwise it opens HomeActivity, waits
 * until the first HotSubListFragment's list has more than one item, lays the list out, and prints
 * the post count and the texts on screen.
 */
package com.rallerel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rallerel.ui.activity.HomeActivity;
import com.rallerel.ui.fragment.HotSubListFragment;
import com.rallerel.zhengying.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Starts the app as a phone would, against the backend that is already running (README), and
 * reports the screens it reaches. Not part of `mvn test`: run it with
 * `mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost.prepareDevice();
        Activity splash = AppHost.launch();
        report(splash.getClass().getSimpleName() + " (launcher)");
        // A wall-clock deadline, not looper time, since real network replies are what is awaited.
        long end = System.currentTimeMillis() + 15_000;
        while (org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity() == null && ShadowDialog.getLatestDialog() == null) {
            if (System.currentTimeMillis() > end) {
                report("no next screen within 15 s");
                return;
            }
            // The condition is met at once, so this only lets AppHost run whatever is pending.
            AppHost.idleUntil(() -> true);
            // Advances main-looper time by 500 ms, so timers such as the launcher's countdown can
            // fire.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            // A short real sleep gives background threads time to receive replies.
            Thread.sleep(50);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) {
            report("dialog: " + texts(dialog.getWindow().getDecorView()));
            return;
        }
        Intent next = AppHost.nextStarted(splash);
        HomeActivity home = AppHost.open(next, HomeActivity.class);
        report(home.getClass().getSimpleName());
        AppHost.idleUntil(() -> {
            List<HotSubListFragment> feeds = AppHost.fragments(home, HotSubListFragment.class);
            if (feeds.isEmpty() || feeds.get(0).getView() == null) return false;
            RecyclerView list = feeds.get(0).getView().findViewById(R.id.recycle);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 1;
        });
        RecyclerView list = AppHost.fragments(home, HotSubListFragment.class).get(0).getView().findViewById(R.id.recycle);
        // Zero specs mean UNSPECIFIED; measuring and then laying out at phone size is what gives
        // the list its child views to read texts from.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // One of the adapter's items is not a post, so the count shown is the item count minus
        // one.
        report("  feed: " + (list.getAdapter().getItemCount() - 1) + " posts; on screen: " + texts(list));
        Dialog shown = ShadowDialog.getLatestDialog();
        if (shown != null && shown.isShowing()) report("  dialog: " + texts(shown.getWindow().getDecorView()));
    }

    private static void report(String line) {
        System.out.println("[app] " + line);
    }

    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        // Long outputs are cut to 300 characters plus "...".
        return sb.length() > 300 ? sb.substring(0, 300) + "..." : sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A view that isn't VISIBLE is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // " | " goes only between texts; empty TextViews add nothing.
            sb.append(sb.length() > 0 ? " | " : "").append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }
}
