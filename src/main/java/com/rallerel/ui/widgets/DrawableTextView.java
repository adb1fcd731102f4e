/*
 * TextView that draws a single compound drawable on the side named by the direction attribute. It
 * switches between the normal and the selected image as its selected state changes and, by
 * default, toggles selection on each click. init reads the styled attributes once; setDrawable
 * then rebuilds the drawable whenever selection or the image id changes.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.rallerel.zhengying.R;

public class DrawableTextView extends AppCompatTextView {

    private int imageId;
    private int imageSelectId;

    private String direction;
    private boolean clickable;
    private int width;

    public DrawableTextView(Context context) {
        super(context);
        init(null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.drawable_text);
            if (ta != null) {
                // Attributes are read by index, so 0 to 4 must match the order of the
                // drawable_text styleable.
                imageId = ta.getResourceId(1, 0);
                imageSelectId = ta.getResourceId(3, 0);
                if (imageId != 0) {
                    // Direction and width are read only when a normal image is set.
                    direction = ta.getString(2);
                    width = (int) ta.getDimension(4, 0);
                    setDrawable();
                }
                // Defaults to true when inflated from XML, but the code-only constructor never
                // reaches this line, so clickable stays false and no toggle listener is added.
                clickable = ta.getBoolean(0, true);
                ta.recycle();
            }
        }
        if (clickable) {
            setOnClickListener(v -> setSelected(!isSelected()));
        }
    }

    private void setDrawable() {
        if (imageSelectId != 0 || imageId != 0) {
            // The selected image is used only when the view is selected and that image is set;
            // otherwise the normal one is used.
            Drawable drawable = getResources().getDrawable(isSelected() && imageSelectId != 0 ? imageSelectId : imageId);
            // The drawable is a square of width by width pixels; a width of 0 gives it no visible
            // size.
            drawable.setBounds(0, 0, width, width);
            // Direction must be exactly "left", "up", "right" or "down"; any other value, or null,
            // passes four nulls and shows no drawable.
            Drawable drawableLeft = "left".equals(direction) ? drawable : null;
            Drawable drawableTop = "up".equals(direction) ? drawable : null;
            Drawable drawableRight = "right".equals(direction) ? drawable : null;
            Drawable drawableBottom = "down".equals(direction) ? drawable : null;
            setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // The state is updated first so that isSelected inside setDrawable already sees the new
        // value.
        super.setSelected(selected);
        setDrawable();
    }

    public void setImageResouceId(int imageId) {
        this.imageId = imageId;
        setDrawable();
    }

    public void hideDrawable() {
        // Only the drawables are cleared, not the ids; the next setSelected or setImageResouceId
        // call draws the image again.
        setCompoundDrawables(null, null, null, null);
    }
}
