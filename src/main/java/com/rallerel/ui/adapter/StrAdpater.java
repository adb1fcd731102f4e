/*
 * Shows plain string rows with a text gravity and arrow visibility fixed at construction. It
 * highlights at most one row, whose layout position matches selectPostion, in red (#D5000B); every
 * other row is drawn in #333333. Calling setSelectPostion moves the highlight.
 */
package com.rallerel.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallerel.zhengying.R;

public class StrAdpater extends BaseQuickAdapter<String,BaseViewHolder> {

    int gravity;
    /**
     * -1 matches no layout position, because positions start at 0, so no row is highlighted until
     * setSelectPostion is called.
     */
    int selectPostion = -1;
    boolean showArrow;

    public StrAdpater(int gravity,boolean showArrow) {
        super(R.layout.item_str);
        this.gravity = gravity;
        this.showArrow = showArrow;
    }

    public StrAdpater(int gravity) {
        // The single-argument form hides the arrow.
        this(gravity,false);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        TextView textView = helper.getView(com.rallerel.R.id.text);
        ImageView ivArrow = helper.getView(R.id.ivArrow);
        ivArrow.setVisibility(showArrow ? View.VISIBLE : View.GONE);
        textView.setGravity(gravity);
        textView.setText(item);
        textView.setTextColor(Color.parseColor(selectPostion == helper.getLayoutPosition() ? "#D5000B" : "#333333"));
    }



    public void setSelectPostion(int postion) {
        this.selectPostion = postion;
        // Rebinds every row, not just the new one, so the previously highlighted row also goes
        // back to grey.
        notifyDataSetChanged();
    }


}
