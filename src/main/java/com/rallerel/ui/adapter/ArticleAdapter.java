package com.rallerel.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.ImageUrlUtils;
import com.rallerel.zhengying.R;

/**
 * Sample article rows: every row shows a cover from ImageUrlUtils; the item string is not read.
 */
public class ArticleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ArticleAdapter() {
        super(R.layout.item_news_article);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivConver = helper.getView(R.id.ivConver);
        GlideUtils.loadImage(ivConver, ImageUrlUtils.getImageUrl());
    }
}
