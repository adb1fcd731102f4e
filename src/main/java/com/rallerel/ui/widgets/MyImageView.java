/*
 * Thin ImageView whose setImageURL passes itself and the URL to GlideUtils.loadImage, which does
 * the actual loading and display.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.rallerel.utils.GlideUtils;

/**
 * ImageView that loads its picture from a URL.
 */
public class MyImageView extends ImageView {

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageURL(String url) {
        GlideUtils.loadImage(this, url);
    }
}
