/*
 * Asks the user to confirm account deletion, then sends the request. On success the screen
 * switches to a done state and the rest of the app is notified through EventBus before the local
 * session is logged out. The button's text, "确定" or not, is the only record of which state the
 * screen is in.
 */
package com.rallerel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.rallerel.base.BaseActivity;
import com.rallerel.event.LogoutAccountEvent;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.dialog.TipDialog;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.SpanBuilder;
import com.rallerel.zhengying.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 注销账号
 */
public class LogoutAccountActivity extends BaseActivity {

    @BindView(R.id.tvAgree)
    TextView tvAgree;
    @BindView(R.id.tvLogoutStatus)
    TextView tvLogoutStatus;

    @BindView(R.id.btCommit)
    Button btCommit;

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_logout_account;
    }

    @Override
    protected void initView() {
        // Only the "《重要提示》" part of the agreement text is red and clickable, and it opens
        // LogoutAccountTipActivity.
        new SpanBuilder(getString(R.string.logout_account_agreement))
                .setTarget("《重要提示》")
                .setTextColor(SpanBuilder.HIGH_LIGHT_COLOR_RED)
                .setClickable(v -> startActivity(LogoutAccountTipActivity.class))
                .build(tvAgree);
    }

    public void click(View view) {
        // After a successful deletion the button reads "确定", so a second press just closes the
        // screen.
        if ("确定".equals(btCommit.getText())) {
            finish();
        } else {
            new TipDialog(activity)
                    .setContent("是否确认注销账号？")
                    .setOnSelectListener(sure -> {
                        if (sure) {
                            httpLogoutAccount();
                        }
                    })
                    .show();
        }
    }

    private void httpLogoutAccount() {
        HttpParam param=new HttpParam();
        // On failure nothing changes, so the user can try again; on success the LogoutAccountEvent
        // is posted before AppUtils.logout() runs.
        RxManager.http(RetrofitUtils.getApi().logoutAccout(param), model -> {
            if(model.success()){
                btCommit.setText("确定");
                tvLogoutStatus.setVisibility(View.VISIBLE);
                tvAgree.setVisibility(View.GONE);
                EventBus.getDefault().post(new LogoutAccountEvent());
                AppUtils.logout();
            }
        });
    }

}
