/*
 * Signs a user in with a phone number and a one-time code. initView links the send-code widget to
 * the phone field, onViewClicked dispatches the back, login and password-login taps, and login
 * validates the input before posting the request. On a usable reply, login passes the user and
 * token to AppUtils.emLogin. The screen closes itself when a LoginStatusChangeEvent arrives, and
 * onDestroy releases the send-code widget.
 */
package com.rallerel.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.base.BaseActivity;
import com.rallerel.event.LoginStatusChangeEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.model.UserModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.widgets.SendCodeTextView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.RegexUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

/**
 * 手机登录
 */
public class PhoneLoginActivity extends BaseLoginActivity {


    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.vSendCode)
    SendCodeTextView vSendCode;
    @BindView(R.id.etCode)
    EditText etCode;

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_phone_login;
    }

    @Override
    protected void initView() {
        super.initView();
        vSendCode.bindPhoneTextView(etPhone, 2);
    }


    private void login() {
        // The checks run in order and stop at the first failure, each showing its own toast: an
        // empty phone, then a phone rejected by RegexUtils.checkMobile, then an empty code.
        if (TextUtils.isEmpty(getValue(etPhone))) {
            ToastUtils.show("请输入手机号");

        } else if (!RegexUtils.checkMobile(getValue(etPhone))) {
            ToastUtils.show("手机号格式不正确");

        } else if (TextUtils.isEmpty(getValue(etCode))) {
            ToastUtils.show("请输入验证码");

        } else {
            // The loading indicator is shown before the request and is hidden below only on the
            // failure paths.
            showLoading();
            HttpParam param = new HttpParam();
            param.put("mobileNum", getValue(etPhone));
            param.put("checkCode", getValue(etCode));
            param.put("type", 1);
            RxManager.http(
                    RetrofitUtils.getApi().login(param), model -> {
                        if (model.success()) {
                            final UserModel user = model.dataToObject("user", UserModel.class);
                            String token =  model.dataToObject("token", String.class);

                            // A successful reply still counts as a failed login unless it holds a
                            // user with a non-empty imPassword and a non-empty token; only then is
                            // emLogin called.
                            if (user != null && !TextUtils.isEmpty(user.imPassword) && !TextUtils.isEmpty(token)) {
                                AppUtils.emLogin((BaseActivity) activity, user.id + "", user.imPassword, user, token);

                            } else {
                                hideLoading();
                                ToastUtils.show("登录失败");
                            }
                        } else {
                            // An unsuccessful reply only hides the loading indicator here; this
                            // branch shows no toast of its own.
                            hideLoading();
                        }
                    }
            );
        }
    }

    @OnClick({R.id.ivBack, R.id.vLogin, R.id.vPwdLogin, 2131297439})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.vLogin:
                login();
                break;
            case R.id.vPwdLogin:
                startActivity(AccountLoginActivity.class);
                break;
            // Ids without a case, including the numeric one in the annotation, fall through to
            // here and do nothing.
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The send-code widget is released after the base teardown has run.
        vSendCode.release();
    }


    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        // Any login status change closes this screen, whatever its source.
        if (event instanceof LoginStatusChangeEvent) {
            finish();
        }
    }
}
