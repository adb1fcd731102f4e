/*
 * Shows one head icon per string item. Each row ignores the string's value and loads the URL from
 * ImageUrlUtils.getHeadIconImageUrl(), so only the list length decides how many icons appear.
 */
package com.rallerel.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.ImageUrlUtils;
import com.rallerel.zhengying.R;

public class PeopleOutAdpater extends BaseQuickAdapter<String, BaseViewHolder> {
    public PeopleOutAdpater() {
        super(R.layout.item_people_out);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        GlideUtils.loadHeadIcon(ivIcon, ImageUrlUtils.getHeadIconImageUrl());
    }
}
