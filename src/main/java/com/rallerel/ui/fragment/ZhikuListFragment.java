/*
 * Lists items with ZhikuAdapter, but the rows come from twenty generated test strings handed to
 * the base class's delayed completion, not from a network request.
 */
package com.rallerel.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.NoPreloadBaseListFragment;
import com.rallerel.ui.adapter.ZhikuAdapter;
import com.rallerel.utils.AppUtils;

public class ZhikuListFragment extends NoPreloadBaseListFragment {

    @Override
    public BaseQuickAdapter getAdapter() {
        return new ZhikuAdapter();
    }

    @Override
    public void initUi() {

    }

    @Override
    public void startLoadData() {
        completeLoadDataDelay(AppUtils.getTestList(String.class, 20));
    }
}
