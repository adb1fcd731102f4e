/*
 * An abstract tab screen: subclasses return the tab titles and fragments, and initView wires them
 * into a ViewPager with a SmartTabLayout strip. A null or empty title list shows the empty state
 * and skips the pager setup. Tabs are spread evenly with zero horizontal text padding unless a
 * subclass overrides isTabWeightSame to return false.
 */
package com.rallerel.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.rallerel.base.BaseActivity;
import com.rallerel.plugin.smart.SmartTabLayout;
import com.rallerel.ui.widgets.MyPagerAdapter;
import com.rallerel.zhengying.R;

import java.util.List;

/**
 * 显示简单Tab的Activity
 */
public abstract class SimpleTabActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.smartTab)
    SmartTabLayout smartTab;
    @BindView(R.id.pager)
    ViewPager pager;

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_simple_tab;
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
        // Without titles the pager gets no adapter, and fragments are never requested.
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
