/*
 * Shows channel names and can highlight one of them and show a delete icon per row.
 * setSelectPosition moves the highlight and redraws every row. convert also marks each bound model
 * as a system channel or not, and system channels never show the delete icon.
 */
package com.rallerel.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.FieldModel;
import com.rallerel.zhengying.R;

public class ChannelAdapter extends BaseQuickAdapter<FieldModel, BaseViewHolder> {
    //是否可编辑
    private boolean isEditable;
    private int selectPosition = -1;//当前选中的Tab下标

    public ChannelAdapter() {
        super(R.layout.item_channel);
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // A full refresh is used because the old highlighted row is not tracked here.
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, FieldModel item) {
        TextView tvName = helper.getView(R.id.tvName);
        View ivDelete = helper.getView(R.id.ivDelete);
        // Highlight is decided by comparing the row's layout position with selectPosition; -1
        // matches no row.
        tvName.setSelected(selectPosition == helper.getLayoutPosition());
        tvName.setText(item.name);
        // convert writes isSys back onto the model. Channels named "推荐" or "同城", and any channel
        // whose isThird is not 0, become 1; all others become 0. The flag is only up to date for
        // models that have been bound.
        if (item.name.equals("推荐") || item.name.equals("同城") || item.isThird!=0) {
            item.isSys = 1;
        }else {
            item.isSys = 0;
        }
        // INVISIBLE keeps the icon's space, so system rows and editable rows line up.
        ivDelete.setVisibility((item.isSys == 1 || !isEditable) ? View.INVISIBLE : View.VISIBLE);
    }
}
