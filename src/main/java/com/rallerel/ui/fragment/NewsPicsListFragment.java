/*
 * List fragment whose NewsPicsAdapter is built with an isVideoType flag from the arguments. Its
 * load step passes the result of AppUtils.getTestList(String.class, 20) to completeLoadDataDelay
 * and makes no request.
 */
package com.rallerel.ui.fragment;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.NoPreloadBaseListFragment;
import com.rallerel.ui.adapter.NewsPicsAdapter;
import com.rallerel.utils.AppUtils;

public class NewsPicsListFragment extends NoPreloadBaseListFragment {

    private boolean isVideoType;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With no arguments, or no such key, the flag stays false.
        if(getArguments()!=null)
            isVideoType = getArguments().getBoolean("isVideoType");
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new NewsPicsAdapter(isVideoType);
    }

    @Override
    public void initUi() {
    }

    @Override
    public void startLoadData() {
        completeLoadDataDelay(AppUtils.getTestList(String.class, 20));
    }

}
