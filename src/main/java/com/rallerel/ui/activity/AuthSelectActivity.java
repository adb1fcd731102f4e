/*
 * Lets the user choose between company and personal certification, and shows any existing
 * organization application. initView requests getOrgAuth and fills the name and message fields
 * from the parsed AuthSelectModel. onViewClicked opens the company or personal flow, or opens
 * UpdateAttestationActivity with the stored id and closes this screen.
 */
package com.rallerel.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.base.BaseActivity;
import com.rallerel.model.AuthSelectModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.utils.HttpParam;
import com.rallerel.zhengying.R;

/**
 * 个人和企业认证选择
 */
public class AuthSelectActivity extends BaseActivity {


    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAccount)
    TextView tvAccount;


    /**
     * Stays null until getOrgAuth succeeds and returns data, so tapping ASbut does nothing before
     * then.
     */
    private AuthSelectModel authSelectModel;

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_auth_select;
    }

    @Override
    protected void initView() {
        HttpParam param = new HttpParam();
        RxManager.http(RetrofitUtils.getApi().getOrgAuth(param), httpModel -> {
            if (httpModel.success()) {
                authSelectModel = httpModel.dataToObject(AuthSelectModel.class);
                // The labels are set only when parsing yields an object; otherwise they keep their
                // layout text.
                if (authSelectModel!=null){
                    tvName.setText(authSelectModel.getName());
                    tvAccount.setText(authSelectModel.getMessage());
                }


            }
        });
    }

    @OnClick({R.id.ASbut, R.id.vCompany, R.id.vPerson})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vCompany:
                startActivity(CompanyAuthTipActivity.class);
                break;
            case R.id.vPerson:
                startActivity(PersonAuthFirstActivity.class);
                break;
            case R.id.ASbut:
                if (authSelectModel != null && String.valueOf(authSelectModel.getId()) !=null){
                    Intent intent=new Intent(activity, UpdateAttestationActivity.class);
                    // The id is passed as a string extra, matching how the attestation screens
                    // read "id" with getStringExtra.
                    intent.putExtra("id",String.valueOf(authSelectModel.getId()));
                    startActivity(intent);
                    finish();
                }

                break;
        }
    }
}
