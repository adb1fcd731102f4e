/*
 * Binds contacts into search rows, with a head icon loaded through GlideUtils.loadHeadIcon and the
 * contact's name.
 */
package com.rallerel.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.ContactsModel;
import com.rallerel.utils.GlideUtils;
import com.rallerel.zhengying.R;

public class SearchContactsAdpater extends BaseQuickAdapter<ContactsModel, BaseViewHolder> {

    public SearchContactsAdpater() {
        super(R.layout.item_search_contacts);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactsModel item) {
        // The name is set here through the holder and again directly on tvName below; both write
        // item.name.
        helper.setText(R.id.tvName, item.name);
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        TextView tvName = helper.getView(R.id.tvName);

        GlideUtils.loadHeadIcon(ivIcon, item.headIcon);

        tvName.setText(item.name);
    }

}
