/*
 * Binds live-stream entries to a cover image, subscriber count, start date, title and summary. The
 * start date is shown as the model's own string, with no reformatting.
 */
package com.rallerel.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.LiveModel;
import com.rallerel.utils.GlideUtils;
import com.rallerel.zhengying.R;

/***
 * 直播
 */
public class LiveAdapter extends BaseQuickAdapter<LiveModel, BaseViewHolder> {

	public LiveAdapter() {
		// Uses item_live2, while LiveSchoolAdapter binds the same model to item_live with no cover
		// image.
		super(R.layout.item_live2);
	}

	@Override
	protected void convert(BaseViewHolder helper, LiveModel item) {
		ImageView ivTop = helper.getView(R.id.ivTop);
		TextView tvNum = helper.getView(R.id.tvNum);
		TextView tvName = helper.getView(R.id.tvName);
		TextView tvDesc = helper.getView(R.id.tvDesc);

		TextView vAppoint = helper.getView(R.id.vAppoint);
		TextView vPlay = helper.getView(R.id.vPlay);
		TextView tvTime = helper.getView(R.id.tvTime);
		GlideUtils.loadImage(ivTop,item.imgUrl);
		// The count is appended as is; for example, subscribeNum 12 shows as "12人已预约".
		tvNum.setText(item.subscribeNum+"人已预约");
		tvTime.setText(item.startDate);
		tvName.setText(item.title);
		tvDesc.setText(item.brief);
	}
}
