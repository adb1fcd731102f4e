/*
 * Inflates item_my_score for each String item; convert is empty, so every row keeps the layout's
 * static content and the item value is never shown.
 */
package com.rallerel.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.zhengying.R;

public class MyScoreAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MyScoreAdapter() {
        super(R.layout.item_my_score);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
