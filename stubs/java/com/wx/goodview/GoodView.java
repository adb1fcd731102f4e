/** Stand-in for GoodView (com.wx.goodview, not served): only the members this app calls. */
package com.wx.goodview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A short text such as "+1" that pops up over a view, floats upwards while fading out, and
 * closes itself.
 */
public class GoodView extends PopupWindow {

    private static final int DURATION = 800;

    private final Context context;
    private final TextView textView;

    public GoodView(Context context) {
        super(context);
        this.context = context;
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setIncludeFontPadding(false);
        setContentView(textView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTouchable(false);
        setFocusable(false);
    }

    /** textSize is in sp. */
    public void setTextInfo(String text, int textColor, int textSize) {
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    public void show(View view) {
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int rise = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());
        setHeight(textView.getMeasuredHeight() + rise);
        textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        int offsetX = (view.getWidth() - textView.getMeasuredWidth()) / 2;
        int offsetY = -view.getHeight() - getHeight();
        showAsDropDown(view, offsetX, offsetY);

        AnimationSet animation = new AnimationSet(true);
        animation.addAnimation(new TranslateAnimation(0, 0, 0, -rise));
        animation.addAnimation(new AlphaAnimation(1f, 0f));
        animation.setDuration(DURATION);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                textView.post(GoodView.this::dismiss);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        textView.startAnimation(animation);
    }
}
