/*
 * Shows a form for name, phone, code and email, with clickable spans in three text views that open
 * the web page. submit moves on to AuthCompleteActivity only when AppUtils.isInputValid accepts
 * the four text fields. The send-code control is bound to the phone field in initView and released
 * in onDestroy.
 */
package com.rallerel.ui.activity;

import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.rallerel.base.BaseActivity;
import com.rallerel.ui.widgets.SendCodeTextView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.SpannableUtils;
import com.rallerel.zhengying.R;

@Deprecated
public class CompanyAuthThirdActivity extends BaseActivity {


    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.vSendCode)
    SendCodeTextView vSendCode;
    @BindView(R.id.tvFee)
    TextView tvFee;
    @BindView(R.id.tvAgree)
    TextView tvAgree;
    @BindView(R.id.vCheckBox)
    CheckBox vCheckBox;
    @BindView(R.id.tvName)
    TextView tvName;

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_company_auth_third;
    }

    public void submit(View view){
        // Nothing happens on failure here; any feedback depends on isInputValid.
        if (AppUtils.isInputValid(etName, etPhone, etCode, etEmail)){
            startActivity(AuthCompleteActivity.class);
        }
    }

    @Override
    protected void initView() {
        // All of these spans open the same page through AppUtils.startTestWeb.
        SpannableUtils.setOperationNameSpan(tvName, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppUtils.startTestWeb(activity);
            }
        });
        SpannableUtils.setAuthAgreeSpan(tvAgree, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppUtils.startTestWeb(activity);
            }
        });
        // setFeeSpan takes two spans, for two separate clickable ranges, and both open the same
        // page.
        SpannableUtils.setFeeSpan(tvFee, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppUtils.startTestWeb(activity);
            }
        }, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppUtils.startTestWeb(activity);
            }
        });

        // Links the send-code control to etPhone so that it can use the number typed there.
        vSendCode.bindPhoneTextView(etPhone, 2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with bindPhoneTextView in initView so the control is let go of when the screen is
        // destroyed.
        vSendCode.release();
    }
}
