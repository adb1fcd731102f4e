/*
 * A NestedScrollView that passes every touch event to a PullZoomManager before the normal scroll
 * handling, and that turns off the platform's over-scroll edge effect. setZoomView tells the
 * manager which view it works on.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.rallerel.utils.PullZoomManager;

public class PullZoomNestedScrollView extends NestedScrollView {
    private PullZoomManager pullZoomManager;

    public PullZoomNestedScrollView(Context context) {
        super(context);
        init();
    }

    public PullZoomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PullZoomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
        // The result of normal dispatch is ignored and true is always returned, so this view
        // reports every touch as consumed and keeps receiving the rest of each gesture.
        super.dispatchTouchEvent(ev);
        return true;
    }


    public void setZoomView(View mZoomView) {
        pullZoomManager.setZoomView(mZoomView);
    }
}
