/*
 * Second step of the personal check: it shows its layout, and submit opens the third step without
 * checking anything.
 */
package com.rallerel.ui.activity;

import android.view.View;

import com.rallerel.base.BaseActivity;
import com.rallerel.zhengying.R;

/**
 * 个人授权
 */

public class PersonAuthSecActivity extends BaseActivity {
    @Override
    protected int getLayoutViewId() {
        return R.layout.act_person_auth_sec;
    }

    @Override
    protected void initView() {

    }

    public void submit(View view){
        startActivity(PersonAuthThirdActivity.class);
    }

}
