/*
 * Drives a paged RecyclerView list backed by a BaseQuickAdapter, connecting pull-to-refresh,
 * load-more and item clicks to an OnListInter that supplies the layout manager and fetches the
 * data. Set the views, adapter and interface with the chained setters, then call start(). A
 * refresh resets pageIndex to 1 and a load-more keeps it; both post listInter.startLoadData()
 * after its delay. The loader must answer with completeLoadData or completeLoadDataError, which
 * fills or ends the adapter, shows the empty view for an empty or failed first page, advances
 * pageIndex and clears isLoadingData. While isLoadingData is set, further refreshes, load-mores
 * and item clicks are ignored.
 */
package com.rallerel.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.inter.OnListInter;
import com.rallerel.ui.widgets.EmptyView;
import com.rallerel.ui.widgets.LoginTipView;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

public class ListManager implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {

    public static final int INIT_PAGE_INDEX = 1;
    /**
     * A page shorter than pageSize is taken as the last one; start() replaces pageSize with
     * Integer.MAX_VALUE when load-more is off.
     */
    public static final int INIT_PAGE_SIZE = 20;

    private Context context;

    private RecyclerView recycler;
    private BaseQuickAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private EmptyView vEmpty;
    private LoginTipView vLoginTip;

    /**
     * Set when a refresh or load-more begins and cleared only in completeLoadData, so a loader
     * that never answers blocks every later request.
     */
    private boolean isLoadingData = false;//是否正在加载数据
    private boolean isLoadMoreData = false;//是否是上拉加载更多
    private boolean isHeaderShowWhenEmpty;//搜无数据时，是否显示头布局

    protected int pageIndex = INIT_PAGE_INDEX;
    protected int pageSize = INIT_PAGE_SIZE;
    private List<View> headViewList = new ArrayList<>();

    private OnListInter listInter;


    public ListManager(Context context) {
        this.context = context;
    }

    public ListManager setRecyclerView(RecyclerView recycler) {
        this.recycler = recycler;
        return this;
    }

    public ListManager setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public ListManager setRefreshLayout(SwipeRefreshLayout layout) {
        this.refreshLayout = layout;
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeColors(
                    context.getResources().getColor(R.color.common_red));
            refreshLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
            refreshLayout.setOnRefreshListener(this);
        }
        return this;
    }

    /**
     * 设置空视图
     *
     * @param vEmpty
     * @return
     */
    public ListManager setEmptyView(EmptyView vEmpty) {
        this.vEmpty = vEmpty;
        return this;
    }

    /**
     * 设置未登录状态提示视图
     *
     * @param vLoginTip
     * @return
     */
    public ListManager setLoginTipView(LoginTipView vLoginTip) {
        this.vLoginTip = vLoginTip;
        return this;
    }

    /**
     * 绑定列表接口
     */
    public ListManager bindOnListInter(OnListInter listInter) {
        this.listInter = listInter;
        return this;
    }

    /**
     * 开始设置
     */
    public void start() {
        // All setters, including bindOnListInter, must be called before start(), since start()
        // reads listInter straight away.
        if (recycler == null) {
            throw new RuntimeException("not found R.id.recycle.");
        }
        if (adapter == null) {
            throw new RuntimeException("adapter can not be null.");
        }

        adapter.setEnableLoadMore(listInter.isLoadMoreEnable());
        if (listInter.isLoadMoreEnable()) {
            adapter.setOnLoadMoreListener(this, recycler);
        }
        // With load-more off, every page is shorter than Integer.MAX_VALUE, so the first
        // completion always ends the list.
        if (!listInter.isLoadMoreEnable()) {
            this.pageSize = Integer.MAX_VALUE;
        }
        // Clicks are dropped while a load is in flight, because the adapter's data may be about to
        // be replaced.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (!isLoadingData) {
                onItemClick(adapter, view, position);
            }
        });

        recycler.setLayoutManager(listInter.getLayoutManager());
        recycler.setAdapter(adapter);

        if (vEmpty != null) {
            // Tapping the empty or error view reloads from page 1.
            vEmpty.setOnClickListener(v -> refresh());
        }

        listInter.initUi();

        if (listInter.isAutoLoad()) {
            refresh();
        }
    }

    /**
     * 完成刷新或加载更多数据的请求
     *
     * @param list 数据列表
     */
    public void completeLoadData(List list) {
        completeLoadData(list, false);
    }

    /**
     * 加载数据时发生了网络异常
     */
    public void completeLoadDataError() {
        completeLoadData(null, true);
    }

    /**
     * 完成刷新或加载更多数据的请求
     *
     * @param list        数据列表
     * @param isHttpError 是否发生了网络异常
     */
    private void completeLoadData(List list,
                                  boolean isHttpError) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // pageIndex is 1 here only during a refresh, so a failed first page shows the error view,
        // while a failed later page only marks the load-more footer as failed.
        if (isHttpError) {
            if (isLoadMoreData) {
                adapter.loadMoreFail();
            }
            if (pageIndex == INIT_PAGE_INDEX) {
                showEmptyView(true);
            }
        } else {
            // An empty first page shows the empty view; an empty later page ends load-more and
            // hides the footer.
            if (list == null || list.isEmpty()) {
                if (pageIndex == INIT_PAGE_INDEX) {
                    showEmptyView(false);
                } else {
                    adapter.loadMoreEnd(true);
                }
            } else {
                if (isLoadMoreData) {
                    adapter.addData(list);
                } else {
                    adapter.setNewData(list);
                }

                //判断列表是否加载结束
                if (list.size() < pageSize) {
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreComplete();
                }
            }
        }

        // Undoes what the request disabled: a load-more turned off the refresh layout, and a
        // refresh turned off adapter load-more.
        if (isLoadMoreData) {
            if (refreshLayout != null) {
                refreshLayout.setEnabled(true);
            }
        } else if (listInter.isLoadMoreEnable()) {
            adapter.setEnableLoadMore(true);
        }
        isLoadMoreData = false;
        if (isLoadingData) {
            isLoadingData = false;
        }
        // Runs on every completion except a failed later page, so a retry asks for the same page.
        // After the first page pageIndex is 2, which is what isFirstPage(true) checks.
        if (!isHttpError || pageIndex == INIT_PAGE_INDEX) {
            pageIndex++;
        }

        completeLoadDataFinish();
    }

    /**
     * 完成数据加载，通知上层
     */
    public void completeLoadDataFinish() {
        //***设置列表头***
        if (!headViewList.isEmpty()) {
            //添加列表头
            if (isFirstPage(true) && adapter.getHeaderLayoutCount() == 0) {
                // Headers are added only right after the first page has loaded and only when none
                // are present, so later pages never add them twice.
                for (View view : headViewList) {
                    adapter.addHeaderView(view);
                }
            }

            //清除列表头
            if (!isHeaderShowWhenEmpty) {
                // Unless isHeaderShowWhenEmpty is set, an empty list drops the headers; the next
                // first page adds them again because the header count is then 0.
                if (adapter.getData() == null || adapter.getData().isEmpty()) {
                    adapter.removeAllHeaderView();
                }
            }
        }

        //控制下拉刷新
        if (!listInter.isRefreshViewAlwaysEnable()) {
            // Unless listInter keeps it always enabled, pull-to-refresh is turned off once the
            // list holds data.
            if (adapter.getData() != null && !adapter.getData().isEmpty() && refreshLayout != null) {
                refreshLayout.setEnabled(false);
            }
        }

        // The interface is notified last, after the data, headers and refresh state are settled.
        listInter.completeLoadDataFinish();
    }

    /**
     * 显示空视图
     */
    private void showEmptyView(boolean isError) {
        // Clears the list so stale rows do not show alongside the empty or error view.
        adapter.setNewData(new ArrayList());
        if (vEmpty != null) {
            vEmpty.setVisibility(View.VISIBLE);
            if (isError) {
                vEmpty.setErrorStatus();
            } else {
                vEmpty.setEmptyStatus();
            }
        }
    }

    /**
     * 重置页码
     */
    protected void reset() {
        pageIndex = INIT_PAGE_INDEX;
    }

    /**
     * 刷新列表数据
     */
    public void refresh() {
        if (refreshLayout != null) {
            refreshLayout.measure(0, 0);
            refreshLayout.setRefreshing(true);
        }
        // The empty view is hidden while reloading; completeLoadData shows it again if the first
        // page comes back empty or fails.
        if (vEmpty != null) {
            vEmpty.setVisibility(View.GONE);
        }
        onRefresh();
    }

    /**
     * 刷新数据触发接口
     */
    @Override
    public void onRefresh() {
        // Ignored while a load is in flight, so a pull during a load-more does not start a second
        // request.
        if (!isLoadingData) {
            isLoadingData = true;
            reset();

            //校验登录状态
            if (listInter.isCheckLoginStatus()) {
                // The login check runs only when a login tip view is set. When logged out,
                // completing with null on page 1 shows the empty view and moves pageIndex to 2;
                // the tip is then shown and no data is requested.
                if (vLoginTip != null) {
                    LogUtils.e("AppUtils.isLogin()" + AppUtils.isLogin());
                    if (!AppUtils.isLogin()) {
                        completeLoadData(null);
                        vLoginTip.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        vLoginTip.setVisibility(View.GONE);
                    }
                }
            }

            LogUtils.e(">>>正在刷新, pageIndex=" + pageIndex);
            // Load-more stays off during a refresh and is turned back on in completeLoadData.
            adapter.setEnableLoadMore(false);
            delayLoadData();
        }
    }

    /**
     * 延迟加载数据
     */
    private void delayLoadData() {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread. startLoadData runs after getHttpLoadDelay
        // milliseconds.
        new Handler().postDelayed(() -> listInter.startLoadData(), listInter.getHttpLoadDelay());
    }

    /**
     * 加载更多数据触发接口
     */
    @Override
    public void onLoadMoreRequested() {
        if (!isLoadingData) {
            isLoadingData = true;
            LogUtils.e(">>>加载更多, pageIndex=" + pageIndex);
            isLoadMoreData = true;
            // Disabled so that a pull cannot start while the next page loads; completeLoadData
            // enables it again.
            if (refreshLayout != null) {
                refreshLayout.setEnabled(false);
            }
            delayLoadData();
        }
    }

    /**
     * 查询是否为第一页
     *
     * @param haveLoadData 是否计算已加载数据
     * @return
     */
    public boolean isFirstPage(boolean haveLoadData) {
        // With haveLoadData false this tests for 1, before the first page is answered; with true
        // it tests for 2, right after the first page completes.
        return pageIndex == INIT_PAGE_INDEX + (haveLoadData ? 1 : 0);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        listInter.onItemClick(adapter, view, position);
    }

    /**
     * 添加列表头
     */
    public void addHeaderView(View view) {
        // Headers are only queued here; they reach the adapter in completeLoadDataFinish after the
        // first page loads.
        headViewList.add(view);
    }

    /**
     * 设置搜无数据时，是否显示头布局
     */
    public void setHeaderShowWhenEmpty(boolean isHeaderShowWhenEmpty) {
        this.isHeaderShowWhenEmpty = isHeaderShowWhenEmpty;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        // Only the end-of-list test reads this value, and start() overrides it with
        // Integer.MAX_VALUE when load-more is off.
        this.pageSize = pageSize;
    }
}
