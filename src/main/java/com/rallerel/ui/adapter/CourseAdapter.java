/*
 * Shows course chapters with a title and an info line of duration, learner count and study
 * progress, and highlights one row. setSelectPosition refreshes only the old and new rows. The int
 * constructor lets a subclass use another layout that keeps the same view ids.
 */
package com.rallerel.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.CourseListModel;
import com.rallerel.utils.AppUtils;
import com.rallerel.zhengying.R;

public class CourseAdapter extends BaseQuickAdapter<CourseListModel, BaseViewHolder> {
    private String imageUrl;
    private int selectPosition = -1;

    /**
     * Any layout passed here must contain vRoot, tvTitle, tvInfo and ivPlay, because convert looks
     * them all up.
     */
    public CourseAdapter(int layoutResId) {
        super(layoutResId);
    }

    public CourseAdapter() {
        super(R.layout.item_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListModel item) {
        View vRoot = helper.getView(R.id.vRoot);//整个item
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvInfo = helper.getView(R.id.tvInfo);
        vRoot.setSelected(selectPosition == helper.getLayoutPosition());//选中状态
        tvTitle.setText(item.chapterName);

        // The info line joins three parts with two spaces, for example duration, then "1.2万人学过",
        // then "已学45%".
        StringBuffer sb = new StringBuffer();
        sb.append(AppUtils.getTimeDuration(item.durationTotal) + "  ");
        sb.append(String.format("%s人学过", AppUtils.parseNumber(item.num)) + "  ");
        int progess = AppUtils.getCourseProgess(String.valueOf(item.id));
        // Progress below 100 shows the percentage, where %% prints a literal percent sign; 100 or
        // more shows "已学完".
        if (progess < 100) {
            sb.append(String.format("已学%d%%", progess));
        } else {
            sb.append("已学完");
        }
        tvInfo.setText(sb.toString());
        // Making the play icon non-clickable lets taps fall through to the row.
        helper.getView(R.id.ivPlay).setClickable(false);

    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSelectPosition(int selectPosition) {
        // Picking the same row again does nothing. Otherwise only the two affected rows are
        // redrawn; for example, going from 2 to 5 refreshes rows 2 and 5.
        if (this.selectPosition != selectPosition) {
            int tempPosition = this.selectPosition;
            this.selectPosition = selectPosition;
            notifyItemChanged(tempPosition);
            notifyItemChanged(this.selectPosition);
        }
    }

    public int getSelectPosition() {
        return selectPosition;
    }
}
