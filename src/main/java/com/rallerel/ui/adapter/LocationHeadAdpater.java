/*
 * Binds AllCityBean items into the item_loc_head layout and shows each name as given, without the
 * upper-casing that LocationAdpater applies.
 */
package com.rallerel.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.InitModel;
import com.rallerel.zhengying.R;

public class LocationHeadAdpater extends BaseQuickAdapter<InitModel.AllCityBean, BaseViewHolder> {
    public LocationHeadAdpater() {
        super(R.layout.item_loc_head);
    }

    @Override
    protected void convert(BaseViewHolder helper, InitModel.AllCityBean item) {
        helper.setText(R.id.tvName,item.name);
    }

}
