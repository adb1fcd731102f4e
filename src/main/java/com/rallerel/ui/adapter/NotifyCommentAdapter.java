/*
 * Binds comment and reply notifications into layout_comment_item rows. The convert method fills
 * the sender's avatar, name and time line, the linked item's preview image and title, and the
 * content text, then uses the push type to show or hide the discussion button, the reply button
 * and the quoted-comment block. Taps open a profile, the reply screen, the topic discussion or the
 * web detail page. The detail taps first send a pushRead request. The inner span class makes the
 * replied-to user's name inside the reply text open that user's profile.
 */
package com.rallerel.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.NofityBaseModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.activity.CommentActivity;
import com.rallerel.ui.activity.PersonDetailActivity;
import com.rallerel.ui.activity.TopicDiscussActivity;
import com.rallerel.ui.activity.WebActivity;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.zhengying.R;

public class NotifyCommentAdapter extends BaseQuickAdapter<NofityBaseModel, BaseViewHolder> {
    public NotifyCommentAdapter() {
        super(R.layout.layout_comment_item);
    }

    /**
     * Rows are recycled, so the discussion button, the reply button and the quoted block are each
     * set in both branches of their checks. A reused view never keeps the previous item's state
     * for these three.
     */
    @Override
    protected void convert(BaseViewHolder helper, NofityBaseModel item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        ImageView ivIcon2 = helper.getView(R.id.ivIcon2);
        ConstraintLayout user_to = helper.getView(R.id.user_to);
        View vNews = helper.getView(R.id.vNews);
        TextView view = helper.getView(R.id.tvNewsContent);
        TextView tv_Discuss = helper.getView(R.id.tv_Discuss);
        TextView tvMessage = helper.getView(R.id.tvMessage);
        View vNews1 = helper.getView(R.id.vNews1);
        TextView ivText = helper.getView(R.id.ivText);
        TextView tvNewsContent1 = helper.getView(R.id.tvNewsContent1);
        TextView tvContent = helper.getView(R.id.tvContent);
        // getFromUser() must be non-null, since name, time and the avatar click below use it
        // unchecked. Only the head URL may be missing; then the default head icon shows.
        GlideUtils.loadHeadIcon(ivIcon, item.getFromUser().getHeadUrl());
        // The preview uses the first comma-separated entry of imageUrls and falls back to
        // coverUrl. For example, "a.jpg,b.jpg" gives "a.jpg". When both are empty the preview is
        // hidden.
        if (item.getData() != null) {
            String imgUrl = null;
            if (!TextUtils.isEmpty(item.getData().getImageUrls())) {
                imgUrl = item.getData().getImageUrls().split(",")[0];
            }
            if (TextUtils.isEmpty(imgUrl)) {
                imgUrl = item.getData().getCoverUrl();
            }
            ivIcon2.setVisibility(TextUtils.isEmpty(imgUrl) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(imgUrl)) {
                GlideUtils.loadImage(ivIcon2, imgUrl);
            }
            // The linked item's user must be non-null whenever data is present.
            helper.setText(R.id.tvNewsContent, item.getData().getUser().getShowUserName() + "\n" + item.getData().getTitle());
        }
        // This is the default text. Push types 6 and 2 overwrite it below, and for type 2 the
        // reply span may replace it again.
        helper.setText(R.id.tvContent, item.getContent());
        if (item.getPushType() == 6) {
            helper.setText(R.id.tvContent, item.getFromUser().getShowUserName() + "邀请你参加以下话题讨论");
            tv_Discuss.setVisibility(View.VISIBLE);
        } else {
            tv_Discuss.setVisibility(View.GONE);
        }
        if (item.getPushType() == 2) {
            helper.setText(R.id.tvContent, item.getContent());
            tvMessage.setVisibility(View.VISIBLE);
        } else {
            tvMessage.setVisibility(View.GONE);
        }
        // The text starts with a two-character prefix, so the name occupies characters 2 to 2 +
        // name length. For a name "Li" both spans cover [2, 4). A child comment is assumed to come
        // with a parent comment and user.
        if (item.getPushType() == 2 && item.getChildComment() != null) {
            String s = "回复" + item.getComment().getUser().getShowUserName() + ":" + item.getChildComment().getContent();
            SpannableStringBuilder spannable = new SpannableStringBuilder(s);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#789EC9")), 2, item.getComment().getUser().getShowUserName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new TextClick(item.getComment().getUser().getId()), 2, item.getComment().getUser().getShowUserName().length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod, taps on the ClickableSpan would not reach its onClick.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            helper.setText(R.id.tvContent, spannable);
            // The quoted block shows the parent comment's author and text under the reply.
            ivText.setText(item.getComment().getUser().getShowUserName());
            tvNewsContent1.setText("" + item.getComment().getContent());
            tvMessage.setVisibility(View.VISIBLE);
            vNews1.setVisibility(View.VISIBLE);
        } else {
            vNews1.setVisibility(View.GONE);
        }
        // This reads getComment() when tapped and opens the parent comment author's profile.
        ivText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(PersonDetailActivity.getIntentById(mContext, String.valueOf(item.getComment().getUser().getId())));
            }
        });
        tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This opens the reply screen for the linked item's id and the parent comment's
                // id. The commentId is sent as a String and the text starts empty.
                Intent intent = new Intent(mContext, CommentActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("id", item.getData().getNewId());
                intent.putExtra("type", 7);
                intent.putExtra("name", item.getComment().getUser().getShowUserName());
                intent.putExtra("commentId", item.getCommentId() + "");
                intent.putExtra("text", "");
                mContext.startActivity(intent);
            }
        });
        helper.setText(R.id.tvName, item.getFromUser().getShowUserName());
        // This opens the topic discussion for the linked item's id and title.
        tv_Discuss.setOnClickListener(v -> TopicDiscussActivity.startActivity(mContext, item.getData().getNewId(), item.getData().getTitle()));
        // The time line is the sender's location/job string, three spaces, then the push date.
        helper.setText(R.id.tvTime, AppUtils.getLocationJob(item.getFromUser().getWorkArea(), item.getFromUser().getJobTitle()) + "   " + item.getShowPushDate());
        ivIcon.setOnClickListener(v -> mContext.startActivity(PersonDetailActivity.getIntentById(mContext, String.valueOf(item.getFromUser().getId()))));
        // Both areas send pushRead with a null callback and do not wait for it, then open the
        // detail URL. getData() is read without a null check.
        vNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpParam params = new HttpParam();
                params.put("pushId", item.getId());
                RxManager.http(RetrofitUtils.getApi().pushRead(params), null);
                mContext.startActivity(WebActivity.getIntent(mContext, "详情", item.getData().getDetailViewUrl(), true, true));
            }
        });
        user_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpParam params = new HttpParam();
                params.put("pushId", item.getId());
                RxManager.http(RetrofitUtils.getApi().pushRead(params), null);
                mContext.startActivity(WebActivity.getIntent(mContext, "详情", item.getData().getDetailViewUrl(), true, true));
            }
        });
    }

    /**
     * This span opens the profile for the id it was built with. updateDrawState has an empty body,
     * so the span adds no default link underline or colour; the colour comes only from the
     * ForegroundColorSpan set beside it.
     */
    class TextClick extends ClickableSpan {

        private String id;

        public TextClick(String id) {
            this.id = id;
        }

        @Override
        public void onClick(View widget) {
            mContext.startActivity(PersonDetailActivity.getIntentById(mContext, id));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
        }
    }
}
