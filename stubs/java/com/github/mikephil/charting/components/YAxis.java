// Stand-in for MPAndroidChart 3.x (not served): only the members this app calls.
package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart 3.x (not served): a vertical axis, on the left or the right of the chart.
 */
public class YAxis extends AxisBase {
}
