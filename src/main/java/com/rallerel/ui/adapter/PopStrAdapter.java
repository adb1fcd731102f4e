/*
 * Binds each ChatPopModel to an item_str_pop row, showing only its name.
 */
package com.rallerel.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.ChatPopModel;
import com.rallerel.zhengying.R;

public class PopStrAdapter extends BaseQuickAdapter<ChatPopModel, BaseViewHolder> {
    public PopStrAdapter() {
        super(R.layout.item_str_pop);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatPopModel item) {
        helper.setText(R.id.tvName, item.name);
    }
}
