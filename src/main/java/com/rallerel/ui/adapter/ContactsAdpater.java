/*
 * Contacts list that mixes header rows (type 1) with contact rows (type 0). Both show the name in
 * upper case. Only contact rows load a head icon, show a checkbox mirroring isSelect when
 * multi-select is on, and report taps to the listener.
 */
package com.rallerel.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.ContactsModel;
import com.rallerel.utils.GlideUtils;
import com.rallerel.zhengying.R;

public class ContactsAdpater extends BaseMultiItemQuickAdapter<ContactsModel, BaseViewHolder> {

    private OnClickListener listener;
    /**
     * true hides the checkbox on contact rows, for single-choice use.
     */
    private boolean isSingle;

    public ContactsAdpater(boolean isSingle) {
        super(null);
        this.isSingle = isSingle;

        addItemType(1, R.layout.item_contacts_head);

        addItemType(0, R.layout.item_contacts_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactsModel item) {
        TextView tvName = helper.getView(R.id.tvName);
        View vCheckBox = helper.getView(R.id.vCheckBox);

        // Upper-casing applies to both row types.
        tvName.setText(item.name.toUpperCase());
        // Header rows skip the icon, checkbox and click handling, so their layout does not need
        // those views.
        if (getItemViewType(helper.getLayoutPosition()) != 1) {
            ImageView ivIcon = helper.getView(R.id.ivIcon);
            View vRoot = helper.getView(R.id.vRoot);
            GlideUtils.loadHeadIcon(ivIcon, item.headIcon);
            vCheckBox.setVisibility(isSingle ? View.GONE : View.VISIBLE);
            // The adapter never toggles isSelect itself; the listener is expected to change the
            // model and refresh the row.
            vCheckBox.setSelected(item.isSelect);
            vRoot.setOnClickListener(v -> {
                if (listener != null) {
                    // The position is read when the tap happens, so it stays correct after rows
                    // above it are inserted or removed.
                    listener.click(item, helper.getLayoutPosition());
                }
            });
        }
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {

        void click(ContactsModel model, int position);
    }

}
