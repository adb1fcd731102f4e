package com.rallerel.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

/**
 * Base of the custom compound views: inflates getLayoutId() into itself and binds ButterKnife (0
 * means the subclass inflates and binds on its own), then hands the styled attributes of getStyleResId()
 * to initView (null when the view has no styleable).
 */
public abstract class BaseView extends LinearLayout {

    protected Context context;

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this, true);
            ButterKnife.bind(this);
        }
        int[] styleResId = getStyleResId();
        TypedArray typedArray = null;
        if (styleResId != null && styleResId.length > 0) {
            typedArray = context.obtainStyledAttributes(attrs, styleResId);
        }
        initView(typedArray);
        if (typedArray != null) {
            typedArray.recycle();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView(TypedArray typedArray);

    abstract int[] getStyleResId();
}
