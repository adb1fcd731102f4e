/*
 * Shows one user's badges in a three-column grid, without paging. The user id comes from the "id"
 * extra. startLoadData fetches that user's badges with listUserBadge and hands the parsed list to
 * the list base class. A BadgeEvent arriving through onEvent triggers refresh, so the grid
 * reloads.
 */
package com.rallerel.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseListActivity;
import com.rallerel.event.BadgeEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.model.BadgeModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.BadgeAdapter;
import com.rallerel.utils.HttpParam;

import java.util.List;

/**
 * 用户的徽章列表
 */
public class BadgeList1Activity extends BaseListActivity {

    /**
     * User whose badges are listed; it is sent as "userId" on every load.
     */
    private String id;

    /**
     * The most recently loaded list; each successful load replaces it.
     */
    private List<BadgeModel> badgeModels;

    @Override
    public BaseQuickAdapter getAdapter() {
        return new BadgeAdapter();
    }

    @Override
    public void initUi() {
        id = getIntent().getStringExtra("id");
        titleView.setTitle("徽章");
        titleView.hideLine();
    }

    @Override
    public void startLoadData() {
        HttpParam param = new HttpParam();
        param.put("userId",id);
        // completeLoadDataDelay is called only when the response reports success.
        RxManager.http(RetrofitUtils.getApi().listUserBadge(param),false,model -> {
            if (model.success()){
                badgeModels = model.dataToList(BadgeModel.class);
                completeLoadDataDelay(badgeModels);
            }
        });
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        // Other events are left to the base class, which sees every event first through the super
        // call.
        if (event instanceof BadgeEvent){
            refresh();
        }
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(activity,3);
    }

    /**
     * Paging is off; the request carries no page parameter, so a single call returns the whole
     * list.
     */
    @Override
    public boolean isLoadMoreEnable() {
        return false;
    }
}
