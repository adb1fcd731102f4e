// Stand-in for MPAndroidChart 3.x (not served): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.YAxisRenderer;

/**
 * Stand-in for MPAndroidChart 3.x (not served): a View that holds its LineData and axes and draws the lines
 * plainly: y grid and labels, x labels, each line with its circles, and the selected point with
 * its marker. A touch selects the point nearest in x. The chart does not drag or zoom. Offsets
 * and sizes given in the settings are in dp.
 */
public class LineChart extends View {

    private final float density = getResources().getDisplayMetrics().density;
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final YAxisRenderer mRendererRightYAxis = new YAxisRenderer(this, mAxisRight);
    private final RectF mContentRect = new RectF();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData mData;
    private String mNoDataText = "No chart data available.";
    private boolean mTouchEnabled = true;
    private boolean mDrawGridBackground;
    private float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    private float mMinOffset = 15f;
    private MarkerView mMarker;
    private OnChartValueSelectedListener mSelectionListener;
    private Highlight mHighlight;
    private float mPhaseX = 1f;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    /** The chart never drags. */
    public void setDragEnabled(boolean enabled) {
    }

    /** The chart never scales. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** The chart never zooms. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxisRenderer getRendererRightYAxis() {
        return mRendererRightYAxis;
    }

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        notifyDataSetChanged();
    }

    /** Recomputes the axis ranges and the content rect from the data. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mXAxis.calculate(mData.getXMin(), mData.getXMax(), 0f);
            mAxisLeft.calculate(mData.getYMin(), mData.getYMax(), 0.1f);
            mAxisRight.calculate(mData.getYMin(), mData.getYMax(), 0.1f);
        }
        calculateOffsets();
        invalidate();
    }

    /** Reveals the lines from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            mPhaseX = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** The area the data is drawn in, inside the offsets and the axis labels. */
    public RectF getContentRect() {
        return mContentRect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        calculateOffsets();
    }

    private void calculateOffsets() {
        float left = (mMinOffset + mExtraLeft) * density;
        float top = (mMinOffset + mExtraTop) * density;
        float right = (mMinOffset + mExtraRight) * density;
        float bottom = (mMinOffset + mExtraBottom) * density;
        if (drawsLabels(mAxisLeft)) {
            left += labelWidth(mAxisLeft) + mAxisLeft.getXOffset() * density;
        }
        if (drawsLabels(mAxisRight)) {
            right += labelWidth(mAxisRight) + mAxisRight.getXOffset() * density;
        }
        if (drawsLabels(mXAxis)) {
            float height = mXAxis.getTextSize() * density + mXAxis.getYOffset() * density;
            // Any position other than BOTTOM reserves its room at the top here, while
            // MPAndroidChart reserves room on both edges for BOTH_SIDED and none for TOP_INSIDE or
            // BOTTOM_INSIDE.
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += height;
            } else {
                top += height;
            }
        }
        mContentRect.set(left, top, Math.max(left, getWidth() - right), Math.max(top, getHeight() - bottom));
    }

    private boolean drawsLabels(com.github.mikephil.charting.components.AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float labelWidth(YAxis axis) {
        mPaint.setTextSize(axis.getTextSize() * density);
        float width = 0f;
        int count = axis.getLabelCount();
        for (int i = 0; i < count; i++) {
            width = Math.max(width, mPaint.measureText(axis.getFormattedLabel(labelValue(axis, i, count))));
        }
        return width;
    }

    private float labelValue(com.github.mikephil.charting.components.AxisBase axis, int i, int count) {
        // Labels sit at count - 1 equal steps from the axis minimum to its maximum, so 0 to 100
        // with 5 labels gives 0, 25, 50, 75 and 100; MPAndroidChart rounds the step to a round
        // interval unless the label count is forced.
        return axis.mAxisMinimum + (axis.mAxisMaximum - axis.mAxisMinimum) * i / (count - 1);
    }

    private float toPixelX(float x) {
        float range = mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
        return mContentRect.left + (x - mXAxis.mAxisMinimum) / range * mContentRect.width();
    }

    /**
     * Every data set is placed on the left axis's range here, whereas MPAndroidChart maps each set
     * through the axis it depends on.
     */
    private float toPixelY(float y) {
        float range = mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum;
        return mContentRect.bottom - (y - mAxisLeft.mAxisMinimum) / range * mContentRect.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(12 * density);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        calculateOffsets();
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContentRect, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        drawXAxis(canvas);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            drawDataSet(canvas, mData.getDataSetByIndex(i));
        }
        // The legend and the description are never drawn here, though MPAndroidChart draws both
        // when they are enabled, as they are by default.
        drawHighlight(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        int count = axis.getLabelCount();
        mPaint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < count; i++) {
            float value = labelValue(axis, i, count);
            float y = toPixelY(value);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(axis.getGridColor());
                mPaint.setStrokeWidth(axis.getGridLineWidth() * density);
                mPaint.setPathEffect(axis.getGridDashPathEffect());
                Path path = new Path();
                path.moveTo(mContentRect.left, y);
                path.lineTo(mContentRect.right, y);
                canvas.drawPath(path, mPaint);
                mPaint.setPathEffect(null);
            }
            if (axis.isDrawLabelsEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(axis.getTextColor());
                mPaint.setTextSize(axis.getTextSize() * density);
                mPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                float x = left ? mContentRect.left - axis.getXOffset() * density
                        : mContentRect.right + axis.getXOffset() * density;
                canvas.drawText(axis.getFormattedLabel(value), x, y + mPaint.getTextSize() / 3f, mPaint);
                mPaint.setStyle(Paint.Style.STROKE);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            float x = left ? mContentRect.left : mContentRect.right;
            mPaint.setColor(Color.GRAY);
            mPaint.setStrokeWidth(density);
            canvas.drawLine(x, mContentRect.top, x, mContentRect.bottom, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float lineY = bottom ? mContentRect.bottom : mContentRect.top;
        int count = mXAxis.getLabelCount();
        for (int i = 0; i < count; i++) {
            float value = labelValue(mXAxis, i, count);
            float x = toPixelX(value);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(mXAxis.getGridColor());
                mPaint.setStrokeWidth(mXAxis.getGridLineWidth() * density);
                canvas.drawLine(x, mContentRect.top, x, mContentRect.bottom, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mXAxis.getTextColor());
                mPaint.setTextSize(mXAxis.getTextSize() * density);
                mPaint.setTextAlign(!mXAxis.isAvoidFirstLastClippingEnabled() ? Paint.Align.CENTER
                        : i == 0 ? Paint.Align.LEFT : i == count - 1 ? Paint.Align.RIGHT : Paint.Align.CENTER);
                float offset = mXAxis.getYOffset() * density;
                float y = bottom ? lineY + offset + mPaint.getTextSize() : lineY - offset;
                canvas.drawText(mXAxis.getFormattedLabel(value), x, y, mPaint);
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.GRAY);
            mPaint.setStrokeWidth(density);
            canvas.drawLine(mContentRect.left, lineY, mContentRect.right, lineY, mPaint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        if (set.getValues().isEmpty()) {
            return;
        }
        float limitX = set.getXMin() + (set.getXMax() - set.getXMin()) * mPhaseX;
        Path path = new Path();
        boolean first = true;
        for (Entry e : set.getValues()) {
            if (e.getX() > limitX) {
                break;
            }
            if (first) {
                path.moveTo(toPixelX(e.getX()), toPixelY(e.getY()));
                first = false;
            } else {
                path.lineTo(toPixelX(e.getX()), toPixelY(e.getY()));
            }
        }
        if (set.isDrawFilledEnabled() && !first) {
            Path fill = new Path(path);
            fill.lineTo(toPixelX(Math.min(limitX, set.getXMax())), mContentRect.bottom);
            fill.lineTo(toPixelX(set.getXMin()), mContentRect.bottom);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            // The fill takes the line's color at alpha 85, while MPAndroidChart fills with the
            // set's own fill color, a light blue unless one is set, at that same alpha.
            mPaint.setColor(set.getColor());
            mPaint.setAlpha(85);
            canvas.drawPath(fill, mPaint);
            mPaint.setAlpha(255);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(set.getLineWidth() * density);
        canvas.drawPath(path, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        for (Entry e : set.getValues()) {
            if (e.getX() > limitX) {
                break;
            }
            float x = toPixelX(e.getX());
            float y = toPixelY(e.getY());
            if (set.getCircleRadius() > 0) {
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, set.getCircleRadius() * density, mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, set.getCircleRadius() * density / 2f, mPaint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                mPaint.setColor(set.getColor());
                mPaint.setTextSize(set.getValueTextSize() * density);
                mPaint.setTextAlign(Paint.Align.CENTER);
                // Values are formatted with the left axis's label formatter here, not with the
                // data set's own value formatter as in MPAndroidChart.
                canvas.drawText(mAxisLeft.getFormattedLabel(e.getY()), x, y - set.getCircleRadius() * density - 2 * density, mPaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlight == null || mPhaseX < 1f) {
            return;
        }
        ILineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        if (set == null) {
            return;
        }
        float x = toPixelX(mHighlight.getX());
        float y = toPixelY(mHighlight.getY());
        float[] dash = set.getHighlightDash();
        mPaint.setStyle(Paint.Style.STROKE);
        // Only a vertical line is drawn here, in the set's line color and 1 dp wide, while
        // MPAndroidChart by default draws both a vertical and a horizontal line in the set's
        // highlight color.
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(density);
        mPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0] * density, dash[1] * density}, dash[2]));
        Path path = new Path();
        path.moveTo(x, mContentRect.top);
        path.lineTo(x, mContentRect.bottom);
        canvas.drawPath(path, mPaint);
        mPaint.setPathEffect(null);
        if (mMarker != null) {
            for (Entry e : set.getValues()) {
                if (e.getX() == mHighlight.getX()) {
                    mMarker.refreshContent(e, mHighlight);
                    break;
                }
            }
            mMarker.draw(canvas, x, y);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            selectNearest(event.getX());
        }
        return true;
    }

    private void selectNearest(float touchX) {
        Entry nearest = null;
        int nearestSet = -1;
        float distance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            for (Entry e : mData.getDataSetByIndex(i).getValues()) {
                // Only horizontal distance counts, and a later set must be strictly closer to win,
                // so at equal x the lowest set index is picked; MPAndroidChart's highlighter also
                // weighs the touch's vertical distance when choosing among sets.
                float d = Math.abs(toPixelX(e.getX()) - touchX);
                if (d < distance) {
                    distance = d;
                    nearest = e;
                    nearestSet = i;
                }
            }
        }
        if (nearest == null) {
            boolean hadHighlight = mHighlight != null;
            mHighlight = null;
            if (hadHighlight && mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        } else if (mHighlight == null || mHighlight.getX() != nearest.getX() || mHighlight.getDataSetIndex() != nearestSet) {
            mHighlight = new Highlight(nearest.getX(), nearest.getY(), nearestSet);
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(nearest, mHighlight);
            }
        }
        invalidate();
    }
}
