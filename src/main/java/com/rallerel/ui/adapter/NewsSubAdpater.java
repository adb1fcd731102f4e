/*
 * Shows removable rows whose icon comes from ImageUrlUtils.getHeadIconImageUrl and whose name
 * comes from NameUtils.randomName; the String item itself is not read.
 */
package com.rallerel.ui.adapter;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.ui.activity.PersonDetailActivity;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.ImageUrlUtils;
import com.rallerel.utils.NameUtils;
import com.rallerel.zhengying.R;

public class NewsSubAdpater extends BaseQuickAdapter<String, BaseViewHolder> {
    public NewsSubAdpater() {
        super(R.layout.item_news_sub);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        TextView tvName = helper.getView(R.id.tvName);

        GlideUtils.loadHeadIcon(ivIcon, ImageUrlUtils.getHeadIconImageUrl());
        tvName.setText(NameUtils.randomName(true, 3));

        // Reads the holder's layout position at tap time, so the tapped row is removed even after
        // earlier removals have shifted it.
        helper.getView(R.id.ivDelete).setOnClickListener(v -> remove(helper.getLayoutPosition()));
        // Opens PersonDetailActivity with a plain Intent carrying no extras.
        ivIcon.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, PersonDetailActivity.class)));
    }
}
