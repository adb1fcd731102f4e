/*
 * Binds like and collect notifications into notify_base_layout rows. Every use of the sender is
 * null-checked, so an item without one shows empty sender fields and ignores avatar taps. For push
 * types 3 and 4, the content line is replaced with a fixed text chosen by the linked item's
 * newType. Other push types keep the item's own content. Tapping the news areas marks the push
 * read and opens its detail page.
 */
package com.rallerel.ui.adapter;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.NofityBaseModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.activity.PersonDetailActivity;
import com.rallerel.ui.activity.WebActivity;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.zhengying.R;

public class NotifyTopicAdapter extends BaseQuickAdapter<NofityBaseModel, BaseViewHolder> {
    public NotifyTopicAdapter() {
        super(R.layout.notify_base_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NofityBaseModel item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        ImageView ivIcon2 = helper.getView(R.id.ivIcon2);
        ConstraintLayout user_to = helper.getView(R.id.user_to);
        View vNews = helper.getView(R.id.vNews);
        TextView view = helper.getView(R.id.tvNewsContent);
        // The head icon, name, time and the avatar click below all check getFromUser() first.
        if (item.getFromUser() != null) {
            GlideUtils.loadHeadIcon(ivIcon, item.getFromUser().getHeadUrl());
        }
        // This is the same image choice as in the comment adapter: the first imageUrls entry, or
        // else coverUrl, or the preview is hidden.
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
            helper.setText(R.id.tvNewsContent, item.getData().getUser().getShowUserName() + "\n" + item.getData().getTitle());
        }
        helper.setText(R.id.tvName, item.getFromUser() != null ? item.getFromUser().getShowUserName() : "");
        // This text stays for push types other than 3 and 4, and for newType values outside 1 to
        // 7.
        helper.setText(R.id.tvContent, item.getContent());
        TextView tvContent = helper.getView(R.id.tvContent);
        // getData() is read here without a null check, so type 3 items need data. newType 1 to 3
        // share one text, 4 has its own, and 5 to 7 share a third.
        if (item.getPushType() == 3) {
            switch (item.getData().getNewType()) {
                case 1:
                    tvContent.setText("点赞了您的政英");
                    break;
                case 2:
                    tvContent.setText("点赞了您的政英");
                    break;
                case 3:
                    tvContent.setText("点赞了您的政英");
                    break;
                case 4:
                    tvContent.setText("点赞了您的文章");
                    break;
                case 5:
                    tvContent.setText("点赞了您的话题");
                    break;
                case 6:
                    tvContent.setText("点赞了您的话题");
                    break;
                case 7:
                    tvContent.setText("点赞了您的话题");
                    break;
            }
        }
        // Type 4 groups newType the same way as type 3 (1–3, 4, 5–7), using the other set of
        // texts.
        if (item.getPushType() == 4) {
            switch (item.getData().getNewType()) {
                case 1:
                    tvContent.setText("收藏了您的政英");
                    break;
                case 2:
                    tvContent.setText("收藏了您的政英");
                    break;
                case 3:
                    tvContent.setText("收藏了您的政英");
                    break;
                case 4:
                    tvContent.setText("收藏了您的文章");
                    break;
                case 5:
                    tvContent.setText("收藏了您的话题");
                    break;
                case 6:
                    tvContent.setText("收藏了您的话题");
                    break;
                case 7:
                    tvContent.setText("收藏了您的话题");
                    break;
            }
        }

        // With no sender, the line is just three spaces followed by the date.
        helper.setText(R.id.tvTime, (item.getFromUser() != null ? AppUtils.getLocationJob(item.getFromUser().getWorkArea(), item.getFromUser().getJobTitle()) : "") + "   " + item.getShowPushDate());
        ivIcon.setOnClickListener(v -> {
            if (item.getFromUser() != null) {
                mContext.startActivity(PersonDetailActivity.getIntentById(mContext, String.valueOf(item.getFromUser().getId())));
            }
        });
        // Both areas mark the push read with no callback, then open the detail page immediately
        // when data is present.
        vNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpParam params = new HttpParam();
                params.put("pushId", item.getId());
                RxManager.http(RetrofitUtils.getApi().pushRead(params), null);
                if (item.getData() != null) {
                    mContext.startActivity(WebActivity.getIntent(mContext, "详情", item.getData().getDetailViewUrl(), true, true));
                }
            }
        });
        user_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpParam params = new HttpParam();
                params.put("pushId", item.getId());
                RxManager.http(RetrofitUtils.getApi().pushRead(params), null);
                if (item.getData() != null) {
                    mContext.startActivity(WebActivity.getIntent(mContext, "详情", item.getData().getDetailViewUrl(), true, true));
                }

            }
        });
    }
}
