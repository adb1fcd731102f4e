/*
 * Password screen built from the act_update_pwd layout. The "type" intent extra, which defaults to
 * 2, picks set-password mode: confirm-password hint, "next step" button and "set password" title.
 * In that mode the button opens InfoActivity, and the back icon finishes the screen.
 */
package com.rallerel.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.base.BaseActivity;
import com.rallerel.zhengying.R;

public class PasswordActivity extends BaseActivity {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.vLogin)
    TextView vLogin;
    @BindView(R.id.etPhone)
    EditText etPhone;

    /**
     * Read once in initView; a caller that omits the extra gets 2, the set-password mode.
     */
    int type;

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_update_pwd;
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 2);
        if (type == 2) {
            etPwd.setHint("请确认密码");
            vLogin.setText("下一步");
            tvTitle.setText("设置密码");

        }
    }

    @OnClick({R.id.ivBack, R.id.vLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.vLogin:
                // For any type other than 2, the button does nothing here.
                if (type == 2) {
                    startActivity(InfoActivity.class);
                }
                break;
        }
    }
}
