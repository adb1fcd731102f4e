/*
 * A panel of seven option views, v1 to v7, that reports each click to an
 * OnPublishControllSelectListener as a fixed number from 1 to 7. setType reshapes the panel for
 * types 4 and 5 by showing v2 and v3 and hiding v4 and v6. Clicks do nothing until a listener has
 * been set.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.StyleableRes;
import android.util.AttributeSet;
import android.view.View;

import butterknife.OnClick;

import com.rallerel.inter.OnPublishControllSelectListener;
import com.rallerel.zhengying.R;

public class PublishControllView extends BaseView {

    /**
     * Null until setListener is called; while null, every click is ignored.
     */
    private OnPublishControllSelectListener listener;

    public PublishControllView(Context context) {
        super(context);
    }

    public PublishControllView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PublishControllView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_publish_controll;
    }

    @Override
    protected void initView(TypedArray array) {

    }

    public void setListener(OnPublishControllSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Only types 4 and 5 change anything, and nothing undoes the change: setType(4) followed by
     * setType(1) leaves v4 and v6 hidden.
     */
    public void setType(int type) {
        if ((type == 4) || (type == 5)) {
            findViewById(R.id.v2).setVisibility(VISIBLE);
            findViewById(R.id.v3).setVisibility(VISIBLE);
            findViewById(R.id.v4).setVisibility(GONE);
            findViewById(R.id.v6).setVisibility(GONE);
        }
    }

    @Override
    protected
    @StyleableRes
    int[] getStyleResId() {
        return new int[0];
    }

    /**
     * The number passed on follows the view's id, not its place in this list: v7 reports 7
     * although it is second here.
     */
    @OnClick({R.id.v1, R.id.v7, R.id.v6, R.id.v4, R.id.v2, R.id.v3,R.id.v5})
    public void onViewClicked(View view) {
        if (listener != null) {
            switch (view.getId()) {
                case R.id.v1:
                    listener.select(view, 1);
                    break;
                case R.id.v2:
                    listener.select(view, 2);
                    break;
                case R.id.v3:
                    listener.select(view, 3);
                    break;
                case R.id.v4:
                    listener.select(view, 4);
                    break;
                case R.id.v5:
                    listener.select(view, 5);
                    break;
                case R.id.v6:
                    listener.select(view, 6);
                    break;
                case R.id.v7:
                    listener.select(view, 7);
                    break;
                default:
                    break;
            }
        }
    }
}
