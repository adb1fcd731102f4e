/*
 * Grid adapter with two row types, 2 and 3, each with its own layout. A span lookup gives type-2
 * items one span and every other item two. Each row shows the model's title and loads its imageUrl
 * through GlideUtils.
 */
package com.rallerel.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.CommunityModel;
import com.rallerel.model.ContactsModel;
import com.rallerel.utils.GlideUtils;
import com.rallerel.zhengying.R;

public class CommunityAdpater extends BaseMultiItemQuickAdapter<CommunityModel, BaseViewHolder> {

    private OnClickListener listener;

    public CommunityAdpater() {
        // No data is passed at construction; items are supplied later.
        super(null);

        addItemType(2, R.layout.item_community_connection);//人际关系
        addItemType(3, R.layout.item_community_society_group);//社团
        // In a grid with span count 2, type-2 items sit two to a row while type-3 items take the
        // full width.
        setSpanSizeLookup((gridLayoutManager, position) -> {
            if(getItemViewType(position)==2){
                return 1;
            }
            return 2;
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityModel item) {
        int postion = helper.getLayoutPosition();
        // This id comes from com.rallerel.R, unlike tvTitle.
        ImageView image = helper.getView(com.rallerel.R.id.image);
        TextView tvTitle = helper.getView(R.id.tvTitle);


        tvTitle.setText(item.title);
        GlideUtils.loadImage(image,item.imageUrl);
    }

    /**
     * Stores the callback; its click method receives a ContactsModel, not a CommunityModel.
     */
    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void click(ContactsModel model, int position);
    }

}
