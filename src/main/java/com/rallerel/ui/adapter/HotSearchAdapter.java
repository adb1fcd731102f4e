/*
 * Shows hot-search tags with their content and a badge chosen by type: type 0 shows 热, type 1
 * shows 荐, and any other type hides the badge.
 */
package com.rallerel.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.FieldBeanModel;
import com.rallerel.zhengying.R;

import java.util.List;

/**
 * 热门搜索标签
 */
public class HotSearchAdapter extends BaseQuickAdapter<FieldBeanModel, BaseViewHolder> {

	public HotSearchAdapter(Activity activity, List<FieldBeanModel> titles) {
		// The given list becomes the adapter's initial data.
		super(R.layout.hotsearch_itme, titles);
	}

	@Override
	protected void convert(BaseViewHolder helper, FieldBeanModel item) {
		helper.setText(R.id.tv_HotName, item.getContent());
		TextView name_Title = helper.getView(R.id.name_Title);
		// Each branch sets visibility explicitly, so a recycled row never keeps a badge from a
		// previous tag.
		if (item.getType() == 0) {
			name_Title.setVisibility(View.VISIBLE);
			name_Title.setText("热");
		} else if (item.getType() == 1) {
			name_Title.setVisibility(View.VISIBLE);
			name_Title.setText("荐");
		} else {
			name_Title.setVisibility(View.GONE);
		}

	}
}
