/*
 * Fills item_attention_head rows, each one showing a user's head icon and display name. The image
 * goes through GlideUtils.loadHeadIcon using headUrl, and showUserName fills the name field.
 */
package com.rallerel.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.UserSimModel;
import com.rallerel.utils.GlideUtils;
import com.rallerel.zhengying.R;

public class AttentionHeadAdpater extends BaseQuickAdapter<UserSimModel, BaseViewHolder> {


    public AttentionHeadAdpater() {
        super(R.layout.item_attention_head);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSimModel item) {
        // This id comes from com.rallerel.R, not from the com.rallerel.zhengying.R used for tvName.
        ImageView image = helper.getView(com.rallerel.R.id.image);
        TextView tvName = helper.getView(R.id.tvName);
        GlideUtils.loadHeadIcon(image,item.headUrl);
        tvName.setText(item.showUserName);


    }
}
