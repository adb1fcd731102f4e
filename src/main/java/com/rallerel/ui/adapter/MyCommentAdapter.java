/*
 * Shows the user's own comments, each with the commenter's avatar, text, a location and job line,
 * and a preview of the content it was posted on. In edit mode a checkbox appears, and tapping it
 * flips the item's isSelect flag in the model, so the choice survives rebinding. Tapping the
 * avatar opens that person's detail page. Tapping the preview or the user_to area opens the
 * content's detail page in WebActivity.
 */
package com.rallerel.ui.adapter;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.event.InfoUpdateEvent;
import com.rallerel.model.MyCommentModel;
import com.rallerel.ui.activity.PersonDetailActivity;
import com.rallerel.ui.activity.WebActivity;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.zhengying.R;

import org.greenrobot.eventbus.EventBus;

public class MyCommentAdapter extends BaseQuickAdapter<MyCommentModel, BaseViewHolder> {

    /**
     * Set by the constructor and by setEditable, which rebinds every row so checkbox visibility
     * follows.
     */
    private boolean editable;

    public MyCommentAdapter(boolean editable) {
        super(R.layout.item_my_comment);
        this.editable = editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCommentModel item) {
        CheckBox ivCheck = helper.getView(R.id.ivCheck);
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        ImageView ivIcon2 = helper.getView(R.id.ivIcon2);

        ConstraintLayout user_to = helper.getView(R.id.user_to);


        View vNews = helper.getView(R.id.vNews);

        GlideUtils.loadHeadIcon(ivIcon, item.user.headUrl);

        ivCheck.setVisibility(editable ? View.VISIBLE : View.GONE);
        // Uses setSelected rather than setChecked, so the mark shown comes from item.isSelect on
        // each bind.
        ivCheck.setSelected(item.isSelect);
        // A selected item is marked unselected and InfoUpdateEvent is posted. Otherwise it is marked
        // selected and no event is posted.
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = item.isSelect;
                if (checked) {
                    item.isSelect = false;
                    ivCheck.setSelected(false);
                    EventBus.getDefault().post(new InfoUpdateEvent());
                } else {
                    item.isSelect = true;
                    ivCheck.setSelected(true);
                }
            }
        });
        String url = null;
        //取第一张图片
        if (!TextUtils.isEmpty(item.data.imageUrls)) {
            String urls = item.data.imageUrls;
            url = urls.split(",")[0];
        }
        if (TextUtils.isEmpty(url)) {
            String coverUrl = item.data.coverUrl;
        }

        // Clears the image when there is no head URL, so a recycled row does not keep another
        // item's picture.
        if (!TextUtils.isEmpty(item.data.getUser().headUrl)) {
            GlideUtils.loadImage(ivIcon2, item.data.getUser().headUrl);

        } else {
            ivIcon2.setImageDrawable(null);
        }

        helper.setText(R.id.tvName, item.user.nickName);
        helper.setText(R.id.tvContent, item.content);
        // Prefixes the date with a location and job string that AppUtils builds from workArea and
        // jobTitle, separated by three spaces.
        helper.setText(R.id.tvTime, AppUtils.getLocationJob(item.user.workArea, item.user.jobTitle) + "   " + item.createDate);
        // Falls back to contentNotImg when the title is null or empty.
        helper.setText(R.id.tvNewsContent, TextUtils.isEmpty(item.data.title) ? item.data.contentNotImg : item.data.title);
        ivIcon.setOnClickListener(v -> {
            mContext.startActivity(PersonDetailActivity.getIntentById(mContext, String.valueOf(item.user.id)));
        });
        vNews.setOnClickListener(v -> {
            mContext.startActivity(WebActivity.getIntent(mContext, "详情", item.data.detailViewUrl, true, true));
        });

        user_to.setOnClickListener(v -> {
            mContext.startActivity(WebActivity.getIntent(mContext, "详情", item.data.detailViewUrl, true, true));
        });
    }
}
