/*
 * Main settings screen that routes each row click to a sub-settings screen and manages the local
 * cache. The logout row is shown only when logged in, and the cache row's right label shows the
 * current cache size. Clicking the cache row clears the cache, shows a toast, then reloads the
 * size label. logout asks for confirmation and, when confirmed, logs out and finishes with a
 * delay; a LogoutAccountEvent received through onEvent also finishes the screen.
 */
package com.rallerel.ui.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.base.BaseActivity;
import com.rallerel.event.LogoutAccountEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.ui.dialog.TipDialog;
import com.rallerel.ui.widgets.SettingRowView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.DataCleanManager;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.vCache)
    SettingRowView vCache;
    @BindView(R.id.vLogout)
    View vLogout;

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_setting;
    }

    @Override
    protected void initView() {
        // Visibility is decided once at creation and is not updated if login state later changes
        // while this screen is open.
        vLogout.setVisibility(AppUtils.isLogin() ? View.VISIBLE : View.GONE);
        loadCacheData();
    }

    private void loadCacheData() {
        try {
            // Any exception while measuring the cache is printed and the label is left as it was.
            vCache.setRightLabel(DataCleanManager.getTotalCacheSize(activity), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.vAbout, R.id.vCache, R.id.vFeedback, R.id.vTongyong, R.id.vYinsi, R.id.vPingbi,
            R.id.vTuisong, R.id.vZhanghao})
    public void onViewClicked(View view) {
        // Stays null for the cache row, so that case runs its own work and no activity is started
        // below.
        Class clazz = null;
        switch (view.getId()) {
            case R.id.vTuisong:
                clazz = SettingPushActivity.class;
                break;

            case R.id.vYinsi:
                clazz = SettingSecretActivity.class;
                break;

            case R.id.vAbout:
                clazz = AboutActivity.class;
                break;

            case R.id.vPingbi:
                clazz = SettingShieldActivity.class;
                break;

            case R.id.vFeedback:
                clazz = FeedbackActivity.class;
                break;

            case R.id.vTongyong:
                clazz = SettingCommonActivity.class;
                break;
            case R.id.vZhanghao:
                clazz = SettingAccountActivity.class;
                break;

            case R.id.vCache:
                DataCleanManager.clearAllCache(activity);
                ToastUtils.show("缓存已清空");
                // Re-reads the size after clearing so the label shows what is left rather than the
                // old total.
                loadCacheData();
                break;
        }

        if (clazz != null) {
            startActivity(clazz);
        }
    }

    public void logout(View view) {
        new TipDialog(activity)
                .setContent("确认退出登录")
                .setOnSelectListener(sure -> {
                    if (sure) {
                        AppUtils.logout();
                        finishDelay();
                    }
                }).show();
    }

    @Override
    public void onEvent(RxIEvent event) {
        // The base handling runs before the logout check, so other events keep their inherited
        // behaviour.
        super.onEvent(event);
        if (event instanceof LogoutAccountEvent) {
            finish();
        }
    }
}
