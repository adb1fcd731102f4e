/*
 * Binds live-school entries to text-only rows that show the subscriber count, start date, title
 * and summary, with no cover image.
 */
package com.rallerel.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.LiveModel;
import com.rallerel.zhengying.R;

/***
 * 直播学校
 */
public class LiveSchoolAdapter extends BaseQuickAdapter<LiveModel, BaseViewHolder> {

	public LiveSchoolAdapter() {
		super(R.layout.item_live);
	}

	@Override
	protected void convert(BaseViewHolder helper, LiveModel item) {
		TextView tvNum = helper.getView(R.id.tvNum);
		TextView tvName = helper.getView(R.id.tvName);
		TextView tvDesc = helper.getView(R.id.tvDesc);

		TextView vAppoint = helper.getView(R.id.vAppoint);
		TextView vPlay = helper.getView(R.id.vPlay);
		TextView tvTime = helper.getView(R.id.tvTime);
		// The count is appended as is; for example, subscribeNum 0 shows as "0人已预约".
		tvNum.setText(item.subscribeNum+"人已预约");
		// startDate is shown exactly as the model holds it, with no date formatting.
		tvTime.setText(item.startDate);
		tvName.setText(item.title);
		tvDesc.setText(item.brief);
	}
}
