/*
 * Shows PPT slides as a list of images; each row loads the URL returned by
 * ImageUrlUtils.getImageUrl() into its image view through GlideUtils.
 */
package com.rallerel.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.ImageUrlUtils;
import com.rallerel.zhengying.R;

/**
 * PPT
 */
public class LivePPTAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

	public LivePPTAdapter() {
		// No data is passed here; one row appears for each string later supplied to the base
		// adapter.
		super(R.layout.item_live_ppt);
	}

	@Override
	protected void convert(BaseViewHolder helper, String item) {
		ImageView image = helper.getView(com.rallerel.R.id.image);
		GlideUtils.loadImage(image, ImageUrlUtils.getImageUrl());
	}
}
