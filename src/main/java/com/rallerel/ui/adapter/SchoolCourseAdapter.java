/*
 * Binds course models into the hot-item layout with an image, a title, a label built by
 * AppUtils.parseLabel from fieldVos, and a line of counts. Tapping the row opens
 * CourseListActivity for the course's courseId.
 */
package com.rallerel.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.SchoolCourseModel;
import com.rallerel.ui.activity.CourseListActivity;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GlideUtils;
import com.rallerel.zhengying.R;

public class SchoolCourseAdapter extends BaseQuickAdapter<SchoolCourseModel, BaseViewHolder> {
    public SchoolCourseAdapter() {
        super(R.layout.item_hot);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolCourseModel item) {
        // This id comes from com.rallerel.R, not the app's R class like the others.
        ImageView image = helper.getView(com.rallerel.R.id.image);
        View vRoot = helper.getView(R.id.vRoot);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvLabel = helper.getView(R.id.tvLabel);
        TextView tvDesc = helper.getView(R.id.tvDesc);
        GlideUtils.loadImage(image, item.imgUrl);
        tvTitle.setText(item.title);
        // Each count is turned into text with String.valueOf and filled into the template; for
        // example, forwardNum 3, commentNum 5 and likeNum 10 give "3转发  5评论  10点赞".
        tvDesc.setText(String.format("%s转发  %s评论  %s点赞",
                String.valueOf(item.forwardNum),
                String.valueOf(item.commentNum),
                String.valueOf(item.likeNum)));

        tvLabel.setText(AppUtils.parseLabel(item.fieldVos));

        // The listener captures the item of this bind, so a recycled row opens the course it
        // currently shows.
        vRoot.setOnClickListener(v -> {
            mContext.startActivity(CourseListActivity.getIntent(mContext, item.courseId));
        });
    }
}
