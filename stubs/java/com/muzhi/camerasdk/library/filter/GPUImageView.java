// Stand-in for camerasdk (a local module of the original app, not served; an OpenGL renderer): only the members this app calls.
package com.muzhi.camerasdk.library.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for the camerasdk GPUImageView (a local module of the original app, not served; an
 * OpenGL renderer): an ImageView that keeps the filter it is given and shows its image unfiltered.
 */
public class GPUImageView extends ImageView {

    private GPUImageFilter filter;

    public GPUImageView(Context context) {
        super(context);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
        invalidate();
    }
}
