/*
 * Base popup that inflates a subclass layout, binds its views with ButterKnife and sets up one of
 * three layouts chosen by two overridable flags. The full-shadow mode dims the host activity, the
 * bottom-shadow mode fills the screen with a grey overlay, and otherwise the popup wraps its
 * content. Every show method calls showDeal after showing, which applies the dimming, and the
 * dismiss listener removes it. The drop-down variants first call handleShowBug so that, on newer
 * platforms, the shadow modes are stretched to the screen bottom.
 */
package com.rallerel.ui.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.rallerel.zhengying.R;

public abstract class BasePop extends PopupWindow {

    protected Context context;

    public BasePop(Context context) {
        this.context = context;
        // getLayoutId and both mode flags are called from this constructor, before a subclass's
        // own fields are assigned, so overrides must return constants and not read instance state.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), null, false);
        setContentView(view);
        ButterKnife.bind(this, view);
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);
        // ColorDrawable(0) is a fully transparent background; the bottom-shadow branch replaces it
        // below.
        setBackgroundDrawable(new ColorDrawable(0));

        if (isFullBackgroundShadow()) {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setOnDismissListener(() -> {
                // In this mode the context must be an Activity, or the cast throws; closing the
                // popup restores full opacity and clears the dim flag that showDeal set.
                Activity activity = (Activity) context;
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(lp);
            });
        } else if (isBottomShadow()) {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Semi-transparent grey covers the whole screen behind the content, since this mode
            // sizes the window to MATCH_PARENT in both directions.
            setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66B2B2B2")));
            View vBottomShadow = view.findViewById(R.id.vBottomShadow);
            // Layouts used in bottom-shadow mode must contain vBottomShadow; tapping it closes the
            // popup.
            if (vBottomShadow == null) {
                throw new RuntimeException("not found R.id.vBottomShadow.");
            }
            vBottomShadow.setOnClickListener(v -> dismiss());
        } else {
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Runs after each show; dims the activity to alpha 0.6, which the dismiss listener set in the
     * constructor reverts to 1.
     */
    private void showDeal() {
        if (isFullBackgroundShadow()) {
            Activity activity = (Activity) context;
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.6f;
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            activity.getWindow().setAttributes(lp);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        showDeal();
    }

    @Override
    public void showAsDropDown(View anchor) {
        handleShowBug(anchor);
        super.showAsDropDown(anchor);
        showDeal();
    }

    /**
     * From API 24, in either shadow mode, the height becomes the screen height minus the anchor's
     * visible bottom plus the anchor's own height; for example 1920 - 400 + 100 = 1620 pixels.
     */
    protected void handleShowBug(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            if (isFullBackgroundShadow() || isBottomShadow()) {
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom + anchor.getHeight();
                setHeight(h);
            }
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        handleShowBug(anchor);
        super.showAsDropDown(anchor, xoff, yoff);
        showDeal();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        handleShowBug(anchor);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        showDeal();
    }

    /**
     * Subclasses override this flag to choose the overlay mode; it is read in the constructor, in
     * handleShowBug and in showDeal, so it should not change after construction.
     */
    protected boolean isBottomShadow() {
        return false;
    }

    protected boolean isFullBackgroundShadow() {
        return false;
    }

    abstract public int getLayoutId();
}
