/*
 * Tabbed screen of saved items with four pages. The first page gets a null filter and each other
 * page gets a type string. The order of the fragments must match the labels from
 * StrUtils.getTabList.
 */
package com.rallerel.ui.activity;

import android.support.v4.app.Fragment;

import com.rallerel.ui.fragment.MyCollectectListFragment;
import com.rallerel.utils.StrUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends SimpleTabActivity {
    @Override
    protected void initView() {
        super.initView();
        titleView.setTitle("我的收藏");
    }

    @Override
    protected List<Fragment> getFragmentList() {
        List<Fragment> list = new ArrayList<>();
        // A null filter is used for the first tab, unlike the typed filters on the tabs after it.
        list.add(MyCollectectListFragment.getFragment(null));
        list.add(MyCollectectListFragment.getFragment("5"));
        list.add(MyCollectectListFragment.getFragment("4"));
        list.add(MyCollectectListFragment.getFragment("3"));
        return list;
    }

    @Override
    protected List<String> getTabList() {
        return StrUtils.getTabList();
    }
}
