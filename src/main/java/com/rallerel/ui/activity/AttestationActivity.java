/*
 * First step of organization certification. It collects the organization name, description,
 * contact name, phone, verification code and email. Tapping commit validates the inputs and checks
 * the phone and code with verCode. Only on success does it open Attestation2Activity with every
 * value plus the optional id from its own Intent.
 */
package com.rallerel.ui.activity;

import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.app.MyApplication;
import com.rallerel.base.BaseActivity;
import com.rallerel.model.InitModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.widgets.SendCodeTextView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.SpannableUtils;
import com.rallerel.zhengying.R;

/**
 * 提交审核
 */
public class AttestationActivity extends BaseActivity {

    @BindView(R.id.organizationName)
    EditText organizationName;
    @BindView(R.id.information)
    EditText information;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.btCommit)
    Button btCommit;
    @BindView(R.id.vSendCode)
    SendCodeTextView vSendCode;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.zztext)
    TextView zztext;

    private String id;

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_attestation;
    }

    @Override
    protected void initView() {

        // Registered under this name so that AuthCompleteActivity can close this screen once
        // certification has been submitted.
        MyApplication.addDestroyActivity(activity, "AttestationActivity");

        // Optional id from the starting Intent; it is passed through unchanged to the second step.
        id = getIntent().getStringExtra("id");

        // Links the send-code widget to the phone field whose number it uses.
        vSendCode.bindPhoneTextView(etPhone, 2);
        SpannableUtils.setZZTXSpan(zztext, new ClickableSpan() {
            @Override
            public void onClick(View v) {
                // The init data is read at tap time rather than captured once in initView.
                InitModel initMode = AppUtils.getInitMode();
                AppUtils.startTestWebS(activity, "组织认证申请公函", initMode.orgCertApplyHtml);
            }
        });
    }


    @OnClick({R.id.btCommit})
    public void onViewClicked() {
        if (AppUtils.isInputValid2(organizationName, information, etName, etPhone, etCode, etEmail)) {
            HttpParam param = new HttpParam();
            param.put("mobileNum", getValue(etPhone));
            param.put("checkCode", getValue(etCode));
            // Only the phone and code are verified here; the other fields travel to the next
            // screen unchecked by the server.
            RxManager.http(RetrofitUtils.getApi().verCode(param), httpModel -> {
                if (httpModel.success()) {
                    Attestation2Activity.startActivity(activity,getValue(organizationName),
                            getValue(information),getValue(etName),getValue(etPhone),getValue(etCode),getValue(etEmail),id);
                }
            });
        }

    }
}
