/*
 * Screen titled 智库 that shows three tabs with equal width. The tabs get their titles from
 * StrUtils.getZhikuList and their pages from three separate ZhikuListFragment instances, which
 * SimpleTabActivity puts together.
 */
package com.rallerel.ui.activity;

import android.support.v4.app.Fragment;

import com.rallerel.ui.fragment.ZhikuListFragment;
import com.rallerel.utils.StrUtils;

import java.util.ArrayList;
import java.util.List;

public class ZhikuActivity extends SimpleTabActivity {


    @Override
    protected void initView() {
        super.initView();
        titleView.setTitle("智库");
    }

    @Override
    protected List<Fragment> getFragmentList() {
        // Each tab gets its own ZhikuListFragment instance, and the list follows the same order as
        // getTabList.
        List<Fragment> list = new ArrayList<>();
        list.add(new ZhikuListFragment());
        list.add(new ZhikuListFragment());
        list.add(new ZhikuListFragment());
        return list;
    }

    @Override
    protected List<String> getTabList() {
        return StrUtils.getZhikuList();
    }

    @Override
    protected boolean isTabWeightSame() {
        // true asks SimpleTabActivity to give every tab the same weight.
        return true;
    }
}
