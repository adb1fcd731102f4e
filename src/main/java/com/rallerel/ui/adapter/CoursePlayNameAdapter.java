/*
 * Uses CourseAdapter's chapter row binding with the item_play_name layout, so that layout must
 * provide the same view ids.
 */
package com.rallerel.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.CourseListModel;
import com.rallerel.zhengying.R;

public class CoursePlayNameAdapter extends CourseAdapter {

    public CoursePlayNameAdapter() {
        super(R.layout.item_play_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListModel item) {
        super.convert(helper, item);
        helper.getView(R.id.ivPlay).setClickable(false);
    }
}
