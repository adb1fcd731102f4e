/*
 * Binds each string row to three image views, each filled from ImageUrlUtils.getImageUrl() rather
 * than from the row's string. The row's position then decides how many of the second and third
 * images stay visible.
 */
package com.rallerel.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.utils.GlideUtils;
import com.rallerel.utils.ImageUrlUtils;
import com.rallerel.zhengying.R;

public class SocialWorkerAdpater extends BaseQuickAdapter<String,BaseViewHolder> {

    public SocialWorkerAdpater() {
        super(R.layout.item_social_worker);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getLayoutPosition();
        ImageView iv1 = helper.getView(R.id.iv1);
        ImageView iv2 = helper.getView(R.id.iv2);
        ImageView iv3 = helper.getView(R.id.iv3);
        GlideUtils.loadImage(iv1, ImageUrlUtils.getImageUrl());
        GlideUtils.loadImage(iv2, ImageUrlUtils.getImageUrl());
        GlideUtils.loadImage(iv3, ImageUrlUtils.getImageUrl());
       // Each branch sets both iv2 and iv3, so a recycled holder never keeps the last row's
       // visibility. The pattern repeats every three rows: position 4 leaves remainder 1, so iv3
       // is hidden but keeps its space, while position 5 leaves remainder 2 and both views
       // collapse.
       if (position % 3 == 0){
           iv2.setVisibility(View.VISIBLE);
           iv3.setVisibility(View.VISIBLE);
       }else if (position % 3 == 1){
           iv2.setVisibility(View.VISIBLE);
           iv3.setVisibility(View.INVISIBLE);
       }else if (position % 3 == 2){
           iv2.setVisibility(View.GONE);
           iv3.setVisibility(View.GONE);
       }
    }


}
