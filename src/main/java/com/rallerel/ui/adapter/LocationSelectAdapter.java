/*
 * Binds each LocationSelectModel into the item_location_select layout, putting its name and its
 * description into two text views, with no click handling or state of its own.
 */
package com.rallerel.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.LocationSelectModel;
import com.rallerel.zhengying.R;

public class LocationSelectAdapter extends BaseQuickAdapter<LocationSelectModel, BaseViewHolder> {
    public LocationSelectAdapter() {
        super(R.layout.item_location_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationSelectModel item) {
        helper.setText(R.id.tvName,item.name);
        helper.setText(R.id.tvDesc,item.desc);
    }
}
