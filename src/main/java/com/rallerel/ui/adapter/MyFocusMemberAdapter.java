/*
 * Lists followed members with their avatar, display name and job title. The follow button always
 * reads as followed and has no click handler here. A badge image appears only when badgeUrl is
 * non-empty, and the rz_ht image appears only when authStatus equals 2. Each branch sets
 * visibility both ways, so recycled rows do not keep the previous item's state.
 */
package com.rallerel.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.UserSimModel;
import com.rallerel.utils.GlideUtils;
import com.rallerel.zhengying.R;

public class MyFocusMemberAdapter extends BaseQuickAdapter<UserSimModel, BaseViewHolder> {
    public MyFocusMemberAdapter() {
        super(R.layout.item_myfocus_member);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSimModel item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        ImageView bage_imgae = helper.getView(R.id.bage_imgae);
        ImageView rz_ht = helper.getView(R.id.rz_ht);

        TextView rank_YXL = helper.getView(R.id.rank_YXL);
        TextView tvAttent = helper.getView(R.id.tvFollow);

        GlideUtils.loadImage(ivIcon,item.headUrl);

        helper.setText(R.id.tvName,item.showUserName);
        helper.setText(R.id.tvInfo,item.jobTitle);
        tvAttent.setText("已关注");
        if(!TextUtils.isEmpty(item.badgeUrl)){
            bage_imgae.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(bage_imgae,item.badgeUrl);
        }else{
            bage_imgae.setVisibility(View.GONE);
        }
        // Leading spaces pad the level text, and string concatenation turns effectLevel into text
        // whatever its type.
        rank_YXL.setText("    " + item.effectLevel);

        if(item.authStatus==2){
            rz_ht.setVisibility(View.VISIBLE);
        }else{
            rz_ht.setVisibility(View.GONE);
        }
    }
}
