/*
 * Binds question rows whose avatar comes from ImageUrlUtils.getHeadIconImageUrl and whose asker
 * name comes from NameUtils.randomName(true, 3) after a fixed prefix. The row's string item is not
 * read when binding.
 */
package com.rallerel.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.ImageUrlUtils;
import com.rallerel.utils.NameUtils;
import com.rallerel.zhengying.R;

public class QuestionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public QuestionAdapter() {
        super(R.layout.item_question);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        TextView tvName = helper.getView(R.id.tvName);

        GlideUtils.loadHeadIcon(ivIcon, ImageUrlUtils.getHeadIconImageUrl());
        tvName.setText("提问人：" + NameUtils.randomName(true, 3));
    }
}
