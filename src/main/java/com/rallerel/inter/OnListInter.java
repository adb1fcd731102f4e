/*
 * Contract for a paged RecyclerView list screen. The implementer supplies the adapter, the layout
 * manager and the paging values, and handles item clicks. It is told how a load ended through the
 * error, finish and data-completion methods. Further flags decide refresh, load-more, auto-load
 * and login checks.
 */
package com.rallerel.inter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public interface OnListInter {

    BaseQuickAdapter getAdapter();

    RecyclerView.LayoutManager getLayoutManager();

    void onItemClick(final BaseQuickAdapter adapter, View view, int position);

    void setPageSize(int size);

    void completeLoadDataError();

    void completeLoadDataFinish();

    void completeLoadData(List newList);

    void startLoadData();

    int getPageIndex();

    int getPageSize();

    int getHttpLoadDelay();

    boolean isRefreshViewAlwaysEnable();

    boolean isLoadMoreEnable();

    boolean isFirstPage(boolean isRefresh);

    boolean isAutoLoad();

    boolean isCheckLoginStatus();

    void initUi();

    void refresh();
}
