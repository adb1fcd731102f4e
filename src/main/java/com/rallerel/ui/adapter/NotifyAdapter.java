/*
 * Binds message rows through its own ViewHold, which attaches one QBadgeView to the vNum view per
 * holder. Each row shows the title, HTML content, the sender's head icon or a default drawable,
 * the push time and an unread badge.
 */
package com.rallerel.ui.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.app.MyApplication;
import com.rallerel.model.NofityEntity;
import com.rallerel.utils.GlideUtils;
import com.rallerel.zhengying.R;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class NotifyAdapter extends BaseQuickAdapter<NofityEntity, NotifyAdapter.ViewHold> {
    public NotifyAdapter() {
        super(R.layout.item_message);
    }

    @Override
    protected void convert(ViewHold helper, NofityEntity item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvContent = helper.getView(R.id.tvContent);

        tvName.setText(item.title);
        // Empty or null content is shown as an empty string rather than being passed to
        // Html.fromHtml.
        tvContent.setText(TextUtils.isEmpty(item.content) ? "" : Html.fromHtml(item.content));
        if (item.fromUser != null) {
            GlideUtils.loadHeadIcon(ivIcon, item.fromUser.headUrl);
        } else {
            // Without a sender the default head drawable is set, so a recycled row does not keep a
            // previous sender's icon.
            ivIcon.setImageResource(R.drawable.img_headicon_default);
        }
        helper.setText(R.id.tvTime, item.showPushDate);
        // isRead of 1 sets the badge number to 0; any other value sets it to 1.
        helper.badge.setBadgeNumber(item.isRead == 1 ? 0 : 1);
    }


    static class ViewHold extends BaseViewHolder {
        @BindView(R.id.vNum)
        View vNum;

        Badge badge;


        public ViewHold(View view) {
            super(view);

            // Binding has to come first, because the badge below attaches to vNum, which
            // ButterKnife fills in.
            ButterKnife.bind(this, view);

            badge = new QBadgeView(MyApplication.getContext()).bindTarget(vNum);
            badge.setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            badge.setBadgeTextSize(10, true);
            badge.setBadgePadding(4, true);
        }
    }

}
