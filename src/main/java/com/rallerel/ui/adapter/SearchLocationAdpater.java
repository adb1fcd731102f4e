/*
 * Binds location choices into the search-location row, the same layout SearchCityAdpater uses,
 * showing each model's name.
 */
package com.rallerel.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.LocationSelectModel;
import com.rallerel.zhengying.R;

public class SearchLocationAdpater extends BaseQuickAdapter<LocationSelectModel, BaseViewHolder> {

    public SearchLocationAdpater() {
        super(R.layout.item_search_location);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationSelectModel item) {
        helper.setText(R.id.tvName, item.name);
    }

}
