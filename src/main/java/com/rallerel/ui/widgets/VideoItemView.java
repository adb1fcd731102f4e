/*
 * Builds two children in code, a centre-cropped cover filling the frame and a one-line title band
 * at the bottom, and draws a play mark over them. setData loads the cover through GlideUtils and
 * shows the title only when it is not empty.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallerel.utils.GlideUtils;

/**
 * Video cell of the feed, built in code: the cover picture (16:9 of the width) with a play mark
 * in the middle and the title along the bottom.
 */
public class VideoItemView extends FrameLayout {

    private final ImageView ivCover;
    private final TextView tvTitle;
    private final Paint playPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path playPath = new Path();

    public VideoItemView(Context context) {
        this(context, null);
    }

    public VideoItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        ivCover = new ImageView(context);
        ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(ivCover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tvTitle = new TextView(context);
        tvTitle.setTextColor(0xFFFFFFFF);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTitle.setMaxLines(1);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setBackgroundColor(0x66000000);
        // 8 dp in pixels, e.g. 16 at density 2, giving 16 px left and right and 8 px top and
        // bottom.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        tvTitle.setPadding(padding, padding / 2, padding, padding / 2);
        addView(tvTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        playPaint.setColor(0xCCFFFFFF);
    }

    public void setData(String coverUrl, String title) {
        GlideUtils.loadImage(ivCover, coverUrl);
        tvTitle.setText(title);
        // A null or empty title hides the band, so the cover shows without the dark strip.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height is 9/16 of the width with integer division, e.g. 1080 gives 607; the height spec
        // from the parent is ignored.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width * 9 / 16, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after the children puts the mark over both the cover and the title band.
        super.dispatchDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // For a 320 by 180 cell r is 22.5, and the ring is about 2.8 wide.
        float r = Math.min(getWidth(), getHeight()) / 8f;
        // One paint serves both the ring and the triangle, so its style is set again on every
        // draw.
        playPaint.setStyle(Paint.Style.STROKE);
        playPaint.setStrokeWidth(r / 8f);
        canvas.drawCircle(cx, cy, r, playPaint);
        playPaint.setStyle(Paint.Style.FILL);
        playPath.reset();
        // The triangle spans from r/3 left of centre to its tip r/2 right of it, and r/2 above and
        // below the centre.
        playPath.moveTo(cx - r / 3f, cy - r / 2f);
        playPath.lineTo(cx + r / 2f, cy);
        playPath.lineTo(cx - r / 3f, cy + r / 2f);
        playPath.close();
        canvas.drawPath(playPath, playPaint);
    }
}
