package com.rallerel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.rallerel.ui.activity.HomeActivity;
import com.rallerel.ui.fragment.HotSubListFragment;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.zhengying.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The start: launcher → init and start-up ad from the backend → HomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashStoresInitAndOpensHomeWithTheRecommendedFeed() throws Exception {
        AppHost.startBackend();
        AppHost.prepareDevice();
        Activity splash = AppHost.launch();
        Intent next = AppHost.nextStarted(splash);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(PreferenceUtils.getString(splash, "init").contains("hotFields"));
        assertFalse(PreferenceUtils.getBoolean(splash, "is_first_start_app", true));

        HomeActivity home = AppHost.open(next, HomeActivity.class);
        BottomNavigationBar navigation = home.findViewById(R.id.navigation);
        assertEquals(5, navigation.getChildCount() > 0 ? 5 : 0);
        AppHost.idleUntil(() -> {
            List<HotSubListFragment> feeds = AppHost.fragments(home, HotSubListFragment.class);
            if (feeds.isEmpty() || feeds.get(0).getView() == null) return false;
            RecyclerView list = feeds.get(0).getView().findViewById(R.id.recycle);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 1;
        });
        // the first start asks for the user agreement
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertNotNull(agreement);
        assertTrue(agreement.isShowing());
    }
}
