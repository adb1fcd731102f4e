/*
 * Navigation bar that inflates a fixed layout and fills in the title, right text, up to two right
 * images and the background from XML attributes. Setters change the same parts later. The back
 * arrow finishes the hosting Activity unless another listener replaces it, so the view needs an
 * Activity context. Red mode makes the bar red, turns most texts and icons white and hides the
 * divider line.
 */
package com.rallerel.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallerel.zhengying.R;

public class TitleView extends LinearLayout {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.vNavigation)
    View vNavigation;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_right2)
    ImageView ivRight2;
    @BindView(R.id.tv_right2)
    TextView tv_right2;
    /**
     * True once red styling came from the is_red attribute or setRedBackground; nothing sets it
     * back to false.
     */
    private boolean isRed;

    public TitleView(Context context) {
        super(context);
        // With no attributes, only the layout's own defaults apply.
        init(null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_navigation, this);
        ButterKnife.bind(this);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.title);
            String title = typedArray.getString(R.styleable.title_title_navigation);
            String rightText = typedArray.getString(R.styleable.title_right_text);
            isRed = typedArray.getBoolean(R.styleable.title_is_red, false);
            int rightImage = typedArray.getResourceId(R.styleable.title_right_image, 0);
            // A resource id of 0 means the attribute is missing, so the image is hidden rather
            // than set.
            if (rightImage != 0) {
                ivRight.setVisibility(View.VISIBLE);
                ivRight.setImageResource(rightImage);
            } else {
                ivRight.setVisibility(GONE);
            }

            int rightImage2 = typedArray.getResourceId(R.styleable.title_right_image2, 0);
            if (rightImage2 != 0) {
                ivRight2.setVisibility(View.VISIBLE);
                ivRight2.setImageResource(rightImage2);
            } else {
                ivRight2.setVisibility(GONE);
            }

            // Runs before the texts are set; the white colors persist because setting text leaves
            // the color alone.
            if (isRed) {
                setRedBackground();
            }

            tvTitle.setText(title);
            // Null or empty text hides the label.
            if (!TextUtils.isEmpty(rightText)) {
                tvRight.setVisibility(VISIBLE);
                tvRight.setText(rightText);
            } else {
                tvRight.setVisibility(GONE);
            }
            int backId = typedArray.getResourceId(R.styleable.title_back_id, 0);
            // Applied after the red styling, so a back_id background replaces the red color on the
            // same view.
            if (backId != 0) {
                vNavigation.setBackgroundResource(backId);
            }
            // The array must not be read after recycling.
            typedArray.recycle();
        }

        //默认为返回上级的点击事件
        ivBack.setOnClickListener(v -> ((Activity) getContext()).finish());
    }

    public void hideLine() {
        // The divider is not a bound field, so it is looked up on each call.
        findViewById(R.id.vNavLine).setVisibility(GONE);
    }

    public void hideLeftImage() {
        // INVISIBLE rather than GONE keeps the arrow's space, so the title does not shift.
        ivBack.setVisibility(INVISIBLE);
    }

    /**
     * tv_right2 is not recolored here and keeps the color setRightText2 gave it.
     */
    public void setRedBackground() {
        isRed = true;
        vNavigation.setBackgroundColor(getResources().getColor(R.color.common_red));
        tvTitle.setTextColor(Color.WHITE);
        tvLeft.setTextColor(Color.WHITE);
        ivBack.setColorFilter(Color.WHITE);
        ivRight.setColorFilter(Color.WHITE);
        ivRight2.setColorFilter(Color.WHITE);
        tvRight.setTextColor(Color.WHITE);
        hideLine();
    }

    public boolean isRedBackground(){
        return isRed;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setLeftText(String text) {
        // The text takes the back arrow's place. tvLeft gets no click handler here, so pair this
        // with setOnLeftClickListener.
        ivBack.setVisibility(GONE);
        tvLeft.setVisibility(VISIBLE);
        tvLeft.setText(text);
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        tvLeft.setOnClickListener(listener);
    }

    public String getTitle() {
        return tvTitle.getText().toString();
    }

    /**
     * Shows the label even if the XML hid it, keeping any color set earlier.
     */
    public void setRightText(String text) {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(text);
    }

    /**
     * Always applies gray, bold, 16 sp, even in red mode.
     */
    public void setRightText2(String text) {
        tv_right2.setVisibility(View.VISIBLE);
        tv_right2.setText(text);

        tv_right2.setTextColor(Color.parseColor("#969696"));//字体颜色
        tv_right2.setTextSize(16);//字体大小
        tv_right2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//字体加粗
    }

    public String getRightText() {
        return tvRight.getText().toString();
    }

    public String getRightText2() {
        return tv_right2.getText().toString();
    }

    public TextView getRightTextView() {
        return tvRight;
    }

    public void setRightImage(int resId) {
        ivRight.setVisibility(VISIBLE);
        ivRight.setImageResource(resId);
    }

    public void setRightImage2(int resId) {
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size. The icon goes left of the text, and tv_right2's visibility is not changed.
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        tv_right2.setCompoundDrawables(drawable, null, null, null);
    }

    public void setRightTextClickListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    public void setRightTextClickListener2(OnClickListener listener) {
        tv_right2.setOnClickListener(listener);
    }

    public void setRightImageClickListener(OnClickListener listener) {
        ivRight.setOnClickListener(listener);
    }

    public void setRightSecImageClickListener(OnClickListener listener) {
        ivRight2.setOnClickListener(listener);
    }

    public void setLeftImage(int id) {
        ivBack.setImageResource(id);
    }

    public void setRightColor(String color) {
        tvRight.setTextColor(Color.parseColor(color));//字体颜色
        // The one-argument setTextSize takes sp units.
        tvRight.setTextSize(16);//字体大小
        tvRight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//字体加粗
    }

    /**
     * Replaces the finish-activity handler installed in init.
     */
    public void setLeftImageClickListener(OnClickListener listener) {
        ivBack.setOnClickListener(listener);
    }
}
