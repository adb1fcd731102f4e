/*
 * Base activity that feeds a RecyclerView, pull-to-refresh layout, empty view, login tip and the
 * subclass adapter into a ListManager, and answers the OnListInter callbacks the manager queries.
 * initView looks up the views from the common layout, hands them to the manager and starts it.
 * Load results from the subclass go back through completeLoadData or completeLoadDataError. Page
 * index and page size live in the ListManager, and this class only forwards to it.
 */
package com.rallerel.base;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.inter.OnListInter;
import com.rallerel.ui.widgets.EmptyView;
import com.rallerel.ui.widgets.LoginTipView;
import com.rallerel.utils.ListManager;
import com.rallerel.zhengying.R;

import java.util.List;

/**
 * 功  能：带下拉刷新、上拉加载的列表界面
 */
public abstract class BaseListActivity extends BaseActivity implements OnListInter {
    protected LoginTipView vLoginTip;
    protected RelativeLayout colorLayout;
    protected RecyclerView recycler;
    protected EmptyView vEmpty;
    protected BaseQuickAdapter adapter;
    protected SwipeRefreshLayout refreshLayout;

    /**
     * Created in initView, and every forwarding method below dereferences it, so none of them may
     * run before initView.
     */
    private ListManager listManager;

    @SuppressWarnings("unchecked")
    @Override
    public void initView() {
        colorLayout = findViewById(R.id.color_layout);
        // getAdapter is called here, so a subclass must be able to build its adapter when initView
        // runs. Every id must exist in the layout returned by getLayoutViewId.
        listManager = new ListManager(activity)
                .setAdapter(adapter = getAdapter())
                .setEmptyView(vEmpty = findViewById(R.id.vEmpty))
                .setRecyclerView(recycler = findViewById(R.id.recycle))
                .setLoginTipView(vLoginTip = findViewById(R.id.vLoginTip))
                .setRefreshLayout(refreshLayout = findViewById(R.id.refreshLayout))
                .bindOnListInter(this);
        listManager.start();
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_recycler_common;
    }

    @Override
    public boolean isLoadMoreEnable() {
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void completeLoadData(List list) {
        listManager.completeLoadData(list);
    }

    @Override
    public void completeLoadDataError() {
        listManager.completeLoadDataError();
    }

    @Override
    public void refresh() {
        listManager.refresh();
    }

    @Override
    public void completeLoadDataFinish() {

    }

    @Override
    public boolean isFirstPage(boolean usePageIndex0) {return listManager.isFirstPage(usePageIndex0);}

    @Override
    public boolean isAutoLoad() {return true;}

    @Override
    public boolean isRefreshViewAlwaysEnable() {return true;}

    protected void completeLoadDataDelay(final List list) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one. The list is delivered 1500 ms later on that same thread.
        new Handler().postDelayed(() -> completeLoadData(list), 1500);
    }

    protected void addHeaderView(View v) {
        listManager.addHeaderView(v);
    }

    protected void setHeaderShowWhenEmpty(boolean isHeaderShowWhenEmpty) {
        listManager.setHeaderShowWhenEmpty(isHeaderShowWhenEmpty);
    }

    @Override
    public int getHttpLoadDelay() {
        return 400;
    }

    @Override
    public int getPageIndex() {
        return listManager.getPageIndex();
    }

    @Override
    public int getPageSize() {
        return listManager.getPageSize();
    }

    @Override
    public void setPageSize(int pageSize) {
        listManager.setPageSize(pageSize);
    }

    @Override
    public boolean isCheckLoginStatus() {
        return false;
    }

}
