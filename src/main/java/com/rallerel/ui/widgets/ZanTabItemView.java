/*
 * Renders one tab: an optional emotion image and a count text, read from zan_tab attributes at
 * indexes 0 and 1, plus two underline images that show selection. isHaveDrawable is set in
 * initView, and setSelected uses it to decide whether the second underline follows selection. With
 * an image, only vUnder1 toggles; without one, both underlines toggle.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rallerel.zhengying.R;

/**
 * 点赞标签项
 **/

public class ZanTabItemView extends BaseView {
    @BindView(R.id.ivEmotion)
    ImageView ivEmotion;
    @BindView(R.id.vUnder1)
    ImageView vUnder1;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.vUnder2)
    ImageView vUnder2;
    @BindView(R.id.vTabItem1)
    View vTabItem1;
    @BindView(R.id.vTabItem2)
    View vTabItem2;
    private boolean isHaveDrawable;

    public ZanTabItemView(Context context) {
        super(context);
    }

    public ZanTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_zan_tab;
    }

    @Override
    protected void initView(TypedArray typedArray) {

        if (typedArray != null) {
            // Index 0 is a drawable reference, and 0 means the attribute was absent. In that case
            // the image group vTabItem1 is hidden and isHaveDrawable stays false.
            int face = typedArray.getResourceId(0, 0);
            isHaveDrawable = face != 0;

            if (face == 0) {
                vTabItem1.setVisibility(View.GONE);
            }else {
                ivEmotion.setImageResource(face);
            }
            // Index 1 is the count text shown in tvNum.
            String num = typedArray.getString(1);
            tvNum.setText(num);
        }

        // Both underlines start hidden whatever the attributes say, so the item looks unselected
        // until setSelected(true) is called.
        vUnder1.setVisibility(GONE);
        vUnder2.setVisibility(GONE);
    }

    @Override
    protected int[] getStyleResId() {
        return R.styleable.zan_tab;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        vUnder1.setVisibility(selected ? VISIBLE : GONE);
        // With an image, vUnder2 keeps the GONE it got in initView. If typedArray was null,
        // isHaveDrawable keeps its default false, so both underlines follow selection.
        if (!isHaveDrawable) {
            vUnder2.setVisibility(selected ? VISIBLE : GONE);
        }
    }
}
