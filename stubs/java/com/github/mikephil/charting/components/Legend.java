// Stand-in for MPAndroidChart 3.x (not served): only the members this app calls.
package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart 3.x (not served): the chart's legend. This app disables it, so nothing is drawn.
 */
public class Legend extends ComponentBase {
}
