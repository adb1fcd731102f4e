// Stand-in for MPAndroidChart 3.x (not served): only the members this app calls.
package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart 3.x (not served): the chart's description. This app disables it and sets no text, so nothing is drawn.
 */
public class Description extends ComponentBase {
}
