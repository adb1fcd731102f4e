// Stand-in for camerasdk (a local module of the original app, not served; an OpenGL renderer): only the members this app calls.
package com.muzhi.camerasdk.library.filter.util;

import android.content.Context;

import com.muzhi.camerasdk.library.filter.GPUImageFilter;

/**
 * Stand-in for the camerasdk ImageFilterTools (a local module of the original app, not served; its
 * filters render with OpenGL): only the members this app calls. With no renderer, every preset is a
 * plain GPUImageFilter.
 */
public class ImageFilterTools {

    public enum FilterType {
        I_1977, I_AMARO, I_BRANNAN, I_EARLYBIRD, I_HEFE, I_HUDSON, I_INKWELL, I_LOMO, I_LORDKELVIN,
        I_NASHVILLE, I_RISE, I_SIERRA, I_SUTRO, I_TOASTER, I_VALENCIA, I_WALDEN, I_XPROII
    }

    public static GPUImageFilter createFilterForType(Context context, FilterType type) {
        return new GPUImageFilter();
    }
}
