/*
 * Refresh control that spins its ivRefresh icon while work is running. start disables clicks and
 * runs an endless rotation; stop enables clicks again and cancels it. The animator is built in
 * initView, so start and stop need initView to have run first.
 */
package com.rallerel.ui.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import butterknife.BindView;

import com.rallerel.zhengying.R;

public class ExchangeView extends BaseView {

    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;

    private ObjectAnimator rotation;

    public ExchangeView(Context context) {
        super(context);
    }

    public ExchangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExchangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_exchange;
    }

    @Override
    protected int[] getStyleResId() {
        return new int[0];
    }

    public void start() {
        // Disabling clicks blocks repeat taps while the spin is running.
        setClickable(false);
        rotation.start();
    }

    public void stop() {
        setClickable(true);
        // cancel stops at the current angle instead of jumping back to 0.
        rotation.cancel();
    }

    @Override
    protected void initView(TypedArray typedArray) {
        // One turn is 0 to 360 degrees.
        rotation = ObjectAnimator.ofFloat(ivRefresh, "rotation", 0f, 360.0f);
        rotation.setDuration(500);//动画持续时间
        // -1 is ObjectAnimator.INFINITE. Each cycle restarts at 0 at constant linear speed, so the
        // spin shows no pause or easing between turns.
        rotation.setRepeatCount(-1);
        rotation.setRepeatMode(ObjectAnimator.RESTART);
        rotation.setInterpolator(new LinearInterpolator());
    }
}
