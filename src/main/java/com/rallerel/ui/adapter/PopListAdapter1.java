/*
 * Shows the same menu rows as PopListAdapter, but also highlights one entry in red. The pos given
 * at construction picks the row: 0 highlights row 0 and 1 highlights row 1. Any other value leaves
 * every row in the default colour.
 */
package com.rallerel.ui.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.ListPopModel;
import com.rallerel.zhengying.R;

public class PopListAdapter1 extends BaseQuickAdapter<ListPopModel, BaseViewHolder> {
    private int pos;
    private ColorStateList defaultColor;

    public PopListAdapter1(int pos) {
        super(R.layout.item_pop_list);
        this.pos = pos;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListPopModel item) {
        TextView tvName = helper.getView(R.id.tvName);
        // The first bound TextView's colours are saved once and then restored on rows that are not
        // highlighted. Without this, a recycled row that was red would stay red.
        if (defaultColor == null) {
            defaultColor = tvName.getTextColors();
        }
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        View vLine = helper.getView(R.id.vLine);
        tvName.setText(item.name);
        vLine.setVisibility(helper.getLayoutPosition() == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        ((ViewGroup) ivIcon.getParent()).setVisibility(item.resid != 0 ? View.VISIBLE : View.GONE);
        if (item.resid != 0) {
            ivIcon.setImageResource(item.resid);
        }
        // With pos 1, only the row at layout position 1 turns red. Position 0 and every later row
        // get the saved default.
        if (pos == 0 && helper.getLayoutPosition() == 0) {
            tvName.setTextColor(Color.parseColor("#D5000B"));
        } else if (pos == 1 && helper.getLayoutPosition() == 1) {
            tvName.setTextColor(Color.parseColor("#D5000B"));
        } else {
            tvName.setTextColor(defaultColor);
        }
    }
}
