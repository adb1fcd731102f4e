/*
 * Callback for a scroll operation, notified before scrolling and then on success or failure.
 */
package com.rallerel.ui.widgets.lib.callback;

public interface ScrollListener {
    void onPreScroll();
    void onSuccess();
    void onFail();


    /**
     * Leaves onPreScroll and onFail empty, so a subclass only has to supply onSuccess.
     */
    abstract class Adapter implements ScrollListener{
        @Override
        public void onPreScroll() {

        }

        @Override
        public void onFail() {

        }
    }
}
