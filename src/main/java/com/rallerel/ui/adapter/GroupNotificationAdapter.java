/*
 * Binds group notices to the group icon, name and content, plus either a timestamp or, for join
 * requests, the requesting user and an approve button. noticeStatus drives the layout: 1 is a
 * pending request, 2 is approved, and any other value is a plain notice. Approving sends
 * agreeJoinGroup with the notice id. On success it sets status 2 on the item, so later rebinds
 * show the approved state.
 */
package com.rallerel.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.GroupNotificationModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.activity.PersonDetailActivity;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.zhengying.R;

import java.util.Date;

public class GroupNotificationAdapter extends BaseQuickAdapter<GroupNotificationModel, BaseViewHolder> {

	public GroupNotificationAdapter() {
		super(R.layout.item_group_notification);
	}

	@Override
	protected void convert(BaseViewHolder helper, GroupNotificationModel item) {
		ImageView ivIcon = helper.getView(R.id.ivIcon);
		TextView vSubmit = helper.getView(R.id.vSubmit);
		TextView tvTime = helper.getView(R.id.tvTime);
		TextView tvUser = helper.getView(R.id.tvUser);
		GlideUtils.loadHeadIcon(ivIcon, item.groupImage);
		helper.setText(R.id.tvName, item.groupName);
		helper.setText(R.id.tvName, item.groupName);
		helper.setText(R.id.tvType, item.content);
		tvUser.setText("@" + item.noticeUserName);
		// createTime is taken as epoch milliseconds by the Date constructor.
		tvTime.setText(AppUtils.formatMessageTime(new Date(item.createTime)));

		tvUser.setOnClickListener(v -> {
			mContext.startActivity(PersonDetailActivity.getIntentById(mContext, item.noticeUserId));
		});
		vSubmit.setOnClickListener(v -> {
			// Taps are ignored unless the request is still pending, so an approved row cannot send
			// again.
			if (item.noticeStatus == 1) {
				vSubmit.setEnabled(false);
				HttpParam param = new HttpParam();
				param.put("noticeId", item.noticeId);
				RxManager.http(RetrofitUtils.getApi().agreeJoinGroup(param), httpModel -> {
					// Re-enabled on any response; only a successful one changes the text,
					// selection and status.
					vSubmit.setEnabled(true);
					if (httpModel.success()) {
						vSubmit.setText("已同意");
						vSubmit.setSelected(true);
						item.noticeStatus = 2;
					}
				});
			}
		});

		// Statuses 1 and 2 share the request layout and differ only in button text and selected
		// state; every branch sets visibility so recycled rows never keep the other layout.
		if (item.noticeStatus == 1 || item.noticeStatus == 2) {
			vSubmit.setVisibility(View.VISIBLE);
			tvTime.setVisibility(View.GONE);
			helper.setText(R.id.tvName, item.groupName);
			tvUser.setVisibility(View.VISIBLE);
			if (item.noticeStatus == 1) {
				vSubmit.setText("同意");
				vSubmit.setSelected(false);
			} else {
				vSubmit.setText("已同意");
				vSubmit.setSelected(true);
			}
		} else {
			tvTime.setVisibility(View.VISIBLE);
			vSubmit.setVisibility(View.GONE);
			tvUser.setVisibility(View.GONE);
		}


	}
}
