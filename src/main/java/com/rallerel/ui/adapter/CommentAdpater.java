/*
 * Shows comments with author, date, content, like count and a preview of the first reply, and
 * wires the row's actions. The avatar opens the author's profile. The comment button opens
 * CommentDialog to reply. The like button checks login, sends HttpUtils.zan and, on success, flips
 * both the view and the model's count and flag. The reply total opens MoreCommentListActivity with
 * the comment's data passed as extras.
 */
package com.rallerel.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.CommentModel;
import com.rallerel.retrofit.HttpModel;
import com.rallerel.retrofit.HttpUtils;
import com.rallerel.ui.activity.MoreCommentListActivity;
import com.rallerel.ui.activity.PersonDetailActivity;
import com.rallerel.ui.activity.PhoneLoginActivity;
import com.rallerel.ui.dialog.CommentDialog;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.zhengying.R;

public class CommentAdpater extends BaseQuickAdapter<CommentModel, BaseViewHolder> {
    /**
     * Id of the content the comments belong to; it goes on to CommentDialog and to the "id" extra
     * of MoreCommentListActivity.
     */
    String id;

    public CommentAdpater(String id) {
        super(R.layout.item_comment);
        this.id = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentModel item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        TextView tvSubTotal = helper.getView(R.id.tvSubTotal);
        TextView ivComment = helper.getView(R.id.ivComment);
        TextView ivZan = helper.getView(R.id.ivZan);
        TextView tvSubName = helper.getView(R.id.tvSubName);
        View vSub = helper.getView(R.id.vSub);
        helper.setText(R.id.ivZan, AppUtils.parseNumber(item.thumbsNumber));
        helper.setText(R.id.tvDate, item.createDate);
        helper.setText(R.id.tvContent, item.content);
        // item.user is dereferenced here and in the listeners below, so every comment must carry a
        // user.
        helper.setText(R.id.tvName, item.user.showUserName);
        // A non-zero commentNumber means childList must hold at least one reply, because get(0) is
        // read next.
        if (item.commentNumber != 0) {
            vSub.setVisibility(View.VISIBLE);
            // Nickname and content are HTML-escaped so markup in them shows as plain text; only
            // the name and the full-width colon get the colour.
            helper.setText(R.id.tvSubName, Html.fromHtml("<font color='#F1817A'>" + TextUtils.htmlEncode(item.childList.get(0).user.nickName) + "：</font>" + TextUtils.htmlEncode(item.childList.get(0).content)));
            // The total reads, for example, "共3条回复" when commentNumber is 3.
            tvSubTotal.setText("共" + item.commentNumber + "条回复");
        } else {
            vSub.setVisibility(View.GONE);
        }
        ivZan.setSelected(item.isLike);
        GlideUtils.loadHeadIcon(ivIcon, item.user.headUrl);
        // Profile lookup uses the author's numeric id turned into a string.
        ivIcon.setOnClickListener(v -> mContext.startActivity(PersonDetailActivity.getIntentById(mContext, String.valueOf(item.user.id))));
        ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog gets the content id, the type 5, the author's name and this comment's
                // id, so the reply goes to this comment.
                new CommentDialog((Activity) mContext, String.valueOf(id), 5, item.user.showUserName, item.id + "").show();
            }
        });
        ivZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!AppUtils.isLogin()) {
                    mContext.startActivity(new Intent(mContext, PhoneLoginActivity.class));
                } else if (!TextUtils.isEmpty(item.id + "")) {
                    // The button is disabled while the request runs and is re-enabled once it
                    // returns, which blocks double taps.
                    ivZan.setEnabled(false);
                    // The request is sent with the like state as it was before this tap, taken
                    // from ivZan.isSelected().
                    HttpUtils.zan(item.id + "", 6, ivZan.isSelected(), (HttpModel model) -> {
                        ivZan.setEnabled(true);
                        if (model.success()) {
                            // Unliking takes the number currently shown, subtracts one and updates
                            // the model to match; for example, "12" becomes 11.
                            if (ivZan.isSelected()) {
                                String ivZanNum = ivZan.getText().toString();
                                helper.setText(R.id.ivZan, AppUtils.parseNumber(Integer.valueOf(ivZanNum) - 1));
                                ivZan.setSelected(false);
                                item.thumbsNumber--;
                                item.isLike = false;
                            } else {
                                // Liking adds one to the model's stored count and shows it; both
                                // branches keep the model in step with the view.
                                item.thumbsNumber++;
                                item.isLike = true;
                                helper.setText(R.id.ivZan, AppUtils.parseNumber(item.thumbsNumber));
                                ivZan.setSelected(true);
                            }
                        }
                    });
                }
            }
        });
        // The extras are read when the tap happens, so the like count and state passed on include
        // any change made in this row.
        tvSubTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MoreCommentListActivity.class);
                intent.putExtra("commentNumber", item.commentNumber + "");
                intent.putExtra("commentId", item.id + "");
                intent.putExtra("id", id + "");
                intent.putExtra("content", item.content + "");
                intent.putExtra("ivZan", ivZan.getText().toString());
                intent.putExtra("ivZanisSelected", ivZan.isSelected());
                intent.putExtra("tvDate", item.createDate);
                intent.putExtra("tvName", item.user.showUserName);
                intent.putExtra("ivIcon", item.user.headUrl);
                // All extras are strings except ivZanisSelected, which is a boolean; the type is
                // sent as the string "5".
                intent.putExtra("type", "5");
                mContext.startActivity(intent);
            }
        });
    }

}
