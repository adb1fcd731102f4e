/*
 * Renders people as icon-and-name tiles in item_my_group_persion rows. Ids "-1", "-2" and "-3"
 * mark placeholder tiles that show fixed drawables and never a delete badge. Real people load
 * their head icon. The delete mode flag, set at construction and flipped by toggleDetetable,
 * decides with each item's deletable field whether a badge shows.
 */
package com.rallerel.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.model.PersonIconModel;
import com.rallerel.utils.GlideUtils;
import com.rallerel.zhengying.R;

public class PersonAdapter extends BaseQuickAdapter<PersonIconModel, BaseViewHolder> {

    private boolean isDeletable;
    private OnDeleteListener listener;

    public PersonAdapter() {
        this(false);
    }

    public PersonAdapter(boolean isDeletable) {
        super(R.layout.item_my_group_persion);
        this.isDeletable = isDeletable;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonIconModel item) {
        ImageView image = helper.getView(com.rallerel.R.id.image);
        TextView tvName = helper.getView(R.id.tvName);
        ImageView ivDelete = helper.getView(R.id.ivDelete);
        tvName.setText(item.name);
        if ("-1".equals(item.id)) {
            image.setImageResource(R.drawable.img_add);
            ivDelete.setVisibility(View.GONE);
        } else if ("-2".equals(item.id)) {
            image.setImageResource(R.drawable.img_delete);
            ivDelete.setVisibility(View.GONE);
        } else if ("-3".equals(item.id)) {
            image.setImageResource(R.drawable.img_m177);
            ivDelete.setVisibility(View.GONE);
        } else {
            GlideUtils.loadHeadIcon(image, item.headIcon);
            // The badge appears only while delete mode is on and the item's deletable is 0. Any
            // other value hides it.
            ivDelete.setVisibility(isDeletable && item.deletable == 0 ? View.VISIBLE : View.GONE);
        }
        // The listener is read when tapped, so one set after binding still receives calls. The
        // position is the row's layout position at that moment.
        ivDelete.setOnClickListener(v -> {
            if (listener != null) {
                listener.delete(helper.getLayoutPosition());
            }
        });
    }

    public void setDeleteListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged rebinds every row so that visible badges follow the new mode.
     */
    public void toggleDetetable() {
        isDeletable = !isDeletable;
        notifyDataSetChanged();
    }

    public interface OnDeleteListener {
        void delete(int position);
    }
}
