/*
 * Renders KeyValueModel values as names and marks as selected only the row whose layout position
 * equals the stored selection.
 */
package com.rallerel.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.KeyValueModel;
import com.rallerel.zhengying.R;

public class DomainLeftAdpter extends BaseQuickAdapter<KeyValueModel, BaseViewHolder> {

	/**
	 * Defaults to 0, so the first row is selected before any call to setSelectPosition.
	 */
	private int selectPosition;//当前点击的位置

	public DomainLeftAdpter() {
		super(R.layout.item_domain_left);
	}

	public void setSelectPosition(int position) {
		this.selectPosition = position;
		// Every row is rebound, because both the old and the new selected rows must change state.
		notifyDataSetChanged();
	}

	@Override
	protected void convert(BaseViewHolder helper, KeyValueModel item) {
		TextView tvName = helper.getView(R.id.tvName);
		tvName.setSelected(selectPosition == helper.getLayoutPosition());
		tvName.setText(item.value);
	}
}
