/*
 * Supplies a custom footer layout for the quick adapter library's load-more feature, with two
 * alternative variants. It maps the loading, failed and ended states to view ids in that layout.
 */
package com.rallerel.ui.widgets;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.rallerel.zhengying.R;

public class MyLoadMoreView extends LoadMoreView {
    private int type = 0;

    @Override
    public void convert(BaseViewHolder holder) {
        super.convert(holder);
        // type 0 shows v1, type 1 shows v2, and any other value hides both. A setType call takes
        // effect the next time convert binds the footer.
        holder.getView(R.id.v1).setVisibility(type == 0 ? View.VISIBLE:View.GONE);
        holder.getView(R.id.v2).setVisibility(type == 1 ? View.VISIBLE:View.GONE);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.quick_view_load_more2;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
