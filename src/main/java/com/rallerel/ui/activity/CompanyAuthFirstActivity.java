/*
 * Collects a company name, a description and a field, with the field chosen on TypeSelectActivity.
 * submit checks the inputs and opens CompanyAuthSecActivity.
 */
package com.rallerel.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.base.BaseActivity;
import com.rallerel.utils.AppUtils;
import com.rallerel.zhengying.R;

@Deprecated
public class CompanyAuthFirstActivity extends BaseActivity {


    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etInfo)
    EditText etInfo;
    @BindView(R.id.etDomain)
    EditText etDomain;


    @BindView(R.id.tvDomin)
    TextView tvDomin;

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_company_auth_first;
    }

    @Override
    protected void initView() {

    }

    @OnClick(R.id.tvDomin)
    public void domainClick() {
        // Sends the stored field id, or null when none is chosen yet, along with request code
        // 1011.
        TypeSelectActivity.startActivity(activity, 1011, tvDomin.getTag() == null ? null : tvDomin.getTag().toString());
    }

    public void submit(View view) {
        // etDomain is left out of the check; only name, info and the picked field must be filled.
        if (AppUtils.isInputValid(etName, etInfo, tvDomin)) {
            startActivity(CompanyAuthSecActivity.class);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A RESULT_OK reply must carry data with a "result" extra.
            String result = data.getStringExtra("result");
            switch (requestCode) {
                case 1011:
                    // The picker replies as id#name, so "12#Finance" shows Finance and stores 12
                    // in the tag; the reply must contain #.
                    tvDomin.setText(result.split("#")[1]);
                    tvDomin.setTag(result.split("#")[0]);
                    break;
            }

        }
    }
}
