/*
 * Binds each FieldModel row to a cover image, a "#name#" title, a follower count and a follow
 * toggle. Tapping the toggle sends a follow or unfollow request, but only after login. On success
 * it flips the model's own follow flag, so later rebinds read the new state from the item.
 */
package com.rallerel.ui.adapter;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.FieldModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.activity.PhoneLoginActivity;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.zhengying.R;

/**
 * 关注的领域
 */
public class DomainAdpater1 extends BaseQuickAdapter<FieldModel, BaseViewHolder> {

	public DomainAdpater1() {
		super(R.layout.item_domain);
	}

	@Override
	protected void convert(BaseViewHolder helper, FieldModel item) {
		ImageView image = helper.getView(com.rallerel.R.id.image);
		TextView tvName = helper.getView(R.id.tvName);
		TextView tvTip = helper.getView(R.id.tvTip);
		TextView tvFollow = helper.getView(R.id.tvFollow);
		GlideUtils.loadImage(image,item.coverImageUrl);
		tvName.setText(String.format("#%s#",item.name));
		tvTip.setText(String.format("%s人关注",String.valueOf(item.joinNum)));
		tvFollow.setText(item.follow?"已关注":"关注");
		// The row's item is stored as the tag so the asynchronous callback can check that the
		// recycled view still shows the same item before touching it.
		tvFollow.setTag(item);
		tvFollow.setEnabled(true);
		tvFollow.setOnClickListener(v -> {
			if (!AppUtils.isLogin()) {
				mContext.startActivity(new Intent(mContext, PhoneLoginActivity.class));
				return;
			}
			// Stays disabled until the response arrives, so repeated taps cannot send overlapping
			// requests.
			tvFollow.setEnabled(false);
			HttpParam param = new HttpParam();
			param.put("id",item.id);
			//1关注，0取消关注
			param.put("type",item.follow?0:1);
			RxManager.http(RetrofitUtils.getApi().attentionField(param), model ->{
				if (model.success()){
					// Flipped only on success; on failure the label is unchanged and the button is
					// only re-enabled. The item is updated even if the view now shows another row.
					item.follow = !item.follow;
					if (tvFollow.getTag() == item) {
						tvFollow.setText(item.follow?"已关注":"关注");
					}
				}
				if (tvFollow.getTag() == item) {
					tvFollow.setEnabled(true);
				}
			});
		});
	}
}
