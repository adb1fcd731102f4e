/*
 * Fans list fragment. It inflates view_new_fans_header and adds it as a header in initUi. Loading
 * fills FansNewAdapter with 20 String entries from AppUtils.getTestList through
 * completeLoadDataDelay.
 */
package com.rallerel.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.NoPreloadBaseListFragment;
import com.rallerel.utils.AppUtils;
import com.rallerel.zhengying.R;

/*********************
 * 粉丝
 *************************/
public class FansNewListFragment extends NoPreloadBaseListFragment {

    @Override
    public BaseQuickAdapter getAdapter() {
        return new FansNewAdapter();
    }

    @Override
    public void startLoadData() {
        completeLoadDataDelay(AppUtils.getTestList(String.class, 20));
    }

    @Override
    public void initUi() {
        View vHeader = View.inflate(activity, R.layout.view_new_fans_header, null);
        addHeaderView(vHeader);
    }



}
