/*
 * Binds a list of strings to item_fans_new rows. Each row's icon is loaded with the same head icon
 * URL from ImageUrlUtils; the item string itself is never read.
 */
package com.rallerel.ui.activity;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.ImageUrlUtils;
import com.rallerel.zhengying.R;

public class FansNewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public FansNewAdapter() {
        super(R.layout.item_fans_new);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        GlideUtils.loadHeadIcon(ivIcon, ImageUrlUtils.getHeadIconImageUrl());
    }
}
