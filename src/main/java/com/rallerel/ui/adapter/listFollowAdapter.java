/*
 * Binds each UserSimModel into one row showing head image, display name, job title and the labels
 * that AppUtils.parseLabel builds from fieldList, plus a follow button driven by the integer
 * userFollow. Tapping the row opens PersonDetailActivity for that userid. Tapping the button opens
 * PhoneLoginActivity when AppUtils.isLogin is false. Otherwise it drops clicks that
 * ButtonUtils.isFastDoubleClick flags, calls HttpUtils.focusUser, and on success moves userFollow
 * to its paired state and refreshes the button. The model object itself is changed, so the new
 * state is kept when the row is bound again.
 */
package com.rallerel.ui.adapter;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.UserSimModel;
import com.rallerel.retrofit.HttpUtils;
import com.rallerel.ui.activity.PersonDetailActivity;
import com.rallerel.ui.activity.PhoneLoginActivity;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.ButtonUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.LogUtils;
import com.rallerel.zhengying.R;

public class listFollowAdapter extends BaseQuickAdapter<UserSimModel, BaseViewHolder> {
    public listFollowAdapter() {
        super(R.layout.item_connection_vertical);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSimModel user) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvJob = helper.getView(R.id.tvJob);
        TextView tvLabel = helper.getView(R.id.tvLabel);
        TextView tvAttent = helper.getView(R.id.tvAttent);
        if (user != null) {
            GlideUtils.loadHeadIcon(ivIcon, user.headUrl);
            tvName.setText(user.showUserName);
            tvJob.setText(user.jobTitle);
            tvLabel.setText(AppUtils.parseLabel(user.fieldList));

            helper.getView(R.id.vUserRoot).setOnClickListener(v -> {
                mContext.startActivity(PersonDetailActivity.getIntentById(mContext, user.userid));
            });
            tvAttent.setText(AppUtils.getFocusText(user.userFollow));
            // States 1 and 3 render as selected; 0 and 2 render unselected.
            tvAttent.setSelected(user.userFollow == 1 || user.userFollow == 3);

            LogUtils.e("user.userFollow" + user.userFollow);
            tvAttent.setOnClickListener(v -> {
                if (!AppUtils.isLogin()) {
                    mContext.startActivity(new Intent(mContext, PhoneLoginActivity.class));
                    return;
                }
                if (ButtonUtils.isFastDoubleClick(v.getId())) {

                    return;
                }
                // The button stays disabled until the request callback runs, whether it succeeds
                // or not, so a second request cannot start while one is pending.
                tvAttent.setEnabled(false);

                // type is fixed at click time: 1 when userFollow is 1 or 3, 0 otherwise.
                int type = user.userFollow == 1 || user.userFollow == 3 ? 1 : 0;
                HttpUtils.focusUser(user.userid, type, model -> {
                    if (model.success()) {
                        // Each success swaps within a pair: 1 to 0, 3 to 2, 0 to 1, 2 to 3. For
                        // example, a user at 3 sends type 1 and becomes 2, and the button goes
                        // from selected to unselected.
                        if (type == 1) {
                            if (user.userFollow == 1) {
                                user.userFollow = 0;
                            } else if (user.userFollow == 3) {
                                user.userFollow = 2;
                            }
                        } else {
                            if (user.userFollow == 0) {
                                user.userFollow = 1;
                            } else if (user.userFollow == 2) {
                                user.userFollow = 3;
                            }
                        }
                        // This flips the current selection instead of recomputing it from
                        // userFollow.
                        tvAttent.setSelected(!tvAttent.isSelected());
                        tvAttent.setText(AppUtils.getFocusText(user.userFollow));
                    }
                    tvAttent.setEnabled(true);
                });
            });
        }
    }
}
