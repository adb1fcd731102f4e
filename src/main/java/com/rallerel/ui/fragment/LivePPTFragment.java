/*
 * Shows a non-paging list through LivePPTAdapter. Its rows are 20 String items from
 * AppUtils.getTestList, delivered through completeLoadDataDelay; initUi adds nothing.
 */
package com.rallerel.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.NoPreloadBaseListFragment;
import com.rallerel.ui.adapter.LivePPTAdapter;
import com.rallerel.utils.AppUtils;

public class LivePPTFragment extends NoPreloadBaseListFragment {
    @Override
    public BaseQuickAdapter getAdapter() {
        return new LivePPTAdapter();
    }

    @Override
    public void initUi() {

    }

    @Override
    public void startLoadData() {
        completeLoadDataDelay(AppUtils.getTestList(String.class, 20));
    }
}
