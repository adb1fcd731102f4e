/*
 * Fills each transpond row with a name from NameUtils.randomName(true, 3) and a head icon from
 * ImageUrlUtils.getHeadIconImageUrl(). Neither call reads the ZanModel item, so what a row shows
 * does not depend on its data.
 */
package com.rallerel.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.ZanModel;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.ImageUrlUtils;
import com.rallerel.utils.NameUtils;
import com.rallerel.zhengying.R;

public class TranspondAdapter extends BaseQuickAdapter<ZanModel,BaseViewHolder> {

    public TranspondAdapter() {
        super(R.layout.item_transpond);

    }

    @Override
    protected void convert(BaseViewHolder helper, ZanModel item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        helper.setText(R.id.tvName, NameUtils.randomName(true,3));
        GlideUtils.loadHeadIcon(ivIcon,ImageUrlUtils.getHeadIconImageUrl());

    }
}
