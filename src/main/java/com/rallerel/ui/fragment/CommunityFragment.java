/*
 * Shows two lists from a single community request: "connectionList" in a two-column grid and
 * "communityList" in a vertical list. loadData runs from initUi and from vLoading's refresh
 * listener; on success it replaces the data in both adapters and marks vLoading as successful, and
 * on failure it marks vLoading as failed. Before the data is set, the grid items are tagged with
 * item type 2 and the list items with type 3. A click opens CommunityActivity with the item's id,
 * passing 0 from the grid and 1 from the list.
 */
package com.rallerel.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.rallerel.base.NoPreloadBaseFragment;
import com.rallerel.model.CommunityModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.activity.CommunityActivity;
import com.rallerel.ui.adapter.CommunityAdpater;
import com.rallerel.ui.widgets.MyDecoration;
import com.rallerel.utils.DensityUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.zhengying.R;

import java.util.List;

/**
 * 社区
 */
public class CommunityFragment extends NoPreloadBaseFragment {


    @BindView(com.rallerel.R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.recycler1)
    RecyclerView recycler1;

    @BindView(R.id.recycler2)
    RecyclerView recycler2;

    private CommunityAdpater adpater1;
    private CommunityAdpater adpater2;

    @Override
    protected void initUi() {
        scrollView.setNestedScrollingEnabled(false);
        adpater1 = new CommunityAdpater();
        recycler1.setAdapter(adpater1);
        recycler1.setLayoutManager(new GridLayoutManager(activity, 2));
        // Spacing is 16dp converted to pixels, for example 48px on a screen with density 3.
        recycler1.addItemDecoration(new MyDecoration(2, DensityUtils.dp2px(activity, 16.0F), false));


        adpater2 = new CommunityAdpater();
        recycler2.setAdapter(adpater2);
        recycler2.setLayoutManager(new LinearLayoutManager(activity));

        adpater1.setOnItemClickListener((adapter, view, position) -> {
            // The clicked model is read from the same adapter by position, and its id is passed on
            // with flag 0.
            startActivity(CommunityActivity.getIntent(activity, adpater1.getItem(position).id, 0));
        });
        adpater2.setOnItemClickListener((adapter, view, position) -> {
            startActivity(CommunityActivity.getIntent(activity, adpater2.getItem(position).id, 1));
        });

        // Retrying from the loading view repeats the whole request, which refills both lists.
        vLoading.setRefreshListener(v -> loadData());
        loadData();
    }

    private void loadData() {
        HttpParam param = new HttpParam();
        // The request carries no parameters and no paging, so each call returns both lists in
        // full.
        RxManager.http(RetrofitUtils.getApi().getCommunity(param), false, model -> {
            if (model.success()) {
                adpater1.setNewData(updateItemType(model.dataToList("connectionList", CommunityModel.class), 2));
                adpater2.setNewData(updateItemType(model.dataToList("communityList", CommunityModel.class), 3));
                vLoading.success(true);
            } else {
                vLoading.error();
            }
        });
    }

    /**
     * Sets itemType in place on each model and returns the same list; a null or empty list is
     * returned unchanged.
     */
    private List<CommunityModel> updateItemType(List<CommunityModel> list, int type) {
        if (list != null && !list.isEmpty()) {
            for (CommunityModel model : list) {
                model.itemType = type;
            }
        }
        return list;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.frag_community;
    }
}
