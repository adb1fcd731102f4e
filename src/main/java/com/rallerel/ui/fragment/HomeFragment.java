/*
 * Hosts the home screen: a ViewPager with four navigation tabs, a scan button and a search button.
 * initView starts with two pages and shows page 1, and renovate later swaps in a four-page
 * adapter. Tab clicks move the pager, and page changes move the tab highlight, so the two stay in
 * sync. It also asks for location permission and saves the current city. The scan button allows
 * publishing only for a logged-in user whose profile is complete.
 */
package com.rallerel.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.base.BaseFragment;
import com.rallerel.constants.UMEvent;
import com.rallerel.ui.activity.AllSearchActivity;
import com.rallerel.ui.activity.CreateGroupActivity;
import com.rallerel.ui.activity.InfoUpdateActivity;
import com.rallerel.ui.activity.PhoneLoginActivity;
import com.rallerel.ui.activity.PublishActivity;
import com.rallerel.ui.dialog.TipDialog;
import com.rallerel.ui.pop.ListPop;
import com.rallerel.ui.widgets.MyPagerAdapter;
import com.rallerel.ui.widgets.NavTabView;
import com.rallerel.utils.AmapLocationManager;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.DensityUtils;
import com.rallerel.utils.PermissionUtils;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.utils.StrUtils;
import com.rallerel.zhengying.R;

public class HomeFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tab1)
    NavTabView tab1;
    @BindView(R.id.tab2)
    NavTabView tab2;
    @BindView(R.id.tab3)
    NavTabView tab3;
    @BindView(R.id.tab4)
    NavTabView tab4;
    @BindView(R.id.pager)
    public ViewPager pager;
    /**
     * Replaced with a new adapter on each setAdapter call in this class.
     */
    public MyPagerAdapter pagerAdapter;
    @BindView(R.id.vNav)
    View vNav;

    @Override
    protected int getLayoutViewId() {
        return R.layout.frag_home;
    }

    @Override
    protected void initView() {
        tab1.setSelected(true);
        location();
        // The listener is added before setCurrentItem(1), so moving to page 1 reaches
        // onPageSelected and moves the highlight from tab1 to tab2.
        pager.addOnPageChangeListener(this);
        // Only positions 0 and 1 are created here; pages 2 and 3 exist only after renovate.
        pager.setAdapter(pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), getFragment(0), getFragment(1)));
        pager.setCurrentItem(1);
    }

    /**
     * Positions 0 to 3 map to the four page fragments; any other position returns null.
     */
    private Fragment getFragment(int position) {
        Fragment fragment = null;
        if (position == 0) {
            fragment = new AttentionListFragment();
        } else if (position == 1) {
            fragment = new HotListFragment();
        } else if (position == 2) {
            fragment = new HomeTopicFragment();
        } else if (position == 3) {
            fragment = new GroupHomeFragment();
        }
        return fragment;
    }

    /**
     * Builds new instances of all four fragments and replaces the current adapter.
     */
    public void renovate(){
        pager.setAdapter(pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), getFragment(0), getFragment(1),
                getFragment(2), getFragment(3)));
    }

    private void location() {
        // Location starts only if permission is granted; a denial does nothing. A null location
        // result is ignored, so old preferences stay.
        PermissionUtils.requestLocationPermission(activity, false, granted -> {
            if (granted) {
                new AmapLocationManager(activity, aMapLocation -> {
                    if (aMapLocation != null) {
                        // City code and city name are saved under fixed keys so that other screens
                        // can read them.
                        PreferenceUtils.setString(activity, "location_city_code", aMapLocation.getCityCode());
                        PreferenceUtils.setString(activity, "location_city", aMapLocation.getCity());
                    }
                }).start();
            }
        });
    }

    @OnClick({R.id.ivScan, R.id.ivSearch})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ivScan:
                // Order of checks: a user who is not logged in goes to login; a logged-in user
                // with an incomplete profile gets a one-button dialog leading to
                // InfoUpdateActivity; only a complete profile gets the publish menu. Each branch
                // ends with break, so none falls through to the search case.
                if (!AppUtils.isLogin()) {
                    startActivity(PhoneLoginActivity.class);
                    break;
                } else {
                    if (!AppUtils.getUser().perfect) {
                        new TipDialog(activity).setContent("发布内容需完善个人资料")
                                .hideCancelView()
                                .setButtonText("", "去完善")
                                .setOnSelectListener(sure -> {
                                    if (sure) {
                                        startActivity(InfoUpdateActivity.class);
                                    }
                                }).show();
                        break;
                    }
                    showPublishPop(view);
                    break;
                }
            case R.id.ivSearch:
                startActivityNoAnimation(AllSearchActivity.class);
                // The event is recorded after the search activity is started.
                UMEvent.event(UMEvent.E_007);
                break;
        }
    }

    private void showPublishPop(View view) {
        // Menu positions map to publish types 1, 4 and 5, and then to group creation. Login is
        // checked again when an item is chosen. The popup is shown 12 dp higher than a plain
        // drop-down, because the y offset is negative.
        new ListPop(activity, StrUtils.getPublishList(), position -> {
            if (AppUtils.isLoginIfNotGoActivity(activity)) {
                switch (position) {
                    case 0:
                        PublishActivity.startActivity(activity, 1);
                        UMEvent.event(UMEvent.E_022);
                        break;
                    case 1:
                        PublishActivity.startActivity(activity, 4);
                        UMEvent.event(UMEvent.E_023);
                        break;
                    case 2:
                        PublishActivity.startActivity(activity, 5);
                        UMEvent.event(UMEvent.E_024);
                        break;
                    case 3:
                        startActivity(new Intent(activity, CreateGroupActivity.class));
                        UMEvent.event(UMEvent.E_025);
                        break;
                }
            }
        }).showAsDropDown(view, 0, -DensityUtils.dp2px(activity, 12));
    }

    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4})
    public void tabClick(View view) {
        // Only the clicked tab ends up selected, so exactly one of the four ifs below runs and
        // moves the pager to its index.
        tab1.setSelected(tab1 == view);
        tab2.setSelected(tab2 == view);
        tab3.setSelected(tab3 == view);
        tab4.setSelected(tab4 == view);
        if (tab1.isSelected()) {
            pager.setCurrentItem(0);
        }
        if (tab2.isSelected()) {
            pager.setCurrentItem(1);
        }
        if (tab3.isSelected()) {
            pager.setCurrentItem(2);
        }
        if (tab4.isSelected()) {
            pager.setCurrentItem(3);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Mirrors tabClick in the other direction, so swiping also updates the highlight.
        tab1.setSelected(position == 0);
        tab2.setSelected(position == 1);
        tab3.setSelected(position == 2);
        tab4.setSelected(position == 3);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
