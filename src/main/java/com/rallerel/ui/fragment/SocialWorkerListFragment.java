/*
 * Shows a social worker list that is filled without a server call. startLoadData passes
 * AppUtils.getTestList(String.class, 20) to completeLoadDataDelay, and SocialWorkerAdpater renders
 * the rows.
 */
package com.rallerel.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.NoPreloadBaseListFragment;
import com.rallerel.ui.adapter.SocialWorkerAdpater;
import com.rallerel.utils.AppUtils;

public class SocialWorkerListFragment extends NoPreloadBaseListFragment {

    @Override
    public BaseQuickAdapter getAdapter() {
        return new SocialWorkerAdpater();
    }

    @Override
    public void initUi() {

    }

    @Override
    public void startLoadData() {
        completeLoadDataDelay(AppUtils.getTestList(String.class,20));
    }
}
