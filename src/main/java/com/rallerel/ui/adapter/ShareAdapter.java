/*
 * Shows share targets as rows with the model's name and an icon set straight from its drawable
 * resource id, without going through Glide.
 */
package com.rallerel.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.ShareModel;
import com.rallerel.zhengying.R;

public class ShareAdapter extends BaseQuickAdapter<ShareModel, BaseViewHolder> {

    public ShareAdapter() {
        super(R.layout.item_share);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareModel item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        ivIcon.setImageResource(item.resId);
        helper.setText(R.id.tvName, item.name);
    }
}
