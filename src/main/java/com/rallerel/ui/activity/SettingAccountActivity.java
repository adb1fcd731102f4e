/*
 * Account settings screen that shows and changes third-party login bindings for WeChat, QQ and
 * Weibo, and links to phone, password and account-cancellation screens. Each platform has a toggle
 * plus a boolean flag holding its last known bound state. The toggle listeners compare the two, so
 * changes made in code neither start a login nor open the unbind dialog. Binding starts
 * ShareUtils.login, whose result comes back through call(), which sets the flag and sends
 * bindThridUser. Unbinding asks for confirmation, then clears the flag, sends unbindThridUser and
 * deletes the Umeng authorization. Failed requests restore the previous state through setBound.
 * The type codes are 1 for WeChat, 2 for QQ and 3 for Weibo.
 */
package com.rallerel.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.base.BaseActivity;
import com.rallerel.event.LogoutAccountEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.inter.OnAuthListener;
import com.rallerel.model.AuthModel;
import com.rallerel.model.ThirdBindInfoModel;
import com.rallerel.model.UserModel;
import com.rallerel.retrofit.HttpUtils;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.dialog.TipDialog;
import com.rallerel.ui.widgets.SettingRowView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.utils.ShareUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class SettingAccountActivity extends BaseActivity implements OnAuthListener {

    @BindView(R.id.tvVX)
    SettingRowView tvVX;
    /**
     * Each flag is true while its platform is known to be bound, and it is read by that toggle's
     * listener to tell user taps from state restored in code.
     */
    private boolean tvWXfaul;
    private boolean tvQQfaul;
    private boolean tvWBfaul;
    @BindView(R.id.tvWB)
    SettingRowView tvWB;
    @BindView(R.id.tvQQ)
    SettingRowView tvQQ;
    @BindView(R.id.vPhone)
    SettingRowView vPhone;
    @BindView(R.id.vPassword)
    SettingRowView vPassword;

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_setting_account;
    }

    @Override
    protected void initView() {
        HttpParam param = new HttpParam();
        // Loads the current bindings once when the view is created. Each flag is set before its
        // toggle, so a listener firing on that change sees matching state and does nothing.
        RxManager.http(RetrofitUtils.getApi().getThirdBindInfo(param), httpModel -> {
            if (httpModel.success()) {
                ThirdBindInfoModel thirdBindInfoModel = httpModel.dataToObject(ThirdBindInfoModel.class);
                // A value of 1 means bound; any other value is treated as unbound.
                if (thirdBindInfoModel.getWbBind() == 1) {
                    tvWBfaul = true;
                    tvWB.setChecked(true);
                }else {
                    tvWBfaul = false;
                    tvWB.setChecked(false);
                }
                if (thirdBindInfoModel.getQqBind() == 1) {
                    tvQQfaul = true;
                    tvQQ.setChecked(true);
                }else {
                    tvQQfaul = false;
                    tvQQ.setChecked(false);
                }
                if (thirdBindInfoModel.getWxBind() == 1) {
                    tvWXfaul = true;
                    tvVX.setChecked(true);
                }else {
                    tvWXfaul = false;
                    tvVX.setChecked(false);
                }
            }
        });
        tvWB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked with the flag false is a bind request. Checked with the flag true is a
                // restore made in code and is ignored.
                if (isChecked) {
                    if (!tvWBfaul) {
                        ShareUtils.login(activity, SHARE_MEDIA.SINA, SettingAccountActivity.this);
                    }
                } else if (tvWBfaul) {
                    new TipDialog(activity).setTipCancelable(false)
                            .setButtonText("取消", "确定")
                            .setContent("解除绑定后您将无法使用“微\n博”登录“政英”")
                            .setOnSelectListener(sure -> {
                                if (sure) {
                                    tvWBfaul = false;
                                    unbindThridUser(3);
                                    umengDeleteOauth(activity, SHARE_MEDIA.SINA);
                                } else {
                                    // The flag is set to true before re-checking, so the listener
                                    // sees a restore and does not start a login.
                                    tvWBfaul = true;
                                    tvWB.setChecked(true);
                                }
                            }).show();
                }
            }
        });
        tvQQ.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!tvQQfaul) {
                        ShareUtils.login(activity, SHARE_MEDIA.QQ, SettingAccountActivity.this);
                    }
                } else if (tvQQfaul) {
                    new TipDialog(activity).setTipCancelable(false)
                            .setButtonText("取消", "确定")
                            .setContent("解除绑定后您将无法使用“Q\nQ”登录“政英”")
                            .setOnSelectListener(sure -> {
                                // Confirming clears the flag first; if unbindThridUser then fails,
                                // it restores both the flag and the toggle through setBound.
                                if (sure) {
                                    tvQQfaul = false;
                                    umengDeleteOauth(activity, SHARE_MEDIA.QQ);
                                    unbindThridUser(2);
                                } else {
                                    tvQQfaul = true;
                                    tvQQ.setChecked(true);
                                }
                            }).show();
                }
            }
        });
        tvVX.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!tvWXfaul) {
                        ShareUtils.login(activity, SHARE_MEDIA.WEIXIN, SettingAccountActivity.this);
                    }
                } else if (tvWXfaul) {
                    new TipDialog(activity).setTipCancelable(false)
                            .setButtonText("取消", "确定")
                            .setContent("解除绑定后您将无法使用“微\n信”登录“政英”")
                            .setOnSelectListener(sure -> {
                                if (sure) {
                                    tvWXfaul = false;
                                    unbindThridUser(1);
                                    umengDeleteOauth(activity, SHARE_MEDIA.WEIXIN);
                                } else {
                                    tvWXfaul = true;
                                    tvVX.setChecked(true);
                                }
                            }).show();
                }
            }
        });
    }

    /**
     * Fetches the platform's user info with authorization forced first. A completed result is
     * ignored, while an error or cancel unchecks the toggle of the platform passed in.
     */
    public void shareLoginUmeng(Activity activity, SHARE_MEDIA share_media_type) {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI mShareAPI = UMShareAPI.get(activity);
        mShareAPI.setShareConfig(config);
        mShareAPI.getPlatformInfo(activity, share_media_type, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // The branch uses the captured share_media_type rather than the callback's own
                // platform argument.
                if (share_media_type.equals(SHARE_MEDIA.QQ)) {
                    tvQQ.setChecked(false);
                } else if (share_media_type.equals(SHARE_MEDIA.WEIXIN)) {
                    tvVX.setChecked(false);
                } else if (share_media_type.equals(SHARE_MEDIA.SINA)) {
                    tvWB.setChecked(false);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (share_media_type.equals(SHARE_MEDIA.QQ)) {
                    tvQQ.setChecked(false);
                } else if (share_media_type.equals(SHARE_MEDIA.WEIXIN)) {
                    tvVX.setChecked(false);
                } else if (share_media_type.equals(SHARE_MEDIA.SINA)) {
                    tvWB.setChecked(false);
                }
            }
        });
    }

    /**
     * Removes the Umeng-side authorization for a platform and shows a toast for each callback. It
     * does not touch server bindings or this screen's flags.
     */
    public static void umengDeleteOauth(Activity activity, SHARE_MEDIA share_media_type) {
        UMShareAPI.get(activity).deleteOauth(activity, share_media_type, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.e("onStart", "onStart: ");
                ToastUtils.show("开始授权");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                ToastUtils.show("取消授权成功");
                Log.e("onComplete", "onComplete: ");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                ToastUtils.show("授权出错");
                Log.e("onError", "onError: ");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastUtils.show("取消授权");
                Log.e("onCancel", "onCancel: ");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Umeng SDK so that it can finish authorizations it started
        // through another activity.
        UMShareAPI.get(this). onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so a number changed in UpdatePhoneActivity appears on return.
        vPhone.setRightLabel(AppUtils.getUser().mobile,0);
    }

    @OnClick({R.id.vLogoutAccout, R.id.vPhone, R.id.vPassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vLogoutAccout:
                startActivity(LogoutAccountActivity.class);
                break;
            case R.id.vPhone:
                // The change only proceeds after the user confirms in a dialog that shows the
                // current number.
                new TipDialog(activity).setContent(String.format("您要修改目前绑定的手机号：%s吗？", AppUtils.getUser().mobile)).setOnSelectListener(sure -> {
                    if (sure)
                        startActivity(UpdatePhoneActivity.class);
                }).show();
                break;
            case R.id.vPassword:
                // The password row reuses UpdatePhoneActivity, built by its getIntent with
                // argument 3.
                startActivity(UpdatePhoneActivity.getIntent(activity, 3));
                break;
        }
    }

    /**
     * By the time this runs, the local flag and toggle are already updated; a failed response
     * restores them to bound.
     */
    public void unbindThridUser(int type) {
        HttpParam param = new HttpParam();
        param.put("type", type);
        RxManager.http(RetrofitUtils.getApi().unbindThridUser(param), httpModel -> {
            // On success the state already applied before the request is kept.
            if (httpModel.success()) {

            } else {
                setBound(type, true);
            }
        });
    }

    /**
     * Sets the flag before the toggle so that the listener sees matching state and treats the
     * change as made in code. A type other than 1, 2 or 3 changes nothing.
     */
    private void setBound(int type, boolean bound) {
        if (type == 1) {
            tvWXfaul = bound;
            tvVX.setChecked(bound);
        } else if (type == 2) {
            tvQQfaul = bound;
            tvQQ.setChecked(bound);
        } else if (type == 3) {
            tvWBfaul = bound;
            tvWB.setChecked(bound);
        }
    }

    public void bindThridUser(int type, String uid) {
        UserModel user = AppUtils.getUser();
        String token = PreferenceUtils.getString(activity, "user_token");
        // The request is only sent when a user, an IM password and a stored token all exist.
        // call() marks the platform bound first; a missing value or a failed request reverts it.
        if (user != null && !TextUtils.isEmpty(user.imPassword) && !TextUtils.isEmpty(token)) {
            // Sends the platform uid from the authorization together with the type and the user's
            // id. On success the bound state that call() already set is kept.
            HttpUtils.bindThirdPlatform(uid, type, String.valueOf(user.id), httpModel -> {
                if (httpModel.success()) {

                } else {
                    setBound(type, false);
                }
            });
        } else {
            setBound(type, false);
        }
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        // Closes this screen once the account has been logged out or cancelled elsewhere.
        if (event instanceof LogoutAccountEvent) {
            finish();
        }
    }

    @Override
    public void call(SHARE_MEDIA platform, AuthModel model) {
        // A null model means the login produced no authorization. The toggle is unchecked while
        // the flag stays false, so the listener ignores the change.
        if (model == null) {
            if (platform.equals(SHARE_MEDIA.QQ)) {
                tvQQ.setChecked(false);
            } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                tvVX.setChecked(false);
            } else if (platform.equals(SHARE_MEDIA.SINA)) {
                tvWB.setChecked(false);
            }
        } else {
            // The toggle is already checked by the user, so only the flag is set, which keeps the
            // listener quiet before bindThridUser confirms or reverts.
            if (platform.equals(SHARE_MEDIA.QQ)) {
                tvQQfaul=true;
                bindThridUser(2, model.uid);
            } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                tvWXfaul=true;
                bindThridUser(1, model.uid);
            } else if (platform.equals(SHARE_MEDIA.SINA)) {
                tvWBfaul=true;
                bindThridUser(3, model.uid);
            }
        }
    }
}
