/*
 * Shows a bubble-style formatting toolbar with six icon buttons and reports each tap to a listener
 * as a number from 1 to 6, matching iv1 to iv6. Taps on iv1 and iv2 toggle a bold or italic flag
 * and recolor the icon; iv3 toggles a heading mode that grays out and locks iv1 and iv2; iv5 and
 * iv6 end heading mode. setStatus lets the caller mark which buttons appear selected without
 * touching the flags or colors.
 */
package com.rallerel.ui.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.ui.widgets.BubbleLayout;
import com.rallerel.zhengying.R;

public class FontPop extends BasePop1 {

    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.iv6)
    ImageView iv6;
    @BindView(R.id.bubbleLayout)
    BubbleLayout bubbleLayout;
    /**
     * Each flag starts true and flips on every handled click. For iv1 and iv2, true means drawn in
     * #000000 and false means drawn in #D5000B. While headingOff is false, clicks on iv1 and iv2 are
     * ignored.
     */
    private boolean headingOff=true;
    private boolean boldOff=true;
    private boolean italicOff=true;
    private boolean quoteOff=true;
    private boolean numbersOff=true;
    private boolean bulletsOff=true;
    private OnSelectListener listener;

    public FontPop(Context context, OnSelectListener listener) {
        super(context);
        this.listener = listener;
        // The content view is measured before the popup is shown so its width is known; the
        // bubble's triangle is then shifted left by a quarter of that width, for example -100 for
        // a 400-pixel-wide view.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        bubbleLayout.setTriangleOffset(-getContentView().getMeasuredWidth()/4);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_font;
    }

    @OnClick({R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Bold flips boldOff and the icon color, yet always sets iv1 selected, so a second tap
            // turns the color back to black but leaves it selected; the listener gets 1 in both
            // cases.
            case R.id.iv1:
                if(headingOff) {
                    if (boldOff) {
                        boldOff = false;
                        iv1.setColorFilter(Color.parseColor("#D5000B"));
                    } else {
                        boldOff = true;
                        iv1.setColorFilter(Color.parseColor("#000000"));
                    }
                    iv1.setSelected(true);
                    if (listener != null) {
                        listener.fontTypeSelect(1);
                    }
                }
                break;
            // Same toggle as iv1, applied to italicOff and reported as 2.
            case R.id.iv2:
                if(headingOff) {
                    if (italicOff) {
                        italicOff = false;
                        iv2.setColorFilter(Color.parseColor("#D5000B"));
                    } else {
                        italicOff = true;
                        iv2.setColorFilter(Color.parseColor("#000000"));
                    }
                    iv2.setSelected(true);
                    if (listener != null) {
                        listener.fontTypeSelect(2);
                    }
                }
                break;
            // Entering heading mode paints iv1 and iv2 #F5F5F5 and iv3 red; leaving it repaints
            // iv1 and iv2 from boldOff and italicOff so their earlier state returns. The listener
            // gets 3 either way.
            case R.id.iv3:
                if(headingOff) {
                    iv1.setColorFilter(Color.parseColor("#F5F5F5"));
                    iv2.setColorFilter(Color.parseColor("#F5F5F5"));
                    iv3.setColorFilter(Color.parseColor("#D5000B"));
                    headingOff = false;
                }
                else{
                    if(boldOff){
                        iv1.setColorFilter(Color.parseColor("#000000"));
                    }
                    else{
                        iv1.setColorFilter(Color.parseColor("#D5000B"));
                    }
                    if(italicOff){
                        iv2.setColorFilter(Color.parseColor("#000000"));
                    }
                    else{
                        iv2.setColorFilter(Color.parseColor("#D5000B"));
                    }
                    iv3.setColorFilter(Color.parseColor("#000000"));
                    headingOff=true;
                }
                if (listener != null) {
                    listener.fontTypeSelect(3);
                }
                break;
            case R.id.iv4:
                if (listener != null) {
                    listener.fontTypeSelect(4);
                }
                break;
            // Numbers and bullets set headingOff back to true, unlocking iv1 and iv2, but leave
            // every icon color as it was.
            case R.id.iv5:
                headingOff=true;
                if (listener != null) {
                    listener.fontTypeSelect(5);
                }
                break;
            case R.id.iv6:
                headingOff=true;
                if (listener != null) {
                    listener.fontTypeSelect(6);
                }
                break;
        }
    }

    /**
     * Only the selected state of each icon changes; the toggle flags and color filters keep their
     * current values.
     */
    public void setStatus(boolean bold,boolean Italic,boolean Title,boolean quote,boolean number,boolean bullet){
        iv1.setSelected(bold);
        iv2.setSelected(Italic);
        iv3.setSelected(Title);
        iv4.setSelected(quote);
        iv5.setSelected(number);
        iv6.setSelected(bullet);
    }

    public interface OnSelectListener{
        void fontTypeSelect(int fontType);
    }


}
