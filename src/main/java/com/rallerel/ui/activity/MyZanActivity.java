/*
 * "我的点赞" tab screen with four MyZanListFragment instances built with null, "5", "4" and "3" in tab
 * order. It uses the StrUtils.getTabList titles, the same arguments and titles as
 * MyCreationActivity.
 */
package com.rallerel.ui.activity;

import android.support.v4.app.Fragment;

import com.rallerel.ui.fragment.MyZanListFragment;
import com.rallerel.utils.StrUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 我的点赞
 */
public class MyZanActivity extends SimpleTabActivity {

    @Override
    protected void initView() {
        super.initView();
        titleView.setTitle("我的点赞");
    }

    @Override
    protected List<Fragment> getFragmentList() {
        List<Fragment> list = new ArrayList<>();
        list.add(MyZanListFragment.getFragment(null));
        list.add(MyZanListFragment.getFragment("5"));
        list.add(MyZanListFragment.getFragment("4"));
        list.add(MyZanListFragment.getFragment("3"));
        return list;
    }

    @Override
    protected List<String> getTabList() {
        return StrUtils.getTabList();
    }
}
