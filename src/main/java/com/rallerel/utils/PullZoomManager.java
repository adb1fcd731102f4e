/*
 * Stretches a header view as the finger drags down and springs it back on release. The host passes
 * its touch events to dispatchTouchEvent. A move widens the view by 0.4 of the drag distance and
 * scales its height to match. An up or cancel animates the width back to the starting size
 * recorded on the first handled event.
 */
package com.rallerel.utils;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class PullZoomManager {

    private View mZoomView;//放大的View
    private int mZoomViewWidth;//保存放大的View的初始宽高度
    private int mZoomViewHeight;//保存放大的View的初始宽高度
    private float mScrollRate = 0.4f;//放大率
    private float mReplyRate = 0.5f;//回弹率

    private float firstPosition;// 手指按下时候的位置
    private boolean isScrolling = false;

    /**
     * 回弹放大的View
     */
    private void replyImage() {
        // Duration is mReplyRate milliseconds per pixel of stretch: 40 px of extra width springs
        // back in 20 ms, and with no stretch the duration is 0.
        final float distance = mZoomView.getMeasuredWidth() - mZoomViewWidth;
        // 设置动画
        ValueAnimator anim = ValueAnimator.ofFloat(distance, 0.0F)
                .setDuration((long) (mReplyRate * distance));
        anim.addUpdateListener(animation -> {
            float cVal = (Float) animation.getAnimatedValue();
            setZoom(cVal);
        });
        anim.start();
    }

    //设置View的宽度
    private void setZoom(float scale) {
        if (mZoomViewWidth > 0 && mZoomViewHeight > 0) {
            ViewGroup.LayoutParams lp = mZoomView.getLayoutParams();
            // Example: a 400x200 view with scale 40 becomes 440x220 with a left margin of -20,
            // which keeps it centred. The layout params must be MarginLayoutParams.
            lp.width = (int) (mZoomViewWidth + scale);
            lp.height = (int) (mZoomViewHeight * ((mZoomViewWidth + scale) / mZoomViewWidth));
            ((ViewGroup.MarginLayoutParams) lp).setMargins(-(lp.width - mZoomViewWidth) / 2, 0, 0, 0);
            mZoomView.setLayoutParams(lp);
        }
    }

    public void setZoomView(View mZoomView) {
        this.mZoomView = mZoomView;
    }

    public void dispatchTouchEvent(MotionEvent ev) {
        if (mZoomView != null) {
            //判断ACTION_UP和ACTION_MOVE事件
            switch (ev.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    actionUp();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    actionMove(ev);
                    break;
                }
            }
        }
    }

    /**
     * 计算组控件的宽度和高度
     */
    private void calculateSize() {
        // The starting size is recorded once, on the first event after the view has a measured
        // size.
        if (mZoomViewWidth <= 0 || mZoomViewHeight <= 0) {
            mZoomViewWidth = mZoomView.getMeasuredWidth();
            mZoomViewHeight = mZoomView.getMeasuredHeight();
        }
    }

    /**
     * 滚动事件
     */
    public void actionMove(MotionEvent ev) {
        if (mZoomView != null) {
            calculateSize();

            // A drag starts only while the view is not scrolled. Its start point is the Y of the
            // first move, since ACTION_DOWN is not handled.
            if (!isScrolling) {
                final int scrollY = mZoomView.getScrollY();
                if (scrollY != 0) {
                    return;
                } else {
                    firstPosition = ev.getY();
                }
            }

            // Example: a 100 px downward drag gives a distance of 40; an upward drag returns
            // without zooming.
            final int distance = (int) ((ev.getY() - firstPosition) * mScrollRate);
            if (distance < 0) {
                // 如果拉的距离小于0,说明不是下滑操作
                return;
            }
            isScrolling = true;//缩放图片
            setZoom(distance);
        }
    }

    /**
     * 回弹图片
     */
    public void actionUp() {
        if (mZoomView != null) {
            calculateSize();
            isScrolling = false;
            replyImage();
        }
    }
}
