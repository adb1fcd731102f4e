/*
 * Shows one image per string row, loaded from ImageUrlUtils.getImageUrl(). The string itself is
 * never read, so only the size of the list decides how many rows appear.
 */
package com.rallerel.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.ImageUrlUtils;
import com.rallerel.zhengying.R;

public class ZhikuAdapter extends BaseQuickAdapter<String,BaseViewHolder> {


    public ZhikuAdapter() {
        super(R.layout.item_zhiku);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        GlideUtils.loadImage(ivIcon, ImageUrlUtils.getImageUrl());
    }
}
