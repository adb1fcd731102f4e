/*
 * Shows each KeyValueModel's value as a tag. A single flag fixed at construction gives every row
 * the same selected state.
 */
package com.rallerel.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.KeyValueModel;
import com.rallerel.zhengying.R;

public class TypeSelectAdapter extends BaseQuickAdapter<KeyValueModel,BaseViewHolder> {

    private boolean isSelect;

    public TypeSelectAdapter(boolean isSelect) {
        super(R.layout.item_type_select);
        this.isSelect = isSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, KeyValueModel item) {
        TextView tvName = helper.getView(R.id.tvName);
        // Applied to every row alike: an adapter built with true draws all tags as selected, and
        // one built with false draws none.
        tvName.setSelected(isSelect);
        tvName.setText(item.value);
    }
}
