/*
 * Lets a user write a request to join a group. The group id travels in the "id" extra and is sent
 * with the typed text when the title's right-hand action is tapped.
 */
package com.rallerel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.rallerel.base.BaseActivity;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

public class GroupApplyActivity extends BaseActivity {
    @BindView(R.id.etInput)
    EditText etInput;

    /**
     * The group id is put under "id", which is the only place submit reads it from.
     */
    public static void startActivity(Context mContext,String groupId) {
        Intent intent = new Intent(mContext, GroupApplyActivity.class);
        intent.putExtra("id",groupId);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_group_apply;
    }

    @Override
    protected void initView() {
        // Focus, the soft keyboard and a cursor at the end of any existing text are applied 300 ms
        // after setup rather than at once.
        new Handler().postDelayed(() -> {
            etInput.requestFocus();
            AppUtils.showSoftInput(etInput);
            etInput.setSelection(getValue(etInput).length());
        }, 300);
        titleView.setRightTextClickListener(v -> submit());
    }

    private void submit() {
        // Blank input only shows a prompt and sends nothing.
        if (TextUtils.isEmpty(getValue(etInput))) {
            ToastUtils.show("请输入申请描述");
        } else {
            HttpParam param = new HttpParam();
            param.put("groupId", getIntent().getStringExtra("id"));
            param.put("content", getValue(etInput));
            showLoading();
            // The loading indicator is hidden whatever the outcome. Only a success shows the
            // confirmation and closes the screen; a failure leaves the text in place.
            RxManager.http(RetrofitUtils.getApi().applyJoinGroup(param), model -> {
                hideLoading();
                if (model.success()) {
                    ToastUtils.show("申请已提交");
                    finishDelay();
                }
            });
        }
    }
}
