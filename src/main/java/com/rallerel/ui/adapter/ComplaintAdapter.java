/*
 * Shows a list of complaint reasons as strings, where at most one row is highlighted.
 * setSelectedPosition stores the chosen index and redraws the list, and getSelectedPosition
 * returns it so the caller can read the choice.
 */
package com.rallerel.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.zhengying.R;

public class ComplaintAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 means nothing is selected, because no layout position equals it.
     */
    private int selectedPosition = -1;

    public ComplaintAdapter() {
        super(R.layout.item_complaint);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh clears the old highlight without tracking which row held it.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvName = helper.getView(R.id.tvName);
        View vRoot = helper.getView(R.id.vRoot);
        tvName.setText(item);
        vRoot.setSelected(selectedPosition==helper.getLayoutPosition());

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
