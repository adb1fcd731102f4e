/*
 * Login screen that submits a name and password. On success it passes the returned user and token
 * to AppUtils.emLogin to finish signing in. Its links either open password recovery or close this
 * screen.
 */
package com.rallerel.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.model.UserModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.zhengying.R;

public class AccountLoginActivity extends BaseLoginActivity {
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPwd)
    EditText etPwd;

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_account_login;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @OnClick({R.id.ivBack, R.id.vForgetPwd, R.id.vLogin, R.id.vPhoneLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vLogin:
                login();
                break;
            case R.id.vForgetPwd:
                startActivity(ForgetPwdActivity.class);
                break;
            // Back and the phone-login link both just finish this activity, returning to whatever
            // screen started it.
            case R.id.ivBack:
            case R.id.vPhoneLogin:
                finish();
                break;
        }
    }

    // 账号密码登录
    public void login() {
        if(AppUtils.isInputValid(etPhone, etPwd)) {
            HttpParam param = new HttpParam();
            param.put("name", getValue(etPhone));
            param.put("password", getValue(etPwd));
            // hideLoading runs on every response, before the result is checked; a failed login
            // gets only the default toast from RxManager.
            RxManager.http(RetrofitUtils.getApi().loginByName(param), model -> {
                hideLoading();
                if (model.success()) {
                    // The response data must hold both a "user" object and a "token" string; the
                    // user id is concatenated with an empty string so it can be passed as text.
                    UserModel userModel = model.dataToObject("user", UserModel.class);
                    String token = model.dataToObject("token", String.class);
                    AppUtils.emLogin(this, userModel.id + "", userModel.imPassword, userModel, token);
                }
            });
        }
    }

}
