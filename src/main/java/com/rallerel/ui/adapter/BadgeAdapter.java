/*
 * Shows one badge per row. The icon uses the bright image once the badge is obtained and the dark
 * image otherwise. The tvDui marker appears only for the badge being worn.
 */
package com.rallerel.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.BadgeModel;
import com.rallerel.utils.GlideUtils;
import com.rallerel.zhengying.R;

/**
 * 徽章
 */
public class BadgeAdapter extends BaseQuickAdapter<BadgeModel, BaseViewHolder> {


    public BadgeAdapter() {
        super(R.layout.item_badge);
    }

    @Override
    protected void convert(BaseViewHolder helper, BadgeModel item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        ImageView tvDui = helper.getView(R.id.tvDui);
        TextView tvName = helper.getView(R.id.tvName);

        // The icon is chosen by isObtain(): true gives getBrightImgUrl, false gives getDarkImgUrl.
        if (item.isObtain()) {
            GlideUtils.loadImage(ivIcon, item.getBrightImgUrl());
        } else {
            GlideUtils.loadImage(ivIcon, item.getDarkImgUrl());
        }
        tvName.setText(item.getName());
        // Both branches set visibility explicitly, because recycled holders keep the previous
        // row's state.
        if (item.isWear()) {
            tvDui.setVisibility(View.VISIBLE);
        } else {
            tvDui.setVisibility(View.GONE);
        }
    }
}
