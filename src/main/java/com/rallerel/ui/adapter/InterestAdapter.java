/*
 * Adapts FieldModel interests to rows inflated from the item_interest layout; binding looks up
 * each row's image, name and check views.
 */
package com.rallerel.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.FieldModel;
import com.rallerel.zhengying.R;

/**
 * 兴趣
 */
public class InterestAdapter extends BaseQuickAdapter<FieldModel, BaseViewHolder> {

	public InterestAdapter() {
		// No data is passed here; items are supplied later through the base adapter's data
		// methods.
		super(R.layout.item_interest);
	}

	@Override
	protected void convert(BaseViewHolder helper, FieldModel item) {
		ImageView image = helper.getView(com.rallerel.R.id.image);
		TextView tvName = helper.getView(R.id.tvName);
		final ImageView ivCheck = helper.getView(R.id.ivCheck);
	}
}
