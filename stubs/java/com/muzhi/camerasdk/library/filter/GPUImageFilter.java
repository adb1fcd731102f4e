// Stand-in for camerasdk (a local module of the original app, not served; an OpenGL renderer): only the members this app calls.
package com.muzhi.camerasdk.library.filter;

/**
 * Stand-in for the camerasdk GPUImage filter (a local module of the original app, not served; it
 * renders with OpenGL): only the members this app calls. The base filter leaves the image as it is.
 */
public class GPUImageFilter {

    public GPUImageFilter() {
    }
}
