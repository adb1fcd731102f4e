/*
 * Does the same binding as UserAdpater but for UserModel, reading followStatus and fields instead.
 * The numeric id is turned into a String both for the detail page and for the follow request. The
 * item is used without a null check, so every bound item must be non-null.
 */
package com.rallerel.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.UserModel;
import com.rallerel.retrofit.HttpUtils;
import com.rallerel.ui.activity.PersonDetailActivity;
import com.rallerel.ui.activity.PhoneLoginActivity;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.ButtonUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.zhengying.R;

public class UserAdpater2 extends BaseQuickAdapter<UserModel,BaseViewHolder> {

    public UserAdpater2() {

        super(R.layout.item_connection_vertical);

    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel user) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        ImageView bage_imgae = helper.getView(R.id.bage_imgae);
        ImageView rz_ht = helper.getView(R.id.rz_ht);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvJob = helper.getView(R.id.tvJob);
        TextView tvLabel = helper.getView(R.id.tvLabel);
        TextView tvAttent = helper.getView(R.id.tvAttent);
        TextView rank_YXL = helper.getView(R.id.rank_YXL);
        // Every view below is set on each bind, so a recycled row shows only this user's data.
        GlideUtils.loadHeadIcon(ivIcon,user.headUrl);
        tvName.setText(user.showUserName);
        tvJob.setText(user.jobTitle);
        tvLabel.setText(AppUtils.parseUserField(user.fields));
        // The numeric id becomes a String here and again in the follow request below.
        helper.getView(R.id.vUserRoot).setOnClickListener(v -> mContext.startActivity(PersonDetailActivity.getIntentById(mContext,String.valueOf(user.id))));
        tvAttent.setText(AppUtils.getFocusText(user.followStatus));
        // Values 1 and 3 both count as followed, and the same test later picks the request type.
        tvAttent.setSelected(user.followStatus == 1 || user.followStatus == 3);
        // The badge is loaded only for a non-empty badgeUrl. Otherwise it is collapsed so a
        // recycled row drops the previous badge.
        if(!TextUtils.isEmpty(user.badgeUrl)){
            bage_imgae.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(bage_imgae,user.badgeUrl);
        }else{
            bage_imgae.setVisibility(View.GONE);
        }
        rank_YXL.setText("    " + user.effectLevel);
        // The auth mark shows only when authStatus equals 2.
        if(user.authStatus==2){
            rz_ht.setVisibility(View.VISIBLE);
        }else{
            rz_ht.setVisibility(View.GONE);
        }
        tvAttent.setOnClickListener(v -> {
            if (!AppUtils.isLogin()){
                mContext.startActivity(new Intent(mContext,PhoneLoginActivity.class));
            }else {
                // Rapid repeat taps on this view id return before any request is sent.
                if (ButtonUtils.isFastDoubleClick(v.getId()))return;
                // Disabled until the callback runs, which blocks overlapping requests.
                tvAttent.setEnabled(false);
                // 1 = unfollow, 0 = follow
                final int type = user.followStatus == 1 || user.followStatus == 3 ? 1 : 0;
                // On success followStatus is rewritten in place. Unfollowing (type 1) maps 1 to 0
                // and 3 to 2, and following (type 0) maps 0 to 1 and 2 to 3. For example,
                // following from 2 leaves 3 and turns the button selected.
                HttpUtils.focusUser(String.valueOf(user.id),type, model -> {
                    if (model.success()){
                        if (type == 1){
                            if (user.followStatus == 1){
                                user.followStatus = 0;
                            }else if (user.followStatus == 3){
                                user.followStatus = 2;
                            }
                        }else {
                            if (user.followStatus == 0){
                                user.followStatus = 1;
                            }else if (user.followStatus == 2){
                                user.followStatus = 3;
                            }
                        }
                        // Flipping the selected state agrees with the mapping above, since each
                        // step crosses between {0, 2} and {1, 3}.
                        tvAttent.setSelected(!tvAttent.isSelected());
                        tvAttent.setText(AppUtils.getFocusText(user.followStatus));
                    }
                    // Runs after success and failure alike. On failure the status and label are
                    // left as they were.
                    tvAttent.setEnabled(true);
                });
            }
        });
    }
}
