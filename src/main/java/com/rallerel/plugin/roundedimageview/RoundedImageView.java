/*
 * Clips the drawn image to a shape built from the padded content area on every draw: a rounded
 * rectangle with corners of 4dp converted to px, or an oval once setOval(true) has been called.
 * The clip is applied to the canvas before ImageView draws and removed after, and the background,
 * drawn before onDraw, is not clipped.
 */
package com.rallerel.plugin.roundedimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose content is clipped to a rounded rectangle (4dp corners), or to an oval once
 * setOval(true) is called.
 */
public class RoundedImageView extends ImageView {

    private static final float DEFAULT_CORNER_RADIUS_DP = 4f;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final float cornerRadius;
    private boolean isOval;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 4dp times the screen density: on a density-3 screen the corners are 12px.
        cornerRadius = DEFAULT_CORNER_RADIUS_DP * getResources().getDisplayMetrics().density;
    }

    public void setOval(boolean oval) {
        isOval = oval;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on each draw so changes of size or padding take effect without extra
        // bookkeeping; the shape stays inside the padding.
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        clipPath.reset();
        if (isOval) {
            clipPath.addOval(bounds, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        // save and restoreToCount limit the clip to this image's own drawing.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
