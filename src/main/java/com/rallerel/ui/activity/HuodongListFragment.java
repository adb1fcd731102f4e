/*
 * Fills the list with the String items AppUtils.getTestList gives for a count of 20, handing them
 * over through completeLoadDataDelay; initUi adds nothing.
 */
package com.rallerel.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.NoPreloadBaseListFragment;
import com.rallerel.ui.adapter.HuodongAdapter;
import com.rallerel.utils.AppUtils;

public class HuodongListFragment extends NoPreloadBaseListFragment {

    @Override
    public BaseQuickAdapter getAdapter() {
        return new HuodongAdapter();
    }

    @Override
    public void initUi() {

    }

    @Override
    public void startLoadData() {
        completeLoadDataDelay(AppUtils.getTestList(String.class, 20));
    }
}
