/*
 * Screen whose content is the act_pc_login_confirm layout, supplied through BaseActivity's
 * getLayoutViewId; submit takes the tapped View.
 */
package com.rallerel.ui.activity;

import android.view.View;

import com.rallerel.base.BaseActivity;
import com.rallerel.zhengying.R;

public class PcLoginConfirmActivity extends BaseActivity {

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_pc_login_confirm;
    }

    @Override
    protected void initView() {

    }

    public void submit(View v) {

    }
}
