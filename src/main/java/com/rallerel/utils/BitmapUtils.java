/*
 * Holds a single bitmap in a static field shared by the whole process.
 */
package com.rallerel.utils;

import android.graphics.Bitmap;

public class BitmapUtils {

    public static Bitmap sBitmap = null;

}
