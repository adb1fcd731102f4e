/*
 * A button-like view that shows a text label and an image, and can swap both for a loading
 * indicator while work is pending; callers drive it through setLoadingVisibility and setText.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rallerel.R;

public class AttentionView extends BaseView {

    @BindView(com.rallerel.zhengying.R.id.tvFollow)
    TextView tvFollow;
    @BindView(com.rallerel.zhengying.R.id.vAttLoading)
    View vAttLoading;
    @BindView(R.id.image)
    ImageView image;

    public AttentionView(Context context) {
        super(context);
    }

    public AttentionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AttentionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return com.rallerel.zhengying.R.layout.view_attention;
    }

    @Override
    protected void initView(TypedArray mTypedArray) {

    }

    /**
     * While loading, the indicator is shown and the image and text become INVISIBLE rather than
     * GONE, so the view keeps its size; disabling the view stops its click listener from firing
     * until loading is turned off again.
     */
    public void setLoadingVisibility(boolean isShow) {
        vAttLoading.setVisibility(isShow ? VISIBLE : GONE);
        image.setVisibility(isShow ? INVISIBLE : VISIBLE);
        tvFollow.setVisibility(isShow ? INVISIBLE : VISIBLE);
        setEnabled(!isShow);
    }

    public void setText(String msg) {
        tvFollow.setText(msg);
    }

    @Override
    protected int[] getStyleResId() {
        return new int[0];
    }
}
