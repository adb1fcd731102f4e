/*
 * Lists the users attached to ZanModel items, with name, job and head icon. Tapping the icon opens
 * that user's detail page. The follow button is hidden on the logged-in user's own entry;
 * elsewhere it toggles following through HttpUtils.focusUser and rewrites item.userFollowStatus in
 * place. Labels come from AppUtils.getFocusText2.
 */
package com.rallerel.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.ZanModel;
import com.rallerel.retrofit.HttpUtils;
import com.rallerel.ui.activity.PersonDetailActivity;
import com.rallerel.ui.activity.PhoneLoginActivity;
import com.rallerel.ui.widgets.AttentionView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.zhengying.R;

public class ZanAdapter extends BaseQuickAdapter<ZanModel,BaseViewHolder> {

    /**
     * Read once in the constructor and left at 0 when no one was logged in then. A login after
     * this adapter is created does not change it.
     */
    private long currentId;

    public ZanAdapter() {
        super(R.layout.item_zan);
        if (AppUtils.isLogin()){
            // The user id string is parsed as a long so it can be compared with each item's user
            // id.
            currentId = Long.valueOf(AppUtils.getUser().id);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ZanModel item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        AttentionView tvAttent = helper.getView(R.id.tvAttent);
        helper.setText(R.id.tvName,item.user.showUserName);
        helper.setText(R.id.tvJob,item.user.jobTitle);
        GlideUtils.loadHeadIcon(ivIcon, item.user.headUrl);
        // The detail page is opened by the item user's id turned into a String.
        ivIcon.setOnClickListener(v -> mContext.startActivity(PersonDetailActivity.getIntentById(mContext,String.valueOf(item.user.id))));
        // hide the follow button on the current user's own entry
        tvAttent.setVisibility(currentId != 0 && currentId == Long.valueOf(item.user.id) ? View.INVISIBLE : View.VISIBLE);
        // getFocusText2 supplies the label here, and values 1 and 3 both count as followed.
        tvAttent.setText(AppUtils.getFocusText2(item.userFollowStatus));
        tvAttent.setSelected(item.userFollowStatus == 1 || item.userFollowStatus == 3);
        tvAttent.setOnClickListener(v -> {
            if (!AppUtils.isLogin()){

                mContext.startActivity(new Intent(mContext,PhoneLoginActivity.class));
            }else {

                // Unlike the user list adapters, there is no fast double-click check. Only
                // disabling the button blocks a second request until the callback runs.
                tvAttent.setEnabled(false);
                // 1 = unfollow, 0 = follow
                final int type = item.userFollowStatus == 1 || item.userFollowStatus == 3 ? 1 : 0;
                // On success the status is rewritten: unfollowing maps 1 to 0 and 3 to 2, and
                // following maps 0 to 1 and 2 to 3. For example, following from 0 leaves 1.
                HttpUtils.focusUser(String.valueOf(item.user.id),type, model -> {
                    if (model.success()){
                        if (type == 1){
                            if (item.userFollowStatus == 1){
                                item.userFollowStatus = 0;
                            }else if (item.userFollowStatus == 3){
                                item.userFollowStatus = 2;
                            }
                        }else {
                            if (item.userFollowStatus == 0){
                                item.userFollowStatus = 1;
                            }else if (item.userFollowStatus == 2){
                                item.userFollowStatus = 3;
                            }
                        }
                        // Flipping the selected state matches the mapping, since every step
                        // crosses between {0, 2} and {1, 3}.
                        tvAttent.setSelected(!tvAttent.isSelected());
                        tvAttent.setText(AppUtils.getFocusText2(item.userFollowStatus));
                    }
                    // Re-enabled after success and failure alike, so the user can retry.
                    tvAttent.setEnabled(true);
                });
            }
        });
    }
}
