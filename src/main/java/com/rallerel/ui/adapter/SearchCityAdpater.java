/*
 * Binds each city bean from InitModel into the search-location row, showing only its name. The
 * layout is shared with SearchLocationAdpater.
 */
package com.rallerel.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.InitModel;
import com.rallerel.zhengying.R;

public class SearchCityAdpater extends BaseQuickAdapter<InitModel.AllCityBean, BaseViewHolder> {

    public SearchCityAdpater() {
        super(R.layout.item_search_location);
    }

    @Override
    protected void convert(BaseViewHolder helper, InitModel.AllCityBean item) {
        helper.setText(R.id.tvName, item.name);
    }

}
