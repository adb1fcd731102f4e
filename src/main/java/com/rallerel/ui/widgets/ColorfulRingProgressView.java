/*
 * Draws a progress ring: a faint full oval as the track, and over it an arc whose sweep follows
 * the percent given to setPercent, starting at the top and going clockwise. Both paints use the
 * same stroke width, which is computed from 2 dp at construction. The arc colour comes from the
 * common_red colour resource.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.rallerel.zhengying.R;

/**
 * Thin ring showing a percentage (0 to 100) as a red arc clockwise from the top over a pale
 * track.
 */
public class ColorfulRingProgressView extends View {

    private static final float STROKE_DP = 2f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float percent;

    public ColorfulRingProgressView(Context context) {
        this(context, null);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = STROKE_DP * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        // The track is black at alpha 0x33, about 20 % opacity.
        trackPaint.setColor(0x33000000);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(getResources().getColor(R.color.common_red));
    }

    public void setPercent(float percent) {
        // The value is clamped to 0..100, so 130 becomes 100 and -5 becomes 0, before the redraw.
        this.percent = Math.max(0f, Math.min(100f, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the whole stroke inside the padded area. A 2 dp
        // stroke at density 3 is 6 px, so the oval sits 3 px in from each padded edge.
        float half = progressPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawOval(oval, trackPaint);
        // -90 degrees is the top and the sweep is 3.6 times the percent, so 25 gives a 90-degree
        // quarter. useCenter false draws only the curve, and the round caps reach slightly past
        // the exact ends.
        canvas.drawArc(oval, -90f, 360f * percent / 100f, false, progressPaint);
    }
}
