/*
 * Shows FieldModel names with one selected state fixed at construction and shared by every row, so
 * a list is either all selected or all unselected.
 */
package com.rallerel.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.FieldModel;
import com.rallerel.zhengying.R;

/***
 * 选择领域
 */
public class DomainSelectAdapter extends BaseQuickAdapter<FieldModel, BaseViewHolder> {

	/**
	 * Set only by the constructor; no method changes it afterwards.
	 */
	private boolean isSelect;

	public DomainSelectAdapter(boolean isSelect) {
		super(R.layout.item_domain_select);
		this.isSelect = isSelect;
	}

	@Override
	protected void convert(BaseViewHolder helper, FieldModel item) {
		TextView tvName = helper.getView(R.id.tvName);
		tvName.setText(item.name);
		tvName.setSelected(isSelect);
	}
}
