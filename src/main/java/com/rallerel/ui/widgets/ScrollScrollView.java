/*
 * Passes each scroll change, with the new and old offsets, on to a listener supplied from outside.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.rallerel.inter.OnScrollListener;

/**
 * ScrollView that reports every scroll change to one OnScrollListener, on all API levels.
 */
public class ScrollScrollView extends ScrollView {

    /**
     * Only one listener is kept; setting another replaces it, and null stops the calls.
     */
    private OnScrollListener listener;

    public ScrollScrollView(Context context) {
        super(context);
    }

    public ScrollScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMyOnScrollChangeListener(OnScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The ScrollView updates first, so the listener sees it already at offset l, t.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChange(this, l, t, oldl, oldt);
        }
    }
}
