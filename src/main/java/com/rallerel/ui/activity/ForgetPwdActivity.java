/*
 * Screen that starts password recovery: it holds phone and code inputs and a send-code button tied
 * to the phone field. The login action opens the password screen with type 1, and the back action
 * closes this screen.
 */
package com.rallerel.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.base.BaseActivity;
import com.rallerel.ui.widgets.SendCodeTextView;
import com.rallerel.zhengying.R;

public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.vSendCode)
    SendCodeTextView vSendCode;

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_forget_pwd;
    }

    @Override
    protected void initView() {
        // Links the send-code button to the phone input so it works from the number typed there.
        vSendCode.bindPhoneTextView(etPhone, 3);
    }

    @OnClick({2131296610, 2131297518, 2131297547})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vLogin:
                Intent intent = new Intent(activity, PasswordActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The send-code view is released on destroy, after the base teardown, so it does not
        // outlive the screen.
        vSendCode.release();
    }
}
