/*
 * A single-choice list of strings that shows a tick on the row whose layout position equals
 * selectPosition.
 */
package com.rallerel.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.zhengying.R;

public class SelectGroupAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row is ticked until a caller sets another position; a value
     * outside the list ticks no row.
     */
    private int selectPosition;

    public SelectGroupAdapter() {
        super(R.layout.item_select_group);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Rebinds every row, so the old tick is cleared and the new one is shown.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvName, item);
        ImageView ivSelect = helper.getView(R.id.ivSelect);
        ivSelect.setVisibility(selectPosition == helper.getLayoutPosition() ? View.VISIBLE : View.GONE);
    }
}
