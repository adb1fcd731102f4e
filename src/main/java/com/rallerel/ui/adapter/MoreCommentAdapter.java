/*
 * Shows comments with the author's avatar, name, text, like count and date, and toggles likes from
 * the count view. A tap requires login, then sends a like or unlike request based on the view's
 * selected state. On success it posts IvZanEvent and updates the count and selected state on
 * screen. The CommentModel itself is not changed by a tap, so a rebind restores its original
 * isLike and count.
 */
package com.rallerel.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.event.IvZanEvent;
import com.rallerel.model.CommentModel;
import com.rallerel.retrofit.HttpUtils;
import com.rallerel.ui.activity.PhoneLoginActivity;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.zhengying.R;

import org.greenrobot.eventbus.EventBus;

public class MoreCommentAdapter extends BaseQuickAdapter<CommentModel, BaseViewHolder> {

    public MoreCommentAdapter() {
        super(R.layout.item_more_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentModel item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        TextView tvContent = helper.getView(R.id.tvContent);
        TextView tvName = helper.getView(R.id.tvName);
        TextView ivZan = helper.getView(R.id.ivZan);

        GlideUtils.loadHeadIcon(ivIcon, item.user.headUrl);
        tvName.setText(item.user.nickName);
        tvContent.setText(item.content);
        helper.setText(R.id.ivZan, AppUtils.parseNumber(item.thumbsNumber));
        ivZan.setSelected(item.isLike);
        // Re-enabled on every bind because a recycled view may still be disabled from a request
        // sent for another row.
        ivZan.setEnabled(true);
        helper.setText(R.id.textView36, item.createDate);

        ivZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppUtils.isLogin()) {
                    // Opens the login screen instead of sending a request, leaving the like state
                    // as it is.
                    mContext.startActivity(new Intent(mContext, PhoneLoginActivity.class));
                    return;
                }
                if (!TextUtils.isEmpty(String.valueOf(item.id))) {
                    // Disabled while the request runs to block repeated taps. It is re-enabled
                    // when the response arrives.
                    ivZan.setEnabled(false);
                    // The selected state at tap time tells the request whether this is a like or
                    // an unlike.
                    HttpUtils.zan(""+ item.id,6,ivZan.isSelected(), model -> {
                        ivZan.setEnabled(true);
                        if (model.success()) {
                            EventBus.getDefault().post(new IvZanEvent());
                            // Unliking subtracts one from the number currently on screen, so "12"
                            // becomes 11. Liking shows the item's original count with this user's like.
                            if (ivZan.isSelected()) {
                                String s = ivZan.getText().toString();
                                helper.setText(R.id.ivZan, AppUtils.parseNumber(Integer.valueOf(s) - 1));
                                ivZan.setSelected(false);
                            } else {
                                ivZan.setSelected(true);
                                // Example: with thumbsNumber 5, an item not liked originally shows
                                // 6 after liking, and one liked originally that was unliked on
                                // screen shows 5 again.
                                helper.setText(R.id.ivZan, AppUtils.parseNumber(item.isLike ? item.thumbsNumber : item.thumbsNumber + 1));
                            }
                        }
                    });
                }
            }
        });
    }
}
