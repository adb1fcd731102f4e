/*
 * Adapter that inflates item_domain rows for FieldModel items and fetches each row's image and two
 * text views from the holder.
 */
package com.rallerel.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.FieldModel;
import com.rallerel.zhengying.R;

public class DomainAdpater extends BaseQuickAdapter<FieldModel, BaseViewHolder> {


    public DomainAdpater() {
        super(R.layout.item_domain);
    }

    @Override
    protected void convert(BaseViewHolder helper, FieldModel item) {
        // The image id is taken from com.rallerel.R, while tvName and tvTip come from
        // com.rallerel.zhengying.R.
        ImageView image = helper.getView(com.rallerel.R.id.image);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvTip = helper.getView(R.id.tvTip);


    }
}
