package com.rallerel.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * Vertical layout whose first child (the header) scrolls away before the content below it does.
 * It is measured taller than itself by maxY, the header height less the height of the stick
 * view, so that once the header is scrolled off the rest (tabs and pager) fills the screen under
 * the stick view. Dragging up scrolls the layout until maxY, then the inner list; dragging down
 * scrolls the inner list to its top (asked through ScrollableHelper), then the layout; pulling
 * further down at the very top enlarges the zoom view, which springs back on release.
 */
public class ScrollableLayout extends LinearLayout {

    private static final float MAX_ZOOM_EXTRA = 0.5f;

    private final ScrollableHelper helper = new ScrollableHelper();
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private OnScrollListener onScrollListener;
    private View stickUnderView;
    private View zoomView;
    private float zoomPull;
    private int maxY;
    private float downY, lastY;
    private boolean isDragging;
    private boolean consumedMove;

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * The view under which the content stops; its height is left of the header at maxY.
     */
    public void setStickUnderView(View view) {
        stickUnderView = view;
        view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (b - t != ob - ot) {
                requestLayout();
            }
        });
        requestLayout();
    }

    /**
     * The header picture that grows, from its top edge, when the layout is pulled down at the
     * top.
     */
    public void setZoomView(View view) {
        zoomView = view;
    }

    private void setZoomPull(float pull) {
        zoomPull = Math.max(0f, pull);
        if (zoomView.getHeight() > 0) {
            float scale = 1f + Math.min(MAX_ZOOM_EXTRA, zoomPull / zoomView.getHeight() / 2f);
            zoomView.setPivotX(zoomView.getWidth() / 2f);
            zoomView.setPivotY(0f);
            zoomView.setScaleX(scale);
            zoomView.setScaleY(scale);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View head = getChildAt(0);
        if (head != null) {
            measureChildWithMargins(head, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            maxY = Math.max(0, head.getMeasuredHeight() - (stickUnderView == null ? 0 : stickUnderView.getHeight()));
        }
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
    }

    @Override
    public void scrollTo(int x, int y) {
        int target = Math.max(0, Math.min(y, maxY));
        super.scrollTo(x, target);
        if (onScrollListener != null) {
            onScrollListener.onScroll(target, maxY);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.abortAnimation();
                downY = y;
                lastY = y;
                isDragging = false;
                consumedMove = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - y;
                lastY = y;
                if (!isDragging && Math.abs(y - downY) > touchSlop) {
                    isDragging = true;
                }
                int scrollY = getScrollY();
                boolean zooming = zoomView != null && scrollY == 0
                        && ((dy < 0 && helper.isTop()) || (dy > 0 && zoomPull > 0));
                if (isDragging && zooming) {
                    if (!consumedMove) {
                        sendToChildren(ev, MotionEvent.ACTION_CANCEL);
                        consumedMove = true;
                    }
                    setZoomPull(zoomPull - dy);
                    return true;
                }
                if (isDragging && ((dy > 0 && scrollY < maxY) || (dy < 0 && scrollY > 0 && helper.isTop()))) {
                    if (!consumedMove) {
                        // The child loses the gesture while the layout scrolls.
                        sendToChildren(ev, MotionEvent.ACTION_CANCEL);
                        consumedMove = true;
                    }
                    scrollBy(0, Math.round(dy));
                    return true;
                }
                if (consumedMove) {
                    // Hand the rest of the gesture back to the child from here.
                    sendToChildren(ev, MotionEvent.ACTION_DOWN);
                    consumedMove = false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (zoomPull > 0) {
                    zoomPull = 0f;
                    zoomView.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
                }
                if (consumedMove) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocityY = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > minFlingVelocity) {
                        scroller.fling(0, getScrollY(), 0, -velocityY, 0, 0, 0, maxY);
                        postInvalidate();
                    }
                    velocityTracker.recycle();
                    velocityTracker = null;
                    return true;
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        super.dispatchTouchEvent(ev);
        return true;
    }

    private void sendToChildren(MotionEvent ev, int action) {
        MotionEvent copy = MotionEvent.obtain(ev);
        copy.setAction(action);
        super.dispatchTouchEvent(copy);
        copy.recycle();
    }
}
