/*
 * Binds each system notice to a row, putting its title into tvTitle and its content into tNei,
 * with no click handling or stored state.
 */
package com.rallerel.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.NofityBaseModel;
import com.rallerel.zhengying.R;

public class SystemNoticeAdapter extends BaseQuickAdapter<NofityBaseModel,BaseViewHolder> {


    public SystemNoticeAdapter() {
        super(R.layout.layout_systemnotice);

    }

    @Override
    protected void convert(BaseViewHolder helper, NofityBaseModel model) {
        helper.setText(R.id.tvTitle,model.getTitle());
        helper.setText(R.id.tNei,model.getContent());

    }
}
