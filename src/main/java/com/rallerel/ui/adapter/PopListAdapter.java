/*
 * Binds popup menu entries to item_pop_list rows with a name, a divider line and an optional icon.
 */
package com.rallerel.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.ListPopModel;
import com.rallerel.zhengying.R;

public class PopListAdapter extends BaseQuickAdapter<ListPopModel, BaseViewHolder> {
    public PopListAdapter() {
        super(R.layout.item_pop_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListPopModel item) {
        TextView tvName = helper.getView(R.id.tvName);
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        View vLine = helper.getView(R.id.vLine);
        tvName.setText(item.name);
        // The divider is hidden only on the last row. With 3 items, position 2 equals 3 − 1, so
        // that row has none.
        vLine.setVisibility(helper.getLayoutPosition() == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        ((ViewGroup) ivIcon.getParent()).setVisibility(item.resid != 0 ? View.VISIBLE : View.GONE);
        // A resid of 0 means no icon, and the icon's whole parent container is hidden. The image
        // is set only for nonzero ids.
        if (item.resid != 0) {
            ivIcon.setImageResource(item.resid);
        }
    }
}
