/*
 * Fragment counterpart of the list base activity. It builds a ListManager from the adapter and the
 * list, empty, login tip and refresh views of the common fragment layout, starts it, and forwards
 * the OnListInter paging and completion calls to it. After the manager starts, it also looks up
 * the extra views topsamecity, sam_switch, titles and vEmptys for subclasses to use. refresh
 * scrolls the list back to the top before asking the manager to reload.
 */
package com.rallerel.base;

import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
public abstract class BaseListFragment extends BaseFragment implements OnListInter {
    public ConstraintLayout topsamecity;
    protected LinearLayout Searchs;
    protected TextView titles;
    protected TextView sam_switch;
    protected LoginTipView vLoginTip;
    protected RecyclerView recycler;
    protected EmptyView vEmpty;
    protected EmptyView vEmptys;
    protected BaseQuickAdapter adapter;
    protected SwipeRefreshLayout refreshLayout;

    /**
     * Created in initView, and each forwarding method below dereferences it, so none of them may
     * run earlier.
     */
    private ListManager listManager;

    @Override
    protected int getLayoutViewId() {
        return R.layout.frag_recycler_common;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        // Searchs is looked up before the manager is built, but the other extra views are found
        // only after start returns, so they are still null during anything start triggers.
        Searchs = (LinearLayout) findViewById(R.id.Searchs);
        listManager = new ListManager(activity)
                .setAdapter(adapter = getAdapter())
                .setEmptyView(vEmpty = (EmptyView) findViewById(R.id.vEmpty))
                .setRecyclerView(recycler = (RecyclerView) findViewById(R.id.recycle))
                .setLoginTipView(vLoginTip = (LoginTipView) findViewById(R.id.vLoginTip))
                .setRefreshLayout(refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout))
                .bindOnListInter(this);
        listManager.start();
        topsamecity = (ConstraintLayout) findViewById(R.id.topsamecity);
        sam_switch = (TextView) findViewById(R.id.sam_switch);
        // This id comes from com.rallerel.R, not com.rallerel.zhengying.R like the other ids.
        titles = (TextView) findViewById(com.rallerel.R.id.title);
        vEmptys = (EmptyView) findViewById(R.id.vEmptys);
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
        // Jumping to position 0 first means the reloaded first page is shown from its top. A slop
        // value of 0 selects RecyclerView.TOUCH_SLOP_DEFAULT.
        recycler.scrollToPosition(0);
        recycler.setScrollingTouchSlop(0);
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
        // Must run on a thread with a Looper, because the list is posted back to that thread 1500
        // ms later.
        new Handler().postDelayed(() -> completeLoadData(list), 1500);
    }

    protected void addHeaderView(View v) {
        listManager.addHeaderView(v);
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
