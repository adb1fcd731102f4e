/*
 * Shows articles through ArticleAdapter, filling each load with twenty generated String items via
 * completeLoadDataDelay rather than a network request.
 */
package com.rallerel.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.NoPreloadBaseListFragment;
import com.rallerel.ui.adapter.ArticleAdapter;
import com.rallerel.utils.AppUtils;

public class ArticleListFragment extends NoPreloadBaseListFragment {

    @Override
    public void initUi() {
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new ArticleAdapter();
    }

    @Override
    public void startLoadData() {
        completeLoadDataDelay(AppUtils.getTestList(String.class, 20));
    }
}
