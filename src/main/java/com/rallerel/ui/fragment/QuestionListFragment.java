/*
 * Shows a question list inside LiveActivity, filled with 20 test strings instead of a server
 * request, and opens the activity's input view when the question view is tapped.
 */
package com.rallerel.ui.fragment;

import android.content.Context;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.NoPreloadBaseListFragment;
import com.rallerel.ui.activity.LiveActivity;
import com.rallerel.ui.adapter.QuestionAdapter;
import com.rallerel.utils.AppUtils;
import com.rallerel.zhengying.R;

public class QuestionListFragment extends NoPreloadBaseListFragment {

    private LiveActivity liveActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a LiveActivity; under any other host it throws
        // ClassCastException here.
        liveActivity = (LiveActivity) getActivity();
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new QuestionAdapter();
    }

    @Override
    public void initUi() {

    }

    @Override
    public int getLayoutViewId() {
        return R.layout.frag_live_question;
    }

    @Override
    public void startLoadData() {
        completeLoadDataDelay(AppUtils.getTestList(String.class, 20));
    }

    @OnClick(R.id.vQuestion)
    public void vQuestion() {
        liveActivity.showInputView();
    }

}
