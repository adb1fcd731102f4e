/*
 * Binds course models to item_plan rows, showing the title, the last chapter name as the
 * description, and a Glide-loaded image.
 */
package com.rallerel.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.SchoolCourseModel;
import com.rallerel.utils.GlideUtils;
import com.rallerel.zhengying.R;

public class PlanAdapter extends BaseQuickAdapter<SchoolCourseModel, BaseViewHolder> {

    public PlanAdapter() {
        super(R.layout.item_plan);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolCourseModel item) {
        // The image id comes from com.rallerel.R, while the text ids come from the imported
        // com.rallerel.zhengying.R.
        ImageView image = helper.getView(com.rallerel.R.id.image);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvDesc = helper.getView(R.id.tvDesc);
        tvName.setText(item.title);
        tvDesc.setText(item.lastChapterName);
        GlideUtils.loadImage(image, item.imgUrl);
    }
}
