/*
 * One activity serves a two-step phone change and a password form, chosen by the "type" extra.
 * Step 1, TYPE_UPDATE_PHONE_SEND_CODE, shows the current number and checks a code for it with
 * checkOldMobile. It then starts a second instance in step 2 for a result. Step 2 sends the new
 * number and code to updateMobile, and on success saves the updated user under "zy_user" and
 * returns RESULT_OK. Step 1's onActivityResult then finishes as well, so both screens close
 * together.
 */
package com.rallerel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.app.MyApplication;
import com.rallerel.base.BaseActivity;
import com.rallerel.model.UserModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.widgets.SendCodeTextView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

public class UpdatePhoneActivity extends BaseActivity {

    public static final int TYPE_UPDATE_PHONE_SEND_CODE = 1;//验证原手机号
    public static final int TYPE_UPDATE_PHONE_INPUT_PWD = 2;//输入新手机号和验证码
    public static final int TYPE_UPDATE_PWD = 3;//修改密码
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.vSendCode)
    SendCodeTextView vSendCode;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.vSubmit)
    Button vSubmit;
    @BindView(R.id.etPwd1)
    EditText etPwd1;
    @BindView(R.id.etPwd2)
    EditText etPwd2;
    @BindView(R.id.group1)
    Group group1;
    @BindView(R.id.group2)
    Group group2;
    private int type;

    /**
     * Callers pass one of the three type constants, which initView uses to pick the layout state.
     */
    public static Intent getIntent(Context context, int type) {
        Intent it = new Intent(context, UpdatePhoneActivity.class);
        it.putExtra("type", type);
        return it;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_update_phone;
    }

    @Override
    protected void initView() {
        // With no extra, the screen starts as step 1 of the phone change.
        type = getIntent().getIntExtra("type", TYPE_UPDATE_PHONE_SEND_CODE);
        vSendCode.bindPhoneTextView(etPhone, 2);
        // Step 1 hides group1 and group2 and fills in the current number. Step 2 hides only
        // group2. The password type hides neither group.
        if (type == TYPE_UPDATE_PHONE_SEND_CODE) {
            etPhone.setText(AppUtils.getUser().mobile);
            tvTip.setText(String.format("您目前绑定的手机号为%s，更新请先获取验证码", AppUtils.getUser().mobile));
            group1.setVisibility(View.GONE);
            group2.setVisibility(View.GONE);
            vSubmit.setText("下一步");
        } else if (type == TYPE_UPDATE_PHONE_INPUT_PWD) {
            tvTip.setVisibility(View.GONE);
            group2.setVisibility(View.GONE);
            vSubmit.setText("完成");
        } else if (type == TYPE_UPDATE_PWD) {
            tvTip.setVisibility(View.GONE);
            vSubmit.setText("完成");
        }
    }

    @OnClick({R.id.vSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vSubmit:
                if (type == TYPE_UPDATE_PHONE_SEND_CODE) {
                    // Only the code is checked in step 1 because the phone field was filled in
                    // from the stored user.
                    if (TextUtils.isEmpty(getValue(etCode))) {
                        ToastUtils.show("请输入验证码");
                        break;
                    }
                    showLoading();
                    HttpParam mHttpParam = new HttpParam();
                    mHttpParam.put("checkCode", getValue(etCode));
                    mHttpParam.put("oldMobile", getValue(etPhone));
                    RxManager.http(RetrofitUtils.getApi().checkOldMobile(mHttpParam), httpModel -> {
                        hideLoading();
                        if (httpModel.success()) {
                            // Request code 1 is used, but onActivityResult reacts to any RESULT_OK
                            // without checking the request code.
                            startActivityForResult(UpdatePhoneActivity.getIntent(activity, UpdatePhoneActivity.TYPE_UPDATE_PHONE_INPUT_PWD), 1);
                        }
                    });
                } else if (type == TYPE_UPDATE_PHONE_INPUT_PWD) {
                    showLoading();
                    HttpParam mHttpParam = new HttpParam();
                    // The number is captured before the request so the callback stores the same
                    // number that was sent.
                    String phone = getValue(etPhone);
                    mHttpParam.put("checkCode", getValue(etCode));
                    mHttpParam.put("newsMobile", phone);
                    RxManager.http(RetrofitUtils.getApi().updateMobile(mHttpParam), httpModel -> {
                        hideLoading();
                        if (httpModel.success()) {
                            // The stored user is updated and written back as JSON so the new
                            // number persists.
                            UserModel model = AppUtils.getUser();
                            model.mobile = phone;
                            PreferenceUtils.setString(MyApplication.getContext(), "zy_user", GsonUtils.parseToJson(model));
                            setResult(RESULT_OK);
                            ToastUtils.show("手机号修改成功");
                            finishDelay();
                        }
                    });
                } else if (type == TYPE_UPDATE_PWD) {
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful step 2 closes step 1. Backing out of step 2 leaves step 1 open.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The send-code view is released when the screen is destroyed.
        vSendCode.release();
    }

}
