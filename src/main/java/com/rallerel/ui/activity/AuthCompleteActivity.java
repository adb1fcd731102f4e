/*
 * Confirmation screen shown after saveOrgAuth succeeds. submit refreshes the user's profile with
 * getOwnInfo and caches it as JSON under the "zy_user" preference. It then opens
 * InfoUpdateActivity and closes this screen and both attestation steps by the names they
 * registered.
 */
package com.rallerel.ui.activity;

import android.view.View;

import com.rallerel.app.MyApplication;
import com.rallerel.base.BaseActivity;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.zhengying.R;

public class AuthCompleteActivity extends BaseActivity {

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_auth_complete;
    }

    @Override
    protected void initView() {

    }

    /**
     * All navigation waits for a successful response, so a failed call leaves the user on this
     * screen with both attestation steps still open.
     */
    public void submit(View view) {
        HttpParam param = new HttpParam();
        RxManager.http(RetrofitUtils.getApi().getOwnInfo(param), false, model -> {
            if (model.success()) {
                PreferenceUtils.setString(activity, "zy_user", GsonUtils.parseToJson(model.data));
                startActivity(InfoUpdateActivity.class);
                finish();
                MyApplication.destroyActivity("AttestationActivity");
                MyApplication.destroyActivity("Attestation2Activity");
            }
        });
    }
}
