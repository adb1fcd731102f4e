/*
 * Lists followed fields with their cover, name, content count and follower count, plus a follow
 * button that toggles the follow on the server. The request sends type 0 to unfollow when the
 * field is followed and 1 to follow otherwise. Only on success does the item's follow flag flip
 * and the button's text and selected state update, so a failed request leaves the row unchanged.
 */
package com.rallerel.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.FieldModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.zhengying.R;

public class MyFocusDomainAdapter extends BaseQuickAdapter<FieldModel, BaseViewHolder> {
    public MyFocusDomainAdapter() {
        super(R.layout.item_myfocus_domain);
    }

    @Override
    protected void convert(BaseViewHolder helper, FieldModel item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        GlideUtils.loadImage(ivIcon,item.coverImageUrl);
        TextView tvAttent = helper.getView(R.id.tvFollow);

        helper.setText(R.id.tvTitle,item.name);
        // Both counts are inserted with %s, so they appear exactly as the model gives them, with
        // no number formatting.
        helper.setText(R.id.tvNum,String.format("%s个内容  %s人关注",item.talkNum,item.joinNum));
        tvAttent.setText(item.follow ? "已关注" : "关注");
        tvAttent.setSelected(item.follow);
        tvAttent.setOnClickListener(v -> {
            HttpParam param = new HttpParam();
            param.put("id",item.id);
            param.put("type",item.follow ? 0 : 1);
            RxManager.http(RetrofitUtils.getApi().attentionField(param), model -> {
                if(model.success()){
                    item.follow = !item.follow;
                    tvAttent.setSelected(item.follow);
                    tvAttent.setText(item.follow ? "已关注" : "关注");
                }
            });
        });
    }
}
