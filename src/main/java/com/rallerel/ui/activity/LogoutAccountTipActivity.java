/*
 * Shows the account-deletion notice page and closes it when clicked.
 */
package com.rallerel.ui.activity;

import android.view.View;

import com.rallerel.base.BaseActivity;
import com.rallerel.zhengying.R;

public class LogoutAccountTipActivity extends BaseActivity {
    @Override
    protected int getLayoutViewId() {
        return R.layout.act_logout_account_tip;
    }

    @Override
    protected void initView() {

    }

    public void click(View view) {
        finish();
    }
}
