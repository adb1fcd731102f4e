/** Stand-in for MNProgressHUD (com.maning.mndialoglibrary, not served): only the members this app calls. */
package com.maning.mndialoglibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.maning.mndialoglibrary.config.MDialogConfig;

/**
 * One progress dialog at a time: a spinning ProgressBar in a dark rounded box. showProgress
 * replaces a dialog that is still showing; dismissProgress closes it.
 */
public class MProgressDialog {

    private static Dialog dialog;

    public static void showProgress(Activity activity, MDialogConfig config) {
        dismissProgress();
        FrameLayout box = new FrameLayout(activity);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xB3000000);
        background.setCornerRadius(dp(activity, 6));
        box.setBackground(background);
        box.setPadding(dp(activity, config.paddingLeft), dp(activity, config.paddingTop),
                dp(activity, config.paddingRight), dp(activity, config.paddingBottom));
        box.setMinimumWidth(dp(activity, config.minWidth));
        box.setMinimumHeight(dp(activity, config.minHeight));
        ProgressBar progressBar = new ProgressBar(activity);
        progressBar.setIndeterminate(true);
        int size = dp(activity, config.progressSize);
        box.addView(progressBar, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));

        FrameLayout root = new FrameLayout(activity);
        root.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        final Dialog newDialog = new Dialog(activity);
        newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        newDialog.setContentView(root);
        newDialog.setCancelable(config.cancelable);
        newDialog.setCanceledOnTouchOutside(config.canceledOnTouchOutside);
        Window window = newDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (config.windowFullscreen) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        newDialog.setOnDismissListener(d -> {
            if (dialog == newDialog) {
                dialog = null;
            }
            if (config.onDialogDismissListener != null) {
                config.onDialogDismissListener.onDismiss();
            }
        });
        dialog = newDialog;
        newDialog.show();
    }

    public static void dismissProgress() {
        if (dialog != null) {
            Dialog old = dialog;
            dialog = null;
            if (old.isShowing()) {
                old.dismiss();
            }
        }
    }

    private static int dp(Activity activity, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }
}
