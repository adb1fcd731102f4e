/*
 * Draws a 270-degree, round-capped arc inside the padding and spins it by redrawing. The start
 * angle comes from a ValueAnimator that sweeps 0 to 360 once per second at constant speed and
 * repeats without end. show() makes the view visible and starts the animator, building it on first
 * use. stop() cancels it but leaves the view visible, and detaching from the window also stops it.
 */
package com.rallerel.ui.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.rallerel.zhengying.R;

/**
 * Loading spinner: a red arc turning round while shown. show() starts it, stop() halts it.
 */
public class MyProgressBar extends View {

    /**
     * One full turn takes this many milliseconds.
     */
    private static final long TURN_DURATION = 1000L;
    private static final float STROKE_DP = 3f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;
    private float startAngle;

    public MyProgressBar(Context context) {
        this(context, null);
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Converts 3 dp to pixels: at density 2.0 the stroke is 6 px wide.
        paint.setStrokeWidth(STROKE_DP * getResources().getDisplayMetrics().density);
        paint.setColor(getResources().getColor(R.color.common_red));
    }

    public void show() {
        setVisibility(VISIBLE);
        // Built once and reused, so repeated show() calls don't add extra update listeners.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 360f);
            animator.setDuration(TURN_DURATION);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> {
                startAngle = (float) animation.getAnimatedValue();
                invalidate();
            });
        }
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            // Cancelling leaves startAngle at its last value; the view stays visible.
            animator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets by half the stroke width, because the stroke is centred on the oval's edge and
        // would otherwise be clipped; a 6 px stroke moves each side in by 3 px.
        float half = paint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        // With useCenter false only the arc is drawn, not a pie wedge, so 90 degrees stay open.
        canvas.drawArc(oval, startAngle, 270f, false, paint);
    }
}
