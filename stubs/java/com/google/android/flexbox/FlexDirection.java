/** Stand-in for FlexboxLayout (support-era flexbox is not served; 3.0.0 needs androidx): only the members this app calls. */
package com.google.android.flexbox;

/**
 * Main-axis directions of a FlexboxLayout.
 */
public final class FlexDirection {
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
