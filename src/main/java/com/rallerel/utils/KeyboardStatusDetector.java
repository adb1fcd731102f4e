package com.rallerel.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Reports the soft keyboard showing or hiding in an activity, judged from how much of the content
 * view the window leaves visible.
 */
public class KeyboardStatusDetector {

    private VisibilityListener listener;
    private boolean keyboardVisible;

    public KeyboardStatusDetector registerActivity(Activity activity) {
        View root = activity.findViewById(android.R.id.content);
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            root.getWindowVisibleDisplayFrame(rect);
            int hidden = root.getRootView().getHeight() - rect.height();
            // More than a quarter of the screen covered means the keyboard is up.
            boolean visible = hidden > root.getRootView().getHeight() / 4;
            if (visible != keyboardVisible) {
                keyboardVisible = visible;
                if (listener != null) {
                    listener.onVisibilityChanged(visible);
                }
            }
        });
        return this;
    }

    public KeyboardStatusDetector setVisibilityListener(VisibilityListener listener) {
        this.listener = listener;
        return this;
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean keyboardVisible);
    }
}
