/*
 * Renders a city list that mixes heading rows (view type 1) and city rows (view type 0) built from
 * AllCityBean items, showing each name in upper case. Only non-heading rows get a click handler.
 * That handler forwards the item and its current layout position to the listener registered
 * through setListener.
 */
package com.rallerel.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.InitModel;
import com.rallerel.zhengying.R;

public class LocationAdpater extends BaseMultiItemQuickAdapter<InitModel.AllCityBean, BaseViewHolder> {

    private LocationAdpater.OnClickListener listener;

    public LocationAdpater() {
        // Passes no initial data. Each item's view type then picks one of the two layouts
        // registered below.
        super(null);
        addItemType(1, R.layout.item_location_head);
        addItemType(0, R.layout.item_location_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, InitModel.AllCityBean item) {
        TextView tvName = helper.getView(R.id.tvName);
        tvName.setText(item.name.toUpperCase());

        // head items are not clickable
        if(getItemViewType(helper.getLayoutPosition()) != 1){
            View vRoot = helper.getView(R.id.vRoot);
            vRoot.setOnClickListener(v -> {
                if(listener != null){
                    // The position is read when the tap happens, not when the row was bound, so it
                    // reflects any shift in the list since binding.
                    listener.click(item,helper.getLayoutPosition());
                }
            });
        }
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener{
        void click(InitModel.AllCityBean model, int pos);
    }
}
