/*
 * Fills ranking rows with an image from ImageUrlUtils.getImageUrl() and a rank number taken from
 * the row's position. The string item itself is never read.
 */
package com.rallerel.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.ImageUrlUtils;
import com.rallerel.zhengying.R;

public class TopicRankAdpater extends BaseQuickAdapter<String,BaseViewHolder> {


    public TopicRankAdpater() {
        super(R.layout.item_topic_rank);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(com.rallerel.R.id.image);
        TextView tvNumber = helper.getView(R.id.tvNumber);
        GlideUtils.loadImage(image, ImageUrlUtils.getImageUrl());
        // Ranks are 1-based: the row at layout position 0 shows "1", and position 9 shows "10".
        tvNumber.setText(String.valueOf(helper.getLayoutPosition() + 1));
    }




}
