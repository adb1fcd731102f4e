/*
 * A screenshot callback with empty onPreStart and onFail, so subclasses need implement only
 * onSuccess.
 */
package com.rallerel.ui.widgets.lib.callback;

public abstract class SimpleScreenshotListener implements ScreenshotListener {
    @Override
    public void onPreStart() {

    }

    @Override
    public void onFail(int code, String errorInfo) {

    }
}
