package com.rallerel.ui.widgets.lib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import com.rallerel.ui.widgets.lib.callback.ScreenshotListener;
import com.rallerel.ui.widgets.lib.callback.ScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Captures a view as a bitmap. A plain shot takes what is visible; a long shot scrolls the view
 * a screen at a time from the top (a WebView or ScrollView through its whole content), captures
 * each screen and joins them, then puts the view back where it was. The result, or a failure,
 * goes to the ScreenshotListener; nothing is saved, so onSuccess gets isSaved false.
 */
public class Screenshot {

    public static final int ERROR_NO_SIZE = 1;
    public static final int ERROR_CAPTURE = 2;

    /**
     * Time given to the view to redraw after each scroll, in ms.
     */
    private static final long SCROLL_SETTLE_DELAY = 300L;

    private final Activity activity;
    private final View target;
    private final boolean longScreenshot;
    private final ScreenshotListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Screenshot(Builder builder) {
        activity = builder.activity;
        target = builder.target != null ? builder.target : builder.activity.getWindow().getDecorView();
        longScreenshot = builder.longScreenshot;
        listener = builder.listener;
    }

    public void start() {
        listener.onPreStart();
        int viewHeight = target.getHeight();
        if (target.getWidth() <= 0 || viewHeight <= 0) {
            listener.onFail(ERROR_NO_SIZE, "target view has no size");
            return;
        }
        if (!longScreenshot) {
            finish(ScreenshotUtils.getScreenshot(target));
            return;
        }
        int contentHeight = Math.max(getContentHeight(), viewHeight);
        int originalScrollY = target.getScrollY();
        List<Bitmap> pieces = new ArrayList<>();
        capturePiece(0, viewHeight, contentHeight, pieces, originalScrollY);
    }

    private void capturePiece(final int top, final int viewHeight, final int contentHeight,
                              final List<Bitmap> pieces, final int originalScrollY) {
        boolean last = top + viewHeight >= contentHeight;
        scrollAndWait(last ? contentHeight - viewHeight : top, new ScrollListener.Adapter() {
            @Override
            public void onSuccess() {
                if (activity.isFinishing()) {
                    return;
                }
                pieces.add(ScreenshotUtils.getScreenshot(target));
                if (!last) {
                    capturePiece(top + viewHeight, viewHeight, contentHeight, pieces, originalScrollY);
                    return;
                }
                // The last piece was taken from the bottom of the content, so only its lowest
                // remain rows are new.
                int remain = contentHeight - viewHeight * (pieces.size() - 1);
                Bitmap merged = pieces.size() == 1 ? pieces.get(0)
                        : ScreenshotUtils.mergeBitmap(pieces, viewHeight * (pieces.size() - 1) + remain, remain);
                target.scrollTo(0, originalScrollY);
                finish(merged);
            }
        });
    }

    private void scrollAndWait(int y, ScrollListener scrollListener) {
        scrollListener.onPreScroll();
        target.scrollTo(0, y);
        handler.postDelayed(scrollListener::onSuccess, SCROLL_SETTLE_DELAY);
    }

    /**
     * Full height of what the view can scroll through, in px.
     */
    private int getContentHeight() {
        if (target instanceof WebView) {
            WebView webView = (WebView) target;
            return (int) (webView.getContentHeight() * webView.getResources().getDisplayMetrics().density);
        }
        if (target instanceof ScrollView && ((ScrollView) target).getChildCount() > 0) {
            return ((ScrollView) target).getChildAt(0).getHeight();
        }
        return target.getHeight();
    }

    private void finish(Bitmap bitmap) {
        if (bitmap == null) {
            listener.onFail(ERROR_CAPTURE, "capture failed");
        } else {
            listener.onSuccess(bitmap, false);
        }
    }

    public static class Builder {
        private final Activity activity;
        private View target;
        private boolean longScreenshot;
        private ScreenshotListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * The view to capture; the whole window when not set.
         */
        public Builder setTarget(View target) {
            this.target = target;
            return this;
        }

        /**
         * true for a long shot of the view's whole scrollable content.
         */
        public Builder setScreenshotType(boolean longScreenshot) {
            this.longScreenshot = longScreenshot;
            return this;
        }

        public Builder setScreenshotListener(ScreenshotListener listener) {
            this.listener = listener;
            return this;
        }

        public Screenshot build() {
            return new Screenshot(this);
        }
    }
}
