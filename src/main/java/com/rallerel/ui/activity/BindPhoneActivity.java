/*
 * Finishes a third-party login for an account the server did not recognise. The user signs in with
 * a phone number and SMS code, and the platform account is then bound to that user.
 * BaseLoginActivity opens this screen through startActivity with its AuthModel and platform type,
 * and initView reads them back. login() checks the input, calls the login API, then calls
 * HttpUtils.bindThirdPlatform with the platform uid and the user id. AppUtils.emLogin runs only
 * after the binding succeeds.
 */
package com.rallerel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.base.BaseActivity;
import com.rallerel.model.AuthModel;
import com.rallerel.model.UserModel;
import com.rallerel.retrofit.HttpUtils;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.widgets.SendCodeTextView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.RegexUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.vSendCode)
    SendCodeTextView vSendCode;

    private AuthModel authModel;
    /**
     * Uses the codes sent by BaseLoginActivity (1 WeChat, 2 QQ, 3 Sina), or 0 when the extra is
     * missing.
     */
    private int platformType;

    /**
     * The AuthModel travels as a Parcelable extra and is read back with getParcelableExtra in
     * initView.
     */
    public static void startActivity(Context context, AuthModel authModel, int platformType) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("auth", authModel);
        intent.putExtra("platformType", platformType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_bind_phone;
    }

    @Override
    protected void initView() {
        // Gives the send-code view the phone field, so it can work with the number the user typed.
        vSendCode.bindPhoneTextView(etPhone, 1);
        authModel = getIntent().getParcelableExtra("auth");
        platformType = getIntent().getIntExtra("platformType", 0);
    }

    @OnClick({R.id.ivBack, R.id.vLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.vLogin:
                login();
                break;
        }
    }

    /**
     * The checks run in order: empty phone, phone format through RegexUtils.checkMobile, then
     * empty code. The first one that fails shows a toast and stops, so no request is sent.
     */
    private void login() {
        if (TextUtils.isEmpty(getValue(etPhone))) {
            ToastUtils.show("请输入手机号");
        } else if (!RegexUtils.checkMobile(getValue(etPhone))) {
            ToastUtils.show("手机号格式不正确");
        } else if (TextUtils.isEmpty(getValue(etCode))) {
            ToastUtils.show("请输入验证码");
        } else {
            showLoading();
            HttpParam param = new HttpParam();
            param.put("mobileNum", getValue(etPhone));
            param.put("checkCode", getValue(etCode));
            param.put("type", 1);
            RxManager.http(RetrofitUtils.getApi().login(param), model -> {
                if (model.success()) {
                    UserModel user = model.dataToObject("user", UserModel.class);
                    String token = model.dataToObject("token", String.class);
                    // The user, the IM password and the token are all needed for emLogin; if any
                    // is missing, loading ends with a "登录失败" toast.
                    if (user == null || TextUtils.isEmpty(user.imPassword) || TextUtils.isEmpty(token)) {
                        hideLoading();
                        ToastUtils.show("登录失败");
                        return;
                    }
                    // Binds the platform uid to the new user id. The IM login starts only when the
                    // binding succeeds; on failure the indicator is hidden with no message.
                    HttpUtils.bindThirdPlatform(
                            authModel.uid,
                            platformType,
                            String.valueOf(user.id),
                            model1 -> {
                                if (model1.success()) {
                                    AppUtils.emLogin((BaseActivity) activity, String.valueOf(user.id), user.imPassword, user, token);
                                } else {
                                    hideLoading();
                                }
                            });
                } else {
                    hideLoading();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the send-code view after the base teardown.
        vSendCode.release();
    }
}
