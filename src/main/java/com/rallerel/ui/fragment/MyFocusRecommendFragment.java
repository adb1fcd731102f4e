/*
 * Builds a recommendation screen from the frag_myfocus_recommend layout. Two RecyclerViews are
 * bound by ButterKnife inside a NestedScrollView, one with a MyFocusMemberAdapter and one with a
 * TopicAdapter. Clicks on two views bound by resource id run an ExchangeView animation for two
 * seconds.
 */
package com.rallerel.ui.fragment;

import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.base.NoPreloadBaseFragment;
import com.rallerel.model.UserSimModel;
import com.rallerel.ui.adapter.MyFocusMemberAdapter;
import com.rallerel.ui.adapter.TopicAdapter;
import com.rallerel.ui.widgets.ExchangeView;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

public class MyFocusRecommendFragment extends NoPreloadBaseFragment {


    @BindView(R.id.recycle1)
    RecyclerView recycle1;
    @BindView(R.id.recycle2)
    RecyclerView recycle2;

    @BindView(com.rallerel.R.id.scrollView)
    NestedScrollView scrollView;

    private TopicAdapter adapter2;


    /**
     * Every click reaches the default branch, which assumes the clicked view is an ExchangeView.
     * stop() is scheduled 2000 ms after start() on a new Handler.
     */
    @OnClick({2131297461, 2131297462})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default: {
                ExchangeView exchangeView = (ExchangeView) view;
                exchangeView.start();
                new Handler().postDelayed(() -> exchangeView.stop(), 2000);
                break;
            }
        }
    }

    @Override
    protected void initUi() {

        // Nested scrolling is turned off on the scroll view, and each RecyclerView gets a vertical
        // LinearLayoutManager.
        scrollView.setNestedScrollingEnabled(false);
        adapter1 = new MyFocusMemberAdapter();
        recycle1.setAdapter(adapter1);
        recycle1.setLayoutManager(new LinearLayoutManager(activity));
        List<UserSimModel> list1 = new ArrayList<>();
        List<String> list2 = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list2.add("");
        }
        adapter2 = new TopicAdapter();
        recycle2.setAdapter(adapter2);
        recycle2.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.frag_myfocus_recommend;
    }

    private MyFocusMemberAdapter adapter1;


}
