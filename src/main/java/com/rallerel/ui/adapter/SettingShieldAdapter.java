/*
 * Lists shielded users as rows with the display name and head image from ShieidModel. The image is
 * loaded via GlideUtils.loadImage rather than the head-icon loader the other adapters use.
 */
package com.rallerel.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.ShieidModel;
import com.rallerel.utils.GlideUtils;
import com.rallerel.zhengying.R;

public class SettingShieldAdapter extends BaseQuickAdapter<ShieidModel, BaseViewHolder> {

    public SettingShieldAdapter() {
        super(R.layout.layout_shieid_itme);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShieidModel item) {

        ImageView tv_icon = helper.getView(R.id.tv_icon);
        helper.setText(R.id.tv_name,item.showUserName);
        GlideUtils.loadImage(tv_icon, item.headUrl);

    }
}
