/*
 * Shows a login prompt with an image, a title and an HTML-formatted description, and opens
 * PhoneLoginActivity when tvJump is tapped. It consumes every touch that reaches it, so content
 * beneath the prompt cannot be used while it is shown.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.ui.activity.PhoneLoginActivity;
import com.rallerel.zhengying.R;

public class LoginTipView extends BaseView {
    @BindView(R.id.ivTop)
    ImageView ivTop;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDesc)
    TextView tvDesc;

    public LoginTipView(Context context) {
        super(context);
    }

    public LoginTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_login_tip;
    }

    @Override
    protected void initView(TypedArray typedArray) {

    }

    /**
     * desc goes through Html.fromHtml, so markup in it is rendered. res must be a drawable
     * resource id.
     */
    public void setTip(int res, String title, String desc) {
        tvTitle.setText(title);
        tvDesc.setText(Html.fromHtml(desc));
        ivTop.setImageResource(res);
    }

    @Override
    protected int[] getStyleResId() {
        return new int[0];
    }

    @OnClick(R.id.tvJump)
    public void onViewClicked() {
        getContext().startActivity(new Intent(getContext(), PhoneLoginActivity.class));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
