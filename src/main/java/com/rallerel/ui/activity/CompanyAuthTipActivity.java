/*
 * Shows the act_company_auth_tip layout; initView is empty, so no other behaviour is set up.
 */
package com.rallerel.ui.activity;

import com.rallerel.base.BaseActivity;
import com.rallerel.zhengying.R;

public class CompanyAuthTipActivity extends BaseActivity {
    @Override
    protected int getLayoutViewId() {
        return R.layout.act_company_auth_tip;
    }

    @Override
    protected void initView() {

    }
}
