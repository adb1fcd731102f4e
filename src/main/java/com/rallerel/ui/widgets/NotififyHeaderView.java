/*
 * Header view that only inflates the view_nofitify_header layout. It reads no styled attributes
 * and adds no behavior of its own.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.rallerel.zhengying.R;

public class NotififyHeaderView extends BaseView {
    public NotififyHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NotififyHeaderView(Context context) {
        super(context);
    }

    public NotififyHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_nofitify_header;
    }

    /**
     * No setup is needed, because nothing in the layout is bound or changed here.
     */
    @Override
    protected void initView(TypedArray typedArray) {

    }

    @Override
    protected int[] getStyleResId() {
        return new int[0];
    }
}
