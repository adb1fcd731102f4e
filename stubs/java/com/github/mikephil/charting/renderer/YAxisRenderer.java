// Stand-in for MPAndroidChart 3.x (not served): only the members this app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.RectF;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;

/**
 * Stand-in for MPAndroidChart 3.x (not served): where a y axis draws its grid.
 */
public class YAxisRenderer {

    private final LineChart mChart;
    private final YAxis mAxis;

    public YAxisRenderer(LineChart chart, YAxis axis) {
        mChart = chart;
        mAxis = axis;
    }

    /** The content rect widened by the grid line width, so the outer grid lines are not cut. */
    public RectF getGridClippingRect() {
        RectF rect = new RectF(mChart.getContentRect());
        float width = mAxis.getGridLineWidth() * mChart.getResources().getDisplayMetrics().density;
        rect.inset(0f, -width);
        return rect;
    }
}
