/*
 * A NestedScrollView that passes touches to a PullZoomManager and fades a header's background as
 * the content scrolls. bindAlphaView sets the header transparent. Each scroll change then sets its
 * opacity from how far the content has scrolled, relative to the height gap between the top view
 * and the header. Scroll handling is normal, and the system's over-scroll effect is off.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.rallerel.utils.PullZoomManager;

public class PulllZoomScrollView extends NestedScrollView {
    private PullZoomManager pullZoomManager;
    private View topView;
    private View alphaView;

    public PulllZoomScrollView(@NonNull Context context) {
        super(context);
        init();
    }

    public PulllZoomScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PulllZoomScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        pullZoomManager = new PullZoomManager();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 由于本控件处理了拉伸效果，系统的滚动边界效果需要禁用
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        pullZoomManager.dispatchTouchEvent(ev);
        // Unlike a variant that always claims the touch, this returns what normal dispatch
        // decided.
        return super.dispatchTouchEvent(ev);
    }

    public void bindAlphaView(View topView, View alphaView) {
        this.topView = topView;
        this.alphaView = alphaView;
        // alphaView must have a background; mutate gives it its own drawable state, so the alpha
        // change does not reach other views using the same resource.
        alphaView.getBackground().mutate().setAlpha(0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Before bindAlphaView is called, scrolling leaves everything unchanged.
        if (topView == null || alphaView == null) {
            return;
        }
        // Example: topView 600 px, alphaView 100 px, scroll 250 gives 250 / 500 * 255 = 127.5,
        // truncated to 127; from scroll 500 on the result is clamped to 255. With equal heights
        // the float division gives infinity, which the clamp turns into 255.
        int alpha = (int) ((Math.abs(t) / (float) (topView.getHeight() - alphaView.getHeight())) * 255);
        if (alpha > 255) {
            alpha = 255;
        }
        if (alpha < 0) {
            alpha = 0;
        }
        if (alpha <= 255 && alpha >= 0) {
            alphaView.getBackground().mutate().setAlpha(alpha);
        }
    }

    public void setZoomView(View mZoomView) {
        pullZoomManager.setZoomView(mZoomView);
    }
}
