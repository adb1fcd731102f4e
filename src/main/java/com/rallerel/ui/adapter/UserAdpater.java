/*
 * Binds UserSimModel rows showing head icon, name, job, field labels, badge, influence level and
 * an auth mark. Tapping the row opens the person's detail page. The follow button toggles
 * following through HttpUtils.focusUser and rewrites userFollow in place, so later rebinds of the
 * row show the new state. Following is shown for userFollow values 1 and 3.
 */
package com.rallerel.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.rallerel.zhengying.R;

public class UserAdpater extends BaseQuickAdapter<UserSimModel,BaseViewHolder> {

    public UserAdpater() {

        super(R.layout.item_connection_vertical);

    }

    @Override
    protected void convert(BaseViewHolder helper, UserSimModel user) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        ImageView bage_imgae = helper.getView(R.id.bage_imgae);
        ImageView rz_ht = helper.getView(R.id.rz_ht);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvJob = helper.getView(R.id.tvJob);
        TextView tvLabel = helper.getView(R.id.tvLabel);
        TextView tvAttent = helper.getView(R.id.tvAttent);
        TextView rank_YXL = helper.getView(R.id.rank_YXL);
        // A null item skips all binding and listener setup for the row.
        if (user != null){
            GlideUtils.loadHeadIcon(ivIcon,user.headUrl);
            tvName.setText(user.showUserName);
            tvJob.setText(user.jobTitle);
            tvLabel.setText(AppUtils.parseLabel(user.fieldList));
            // The detail page is looked up by the userid string as it comes from the model.
            helper.getView(R.id.vUserRoot).setOnClickListener(v -> mContext.startActivity(PersonDetailActivity.getIntentById(mContext,user.userid)));
            tvAttent.setText(AppUtils.getFocusText(user.userFollow));
            // Values 1 and 3 both count as followed. The same test later picks the request type.
            tvAttent.setSelected(user.userFollow == 1 || user.userFollow == 3);
            // The badge is shown only for a non-empty badgeUrl. Otherwise it is collapsed, so a
            // recycled row does not keep a previous user's badge.
            if(!TextUtils.isEmpty(user.badgeUrl)){
                bage_imgae.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(bage_imgae,user.badgeUrl);
            }else{
                bage_imgae.setVisibility(View.GONE);
            }
            // The leading spaces are part of the displayed text.
            rank_YXL.setText("    " + user.effectLevel);
            // The auth mark is shown only when authStatus is exactly 2.
            if(user.authStatus==2){
                rz_ht.setVisibility(View.VISIBLE);
            }else{
                rz_ht.setVisibility(View.GONE);
            }
            tvAttent.setOnClickListener(v -> {
                if (!AppUtils.isLogin()){
                    mContext.startActivity(new Intent(mContext,PhoneLoginActivity.class));
                }else {
                    // Rapid repeat taps on this view id are ignored before any request is made.
                    if (ButtonUtils.isFastDoubleClick(v.getId()))return;
                    // Kept disabled until the request's callback runs.
                    tvAttent.setEnabled(false);
                    // 1 = unfollow, 0 = follow
                    final int type = user.userFollow == 1 || user.userFollow == 3 ? 1 : 0;
                    // The callback rewrites user.userFollow in place. Unfollowing maps 1 to 0 and
                    // 3 to 2, and following maps 0 to 1 and 2 to 3. For example, unfollowing at 3
                    // sends type 1 and leaves 2.
                    HttpUtils.focusUser(user.userid,type, model -> {
                        if (model.success()){
                            if (type == 1){
                                if (user.userFollow == 1){
                                    user.userFollow = 0;
                                }else if (user.userFollow == 3){
                                    user.userFollow = 2;
                                }
                            }else {
                                if (user.userFollow == 0){
                                    user.userFollow = 1;
                                }else if (user.userFollow == 2){
                                    user.userFollow = 3;
                                }
                            }
                            // Flips the current selected state instead of recomputing it. This
                            // matches the mapping above, because each step moves between the
                            // followed values {1, 3} and the unfollowed values {0, 2}.
                            tvAttent.setSelected(!tvAttent.isSelected());
                            tvAttent.setText(AppUtils.getFocusText(user.userFollow));
                        }
                        // Re-enabled after both success and failure. On failure userFollow and the
                        // label stay unchanged.
                        tvAttent.setEnabled(true);
                    });
                }
            });
        }

    }
}
