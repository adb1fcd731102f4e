/*
 * Shows a list of activity images; each row loads the URL returned by ImageUrlUtils.getImageUrl()
 * into its image view through GlideUtils.
 */
package com.rallerel.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.ImageUrlUtils;
import com.rallerel.zhengying.R;

/**
 * 活动中心
 */
public class HuodongAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

	public HuodongAdapter() {
		// No data is passed here; the list's size later sets how many image rows appear.
		super(R.layout.item_huodong);
	}

	@Override
	protected void convert(BaseViewHolder helper, String item) {
		ImageView image = helper.getView(com.rallerel.R.id.image);
		GlideUtils.loadImage(image, ImageUrlUtils.getImageUrl());
	}
}
