/** Stand-in for MNProgressHUD (com.maning.mndialoglibrary, not served): only the members this app calls. */
package com.maning.mndialoglibrary.config;

import com.maning.mndialoglibrary.listeners.OnDialogDismissListener;

/**
 * Settings of an MProgressDialog; sizes are in dp.
 */
public class MDialogConfig {

    public boolean windowFullscreen;
    public boolean canceledOnTouchOutside;
    public boolean cancelable;
    public int progressSize = 40;
    public int minWidth;
    public int minHeight;
    public int paddingLeft = 12;
    public int paddingTop = 12;
    public int paddingRight = 12;
    public int paddingBottom = 12;
    public OnDialogDismissListener onDialogDismissListener;

    public static class Builder {
        private final MDialogConfig config = new MDialogConfig();

        /** True makes the dialog window cover the screen, with the progress box in its middle. */
        public Builder isWindowFullscreen(boolean windowFullscreen) {
            config.windowFullscreen = windowFullscreen;
            return this;
        }

        public Builder isCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            config.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder isCancelable(boolean cancelable) {
            config.cancelable = cancelable;
            return this;
        }

        public Builder setProgressSize(int progressSize) {
            config.progressSize = progressSize;
            return this;
        }

        public Builder setMinWidthAndHeight(int minWidth, int minHeight) {
            config.minWidth = minWidth;
            config.minHeight = minHeight;
            return this;
        }

        public Builder setPadding(int left, int top, int right, int bottom) {
            config.paddingLeft = left;
            config.paddingTop = top;
            config.paddingRight = right;
            config.paddingBottom = bottom;
            return this;
        }

        public Builder setOnDialogDismissListener(OnDialogDismissListener listener) {
            config.onDialogDismissListener = listener;
            return this;
        }

        public MDialogConfig build() {
            return config;
        }
    }
}
