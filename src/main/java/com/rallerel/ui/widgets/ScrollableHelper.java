package com.rallerel.ui.widgets;

import android.view.View;

/**
 * Tells ScrollableLayout whether the list currently scrolled inside it is at its top.
 */
public class ScrollableHelper {

    private ScrollableContainer currentContainer;

    public interface ScrollableContainer {
        /**
         * The view that scrolls inside the layout now (for instance the current page's list);
         * may be null.
         */
        View getScrollableView();
    }

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.currentContainer = container;
    }

    /**
     * True when there is no inner scrolling view or it cannot scroll further up.
     */
    boolean isTop() {
        View view = currentContainer == null ? null : currentContainer.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
