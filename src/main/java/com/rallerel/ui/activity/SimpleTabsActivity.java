/*
 * An abstract tab screen with a search row: subclasses supply the tab titles and fragments, and
 * initView binds them to a ViewPager through a SmartTabLayout strip. A null or empty title list
 * shows the empty state and leaves the pager without an adapter. isTabWeightSame, true by default,
 * spreads the tabs evenly and removes their horizontal text padding; returning false skips both
 * settings.
 */
package com.rallerel.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.rallerel.base.BaseActivity;
import com.rallerel.plugin.smart.SmartTabLayout;
import com.rallerel.ui.widgets.MyPagerAdapter;
import com.rallerel.zhengying.R;

import java.util.List;

public abstract class SimpleTabsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.smartTab)
    SmartTabLayout smartTab;
    /**
     * The search row from activity_simple_tabs; this class attaches no listener to it.
     */
    @BindView(R.id.vSearch)
    LinearLayout vSearch;
    @BindView(R.id.pager)
    ViewPager pager;

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_simple_tabs;
    }
    protected abstract List<String> getTabList();
    protected abstract List<Fragment> getFragmentList();


    /*
    * Tab的单个长度是否一样，默认一样
    * */
    protected boolean isTabWeightSame(){
        return true;
    }
    @Override
    protected void initView() {
        List<String> tabList=getTabList();
        // With no titles, getFragmentList is never called and the pager stays empty.
        if (tabList==null||tabList.isEmpty()){
            vLoading.empty();
            return;
        }
        smartTab.setDistributeEvenly(isTabWeightSame());
        // isTabWeightSame is called twice, so an override should return the same value each time.
        if (isTabWeightSame()){
            smartTab.setTabViewTextHorizontalPadding(0);
        }
        pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),tabList,getFragmentList()));
        smartTab.setOnPageChangeListener(this);
        smartTab.setViewPager(pager);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Selecting a page from the tab strip moves the pager to that index.
        pager.setCurrentItem(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
