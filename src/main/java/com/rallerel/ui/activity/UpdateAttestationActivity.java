/*
 * Verifies a phone number with an SMS code, then opens AttestationActivity and passes on the "id"
 * extra it received. Submitting first requires both the phone and code fields to be non-empty. It
 * then sends mobileNum and checkCode to verCode. Only a successful reply opens the next screen and
 * closes this one; otherwise the user stays here.
 */
package com.rallerel.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.base.BaseActivity;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.widgets.SendCodeTextView;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

public class UpdateAttestationActivity extends BaseActivity {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.vSendCode)
    SendCodeTextView vSendCode;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.ASbut)
    Button ASbut;
    private String id;

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_update_attestation;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        // Links the send-code view to the phone field so a code can be requested for the entered
        // number.
        vSendCode.bindPhoneTextView(etPhone, 2);

    }

    @OnClick(R.id.ASbut)
    public void onViewClicked() {
        if (TextUtils.isEmpty(etPhone.getText().toString())){
            ToastUtils.show("请输入手机号");
        }else if (TextUtils.isEmpty(etCode.getText().toString())){
            ToastUtils.show("请输入验证码");
        }else {
            HttpParam mHttpParam = new HttpParam();
            mHttpParam.put("mobileNum", getValue(etPhone));
            mHttpParam.put("checkCode", getValue(etCode));
            RxManager.http(RetrofitUtils.getApi().verCode(mHttpParam), httpModel -> {
                if (httpModel.success()) {
                    // The id read in initView is forwarded unchanged.
                    Intent intent = new Intent(activity,AttestationActivity.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }
}
