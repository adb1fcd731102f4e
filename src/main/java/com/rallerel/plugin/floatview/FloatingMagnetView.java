package com.rallerel.plugin.floatview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * Floating view that follows the finger and, on release, slides to the nearer side edge. It
 * builds itself like BaseView: getLayoutId() is inflated into it, ButterKnife binds it and
 * initView gets the styled attributes of getStyleResId() (null when there are none).
 */
public abstract class FloatingMagnetView extends FrameLayout {

    /**
     * Gap in px kept between the view and the screen edge it snaps to.
     */
    private static final int MARGIN_EDGE = 13;
    private static final int MOVE_DURATION = 300;

    public enum AnimStatus {
        BIG, SMALL, Animating
    }

    protected AnimStatus animStatus = AnimStatus.BIG;
    protected int realScreenWidth;
    private int screenHeight;

    private MagnetViewListener magnetViewListener;
    private float downRawX, downRawY;
    private float downViewX, downViewY;
    private boolean isDragging;
    private final int touchSlop;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        realScreenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        }
        ButterKnife.bind(this);
        int[] styleResId = getStyleResId();
        TypedArray typedArray = null;
        if (styleResId != null && styleResId.length > 0) {
            typedArray = context.obtainStyledAttributes(attrs, styleResId);
        }
        initView(typedArray);
        if (typedArray != null) {
            typedArray.recycle();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView(TypedArray typedArray);

    protected abstract int[] getStyleResId();

    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        this.magnetViewListener = magnetViewListener;
    }

    /**
     * Drags are handled here so they work whatever child the finger lands on; the event still
     * reaches the children until a drag starts, when they get a cancel. The view always claims
     * the gesture so it keeps getting moves.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                animate().cancel();
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                downViewX = getX();
                downViewY = getY();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downRawX;
                float dy = ev.getRawY() - downRawY;
                if (!isDragging && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    isDragging = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (isDragging) {
                    setX(downViewX + dx);
                    // Kept inside the screen vertically.
                    setY(Math.max(0, Math.min(downViewY + dy, screenHeight - getHeight())));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    moveToEdge();
                    isDragging = false;
                    return true;
                } else if (ev.getAction() == MotionEvent.ACTION_UP && magnetViewListener != null) {
                    magnetViewListener.onClick(this);
                }
                isDragging = false;
                break;
        }
        if (!isDragging) {
            super.dispatchTouchEvent(ev);
        }
        return true;
    }

    /**
     * True when the view's centre is on the left half of the screen.
     */
    protected boolean isNearestLeft() {
        return getX() + getWidth() / 2f < realScreenWidth / 2f;
    }

    public void moveToEdge() {
        float x = isNearestLeft() ? MARGIN_EDGE : realScreenWidth - MARGIN_EDGE - getWidth();
        animate().x(x).setDuration(MOVE_DURATION).start();
    }

    void onRemove() {
        if (magnetViewListener != null) {
            magnetViewListener.onRemove(this);
        }
    }
}
