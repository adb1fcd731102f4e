/*
 * Shows a topic ranking list that is filled without a server call. startLoadData passes
 * AppUtils.getTestList(String.class, 20) to completeLoadDataDelay, and TopicRankAdpater renders
 * the rows.
 */
package com.rallerel.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.NoPreloadBaseListFragment;
import com.rallerel.ui.adapter.TopicRankAdpater;
import com.rallerel.utils.AppUtils;

public class TopicRankListFragment extends NoPreloadBaseListFragment {
    @Override
    public BaseQuickAdapter getAdapter() {
        return new TopicRankAdpater();
    }

    @Override
    public void initUi() {

    }

    @Override
    public void startLoadData() {
        completeLoadDataDelay(AppUtils.getTestList(String.class,20));
    }
}
