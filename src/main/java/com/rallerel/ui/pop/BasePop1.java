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

/**
 * Popup base with the same three layout modes, dimming and height adjustment as BasePop. The
 * differences are that it never calls setFocusable or setOutsideTouchable, leaving them at
 * PopupWindow's defaults, and that its three-argument showAsDropDown does not call handleShowBug
 * itself. getLayoutId and the two mode flags are read during construction, so subclasses must
 * answer them without instance state.
 */
public abstract class BasePop1 extends PopupWindow {

    protected Context context;

    public BasePop1(Context context) {
        this.context = context;
        // Called while the superclass constructor is still running, so a subclass's getLayoutId
        // cannot rely on the subclass's own fields.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), null, false);
        setContentView(view);
        ButterKnife.bind(this, view);
        setTouchable(true);
        setAnimationStyle(R.style.popwin_anim_style);
        setBackgroundDrawable(new ColorDrawable(0));

        if (isFullBackgroundShadow()) {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Undoes showDeal on close: alpha back to 1 and the dim flag cleared; the context must
            // be an Activity for the cast to succeed.
            setOnDismissListener(() -> {
                Activity activity = (Activity) context;
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(lp);
            });
        } else if (isBottomShadow()) {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Grey translucent overlay across the full-screen window, behind the layout.
            setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66B2B2B2")));
            View vBottomShadow = view.findViewById(R.id.vBottomShadow);
            // The layout must provide vBottomShadow in this mode; taps on it dismiss the popup.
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
     * Dims the host activity to alpha 0.6 only in full-shadow mode, and only after the window has
     * been shown.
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
     * On API 24 and later, and only in a shadow mode, sets the height to the distance from the
     * anchor's visible bottom to the screen bottom, plus the anchor height; for example 1920 -
     * 1500 + 80 = 500.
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
        // PopupWindow passes this overload on to the one with a gravity, which applies
        // handleShowBug's height adjustment.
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
     * Defaults keep the plain wrap-content layout; overrides are read in the constructor and on
     * every show.
     */
    protected boolean isBottomShadow() {
        return false;
    }

    protected boolean isFullBackgroundShadow() {
        return false;
    }

    abstract public int getLayoutId();
}
