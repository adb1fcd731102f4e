/*
 * Callback for a screenshot: notified before it starts, then with the result or an error.
 */
package com.rallerel.ui.widgets.lib.callback;

import android.graphics.Bitmap;

public interface ScreenshotListener {
    void onPreStart();
    void onSuccess(Bitmap bitmap, boolean isSaved);
    void onFail(int code, String errorInfo);
}
