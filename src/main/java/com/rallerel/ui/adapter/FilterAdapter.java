/*
 * Single-choice filter list in which one row, starting at position 0, is shown selected.
 * getSelectId returns that row's key.
 */
package com.rallerel.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.KeyValueModel;
import com.rallerel.zhengying.R;

/**
 * 筛选
 */
public class FilterAdapter extends BaseQuickAdapter<KeyValueModel, BaseViewHolder> {

	private int selectPosition = 0;

	public FilterAdapter() {
		super(R.layout.item_filter);
	}

	public void setSelectPosition(int selectPosition) {
		this.selectPosition = selectPosition;
		// Every row is rebound so the previously selected row also loses its selected state.
		notifyDataSetChanged();
	}

	public String getSelectId() {
		// The null check covers a selected position that has no item, such as on an empty list,
		// and returns null instead of a key.
		return getItem(selectPosition)==null?null:getItem(selectPosition).key;
	}

	@Override
	protected void convert(BaseViewHolder helper, KeyValueModel item) {
		TextView tvName = helper.getView(R.id.tvName);
		tvName.setSelected(selectPosition == helper.getLayoutPosition());
		tvName.setText(item.value);
	}
}
