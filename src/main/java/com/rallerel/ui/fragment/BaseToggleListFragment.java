/*
 * Base for lists that can switch between vertical and horizontal layout and that filter by city,
 * field and job. initView reads the saved city code, installs a custom load-more view and wires up
 * the filter view; a selection in its pop stores the field and job ids and reloads. toggle flips
 * the layout manager's orientation and stamps the new itemType on every loaded item, and
 * completeLoadData stamps each new page the same way, so all rows share one layout. A city picked
 * in another screen comes back through onActivityResult and also reloads.
 */
package com.rallerel.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.rallerel.base.NoPreloadBaseListFragment;
import com.rallerel.inter.OnFilterListener;
import com.rallerel.model.BaseToggleModel;
import com.rallerel.model.LocationModel;
import com.rallerel.ui.widgets.FilterView;
import com.rallerel.ui.widgets.MyLoadMoreView;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.zhengying.R;

import java.util.List;

/**
 * 可切换横、竖排列的列表
 */
public abstract class BaseToggleListFragment extends NoPreloadBaseListFragment implements OnFilterListener {

    /**
     * 0 means vertical and 1 horizontal; it is copied onto each BaseToggleModel so rows match the
     * current orientation.
     */
    protected int itemType = 0;
    /**
     * Starts from the saved location_city_code preference and is replaced when a city comes back
     * with request code 1.
     */
    protected String cityId;
    protected String fieldId;
    protected String jobId;

    private MyLoadMoreView myLoadMoreView;


    @BindView(R.id.vFilter)
    FilterView vFilter;

    @Override
    protected void initView() {
        super.initView();
        cityId = PreferenceUtils.getString(activity, "location_city_code");
        myLoadMoreView = new MyLoadMoreView();
        adapter.setLoadMoreView(myLoadMoreView);
        vFilter.bindFragment(this);
        vFilter.setListener(this);
        vFilter.setPopSelectListener((fieldId, jobId) -> {
            this.fieldId = fieldId;
            this.jobId = jobId;
            refresh();
        });
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.frag_common_toggle_list;
    }

    @Override
    public void toggle(View view) {
        // With no items there is nothing to re-lay out, so the toggle is ignored and the button's
        // selected state stays as it was.
        if (adapter.getData() == null || adapter.getData().isEmpty()) {
            return;
        }
        // The button is disabled for the switch and enabled again only after the adapter has been
        // notified.
        view.setEnabled(false);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recycler
                .getLayoutManager();
        if (itemType == 0) { // 纵切换为横
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            itemType = 1;
            // Pull-to-refresh is off while the list is horizontal and back on when it is vertical;
            // the load-more view gets the same type value.
            refreshLayout.setEnabled(false);
            myLoadMoreView.setType(1);
        } else {
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            itemType = 0;
            refreshLayout.setEnabled(true);
            myLoadMoreView.setType(0);
        }

        // Every loaded item is stamped with the new type before notifyDataSetChanged redraws them
        // all.
        initDataDirection(adapter.getData());
        adapter.notifyDataSetChanged();
        view.setEnabled(true);
        view.setSelected(view.isSelected() ? false : true);
    }

    /**
     * Every element must be a BaseToggleModel, or the cast throws ClassCastException.
     */
    protected void initDataDirection(List list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (Object obj : list) {
            BaseToggleModel model = (BaseToggleModel) obj;
            model.itemType = itemType;
        }
    }

    @Override
    public void completeLoadData(List list) {
        // Stamped before the base class adds the page, so appended rows use the current layout.
        initDataDirection(list);
        super.completeLoadData(list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled. An empty "model" extra leaves the city
        // and the list unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            String model = data.getStringExtra("model");
            if (TextUtils.isEmpty(model)) {
                return;
            }

            LocationModel locationModel = GsonUtils.parseToObject(model, LocationModel.class);
            vFilter.setLocation(locationModel.name);
            cityId = locationModel.code;
            refresh();
        }
    }
}
