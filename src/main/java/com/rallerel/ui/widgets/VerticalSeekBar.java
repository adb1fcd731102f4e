/*
 * Shows a SeekBar upright by handing SeekBar swapped width and height in its measure and size
 * callbacks and rotating the canvas before it draws. Touches are handled here rather than by
 * SeekBar: trackTouch maps the finger's height to progress, and onTouchEvent sends start and stop
 * tracking calls to the listener stored by the setter.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * SeekBar standing upright: the bottom is 0 and the top is the maximum; dragging along it sets
 * the progress.
 */
public class VerticalSeekBar extends SeekBar {

    private OnSeekBarChangeListener listener;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
        super.setOnSeekBarChangeListener(listener);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // SeekBar gets width and height swapped, so it lays its track out along the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The result is swapped back so the view is as tall as SeekBar measured it wide.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        // Rotating by -90 degrees alone would put the drawing above the view; shifting by the
        // height brings it back, with the track's start at the bottom.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Re-running onSizeChanged with the current size makes SeekBar lay out its swapped track
        // and thumb again for the new progress.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                trackTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                trackTouch(event);
                break;
            case MotionEvent.ACTION_UP:
                trackTouch(event);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                break;
        }
        return true;
    }

    private void trackTouch(MotionEvent event) {
        int available = getHeight() - getPaddingTop() - getPaddingBottom();
        // For example, height 220 with 10 padding top and bottom gives available 200, and a touch
        // at y 60 gives (220 - 10 - 60) / 200 = 0.75, so max 100 yields 75.
        float fraction = available <= 0 ? 0f : (getHeight() - getPaddingBottom() - event.getY()) / available;
        int progress = Math.round(Math.max(0f, Math.min(1f, fraction)) * getMax());
        if (progress != getProgress()) {
            // The listener hears of the change through SeekBar itself.
            setProgress(progress);
        }
    }
}
