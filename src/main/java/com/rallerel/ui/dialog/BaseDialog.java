/*
 * Base for the app's dialogs. Its constructor applies the theme, hides the title, makes the dialog
 * cancelable, inflates the subclass layout and binds ButterKnife views, so subclass constructors
 * can use their views right after super. The width, height and gravity setters store the new value
 * and rewrite the window attributes at once. When a subclass returns true from
 * isShowScaleAnimator, show grows and fades the window in, and dismiss plays the reverse and
 * closes only when that animation ends.
 */
package com.rallerel.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.rallerel.inter.SimpleAnimatorListener;
import com.rallerel.zhengying.R;

/**
 * 自定义对话框基类
 */

public abstract class BaseDialog extends Dialog {

    /**
     * -1 and -2 are passed to the window unchanged (match and wrap); any other value is read as a
     * percentage of the screen size.
     */
    private int widthPercent = -2;
    private int heightPercent = -2;
    private int gravity = Gravity.CENTER;

    protected Activity activity;

    public BaseDialog(Activity activity) {
        this(activity, R.style.MyDialogStyle);
    }

    public BaseDialog(Activity activity, int theme) {
        super(activity, theme);
        this.activity = activity;
        init();
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setOwnerActivity(activity);
        // getLayoutId is called from the superclass constructor, before subclass field
        // initializers run, so it must not read subclass fields.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
    }

    protected void initShowAnim() {
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
    }


    protected abstract @LayoutRes
    int getLayoutId();

    /**
     * 设置对话框的宽度百分比，-1代表MATCH，-2代表WRAP
     */
    public void setWidthPercent(int widthPercent) {
        this.widthPercent = widthPercent;
        refreshWindow();
    }

    protected void setHeightPercent(int heightPercent) {
        this.heightPercent = heightPercent;
        refreshWindow();
    }

    protected void setGravity(int gravity) {
        this.gravity = gravity;
        refreshWindow();
    }

    private void refreshWindow() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int parentWidth = dm.widthPixels;
        int parentHeight = dm.heightPixels;
        if (widthPercent == -2 || widthPercent == -1) {
            lp.width = widthPercent;
        } else {
            // For example, 70 on a 1080 px wide screen gives (int)(70 * 1080 * 0.01) = 756 px.
            lp.width = (int) (widthPercent * parentWidth * 0.01);
        }
        if (heightPercent == -2 || heightPercent == -1) {
            lp.height = heightPercent;
        } else {
            lp.height = (int) (heightPercent * parentHeight * 0.01);
        }
        lp.gravity = gravity;
        getWindow().setAttributes(lp);
    }

    @Override
    public void show() {
        super.show();
        if (isShowScaleAnimator()) {
            doScaleAnimator(true);
        }
    }

    @Override
    public void dismiss() {
        // With animation on, the real dismiss happens about 200 ms later in onAnimationEnd;
        // subclass overrides that act before calling super, such as hiding the keyboard, still run
        // at once.
        if (isShowScaleAnimator()) {
            doScaleAnimator(false);
        } else {
            super.dismiss();
        }

    }

    private void doScaleAnimator(final boolean show) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(getWindow().getDecorView(), "scaleX", show ? 0.5f : 1.0f, show ? 1.0f : 0.5f),
                ObjectAnimator.ofFloat(getWindow().getDecorView(), "scaleY", show ? 0.5f : 1.0f, show ? 1.0f : 0.5f),
                ObjectAnimator.ofFloat(getWindow().getDecorView(), "alpha", show ? 0f : 1.0f, show ? 1.0f : 0f)
        );
        set.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!show) {
                    // This calls Dialog.dismiss directly, skipping this class's override so the
                    // animation does not start again.
                    BaseDialog.super.dismiss();
                }
            }
        });
        set.setDuration(200);
        set.start();


    }

    public void dismissDelay() {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, normally the main thread.
        new Handler().postDelayed(() -> {
            dismiss();
        }, 300);
    }

    protected boolean isShowScaleAnimator() {
        return false;
    }


}
