/*
 * Dialog that takes a name from one input field and posts it as groupName through addUserGroup.
 * The host activity's loading indicator shows while the request runs, and the dialog closes only
 * when the response reports success.
 */
package com.rallerel.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.base.BaseActivity;
import com.rallerel.retrofit.HttpModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

public class AddChannelDialog extends BaseDialog {

    @BindView(R.id.etInput)
    EditText etInput;

    BaseActivity baseActivity;

    public AddChannelDialog(Activity activity) {
        super(activity);
        // The cast requires the host to be a BaseActivity; any other Activity throws
        // ClassCastException here.
        baseActivity = (BaseActivity) activity;
        setCanceledOnTouchOutside(false);
    }


    @OnClick({R.id.vCancel, R.id.vSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vCancel:
                dismiss();
                break;
            case R.id.vSure:
                // Only an empty field is rejected; text made only of spaces still passes.
                if (TextUtils.isEmpty(etInput.getText().toString())) {
                    ToastUtils.show("请输入名称");
                    return;
                }
                submit();
                break;
        }
    }

    private void submit() {
        baseActivity.showLoading();

        HttpParam param = new HttpParam();
        param.put("groupName", etInput.getText().toString());
        RxManager.http(RetrofitUtils.getApi().addUserGroup(param), (HttpModel model) -> {
            // Loading is hidden for every response, while a failed one leaves the dialog open with
            // the typed name.
            baseActivity.hideLoading();
            if (model.success()) {
                dismiss();
                ToastUtils.show("添加成功");
            }
        });
    }


    @Override
    public void dismiss() {
        // The keyboard is hidden before the window goes away.
        AppUtils.hideSoftInput(etInput);
        super.dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_channel;
    }


}
