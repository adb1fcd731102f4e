/*
 * Shared base for login screens. It links the user agreement and privacy policy in tvBottom to web
 * pages, and runs third-party login through QQ, WeChat or Sina. A tap on a platform icon logs an
 * analytics event and asks for confirmation in a TipDialog, then calls ShareUtils.login with this
 * activity as the OnAuthListener. call() maps the platform to a type code and sends the returned
 * uid to thridLogin. If the server returns no user or no token, the user goes to BindPhoneActivity
 * with the same auth model and type; otherwise AppUtils.emLogin takes over.
 */
package com.rallerel.ui.activity;

import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.base.BaseActivity;
import com.rallerel.constants.UMEvent;
import com.rallerel.inter.OnAuthListener;
import com.rallerel.model.AuthModel;
import com.rallerel.model.InitModel;
import com.rallerel.model.UserModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.dialog.TipDialog;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.ShareUtils;
import com.rallerel.utils.SpannableUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class BaseLoginActivity extends BaseActivity implements OnAuthListener {

    @BindView(R.id.tvBottom)
    TextView tvBottom;

    @Override
    protected void initView() {
        // The first span opens the user agreement and the second opens the privacy policy. Each
        // reads its URL from the init model when tapped and does nothing if that URL is empty.
        SpannableUtils.setLoginSpan(tvBottom, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                InitModel initModel = AppUtils.getInitMode();
                if (TextUtils.isEmpty(initModel.useappdocurl)) {
                    return;
                }
                startActivity(WebActivity.getIntent(activity, "用户协议", initModel.useappdocurl, true));
            }
        }, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                InitModel initModel = AppUtils.getInitMode();
                if (TextUtils.isEmpty(initModel.policydocurl)) {
                    return;
                }
                startActivity(WebActivity.getIntent(activity, "隐私政策", initModel.policydocurl, true));
            }
        });
    }

    @OnClick({R.id.vQQ, R.id.vWechat, R.id.vSina})
    public void bottomClick(View view) {
        // Builds the confirmation prompt: the app name in quotes, then the platform name inside
        // the second pair of quotes. For example, "微信" is added for a WeChat tap.
        StringBuffer content = new StringBuffer("“" + getResources().getString(R.string.app_yingzheng) + "”想要打开“");
        switch (view.getId()) {
            case R.id.vWechat:
                content.append("微信");
                UMEvent.event(UMEvent.E_003);
                break;
            case R.id.vQQ:
                content.append("QQ");
                UMEvent.event(UMEvent.E_004);
                break;
            case R.id.vSina:
                content.append("微博");
                UMEvent.event(UMEvent.E_005);
                break;
        }
        content.append("”");
        // The view id is checked again inside the callback, and login starts only after the user
        // confirms; cancelling does nothing.
        new TipDialog(activity).setContent(content.toString()).setOnSelectListener(sure -> {
            if (sure) {
                switch (view.getId()) {
                    case R.id.vWechat:
                        ShareUtils.login(activity, SHARE_MEDIA.WEIXIN, this);
                        break;
                    case R.id.vQQ:
                        ShareUtils.login(activity, SHARE_MEDIA.QQ, this);
                        break;
                    case R.id.vSina:
                        ShareUtils.login(activity, SHARE_MEDIA.SINA, this);
                        break;
                }
            }
        }).show();
    }

    @Override
    public void call(SHARE_MEDIA platform, AuthModel model) {
        // A null auth result is ignored, with no login attempt and no message.
        if (model != null) {
            if (platform.equals(SHARE_MEDIA.QQ)) {
                thirdPlatformLogin(model, 2);
            } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                thirdPlatformLogin(model, 1);
            } else if (platform.equals(SHARE_MEDIA.SINA)) {
                thirdPlatformLogin(model, 3);
            }
        }
    }

    /**
     * The type codes are 1 for WeChat, 2 for QQ and 3 for Sina, matching call(). Callers should
     * expect the loading indicator to be shown here.
     */
    protected void thirdPlatformLogin(AuthModel authModel, int type) {
        showLoading();
        HttpParam param = new HttpParam();
        param.put("token", authModel.uid);
        param.put("type", type);
        // hideLoading runs first on every response, so the indicator is cleared even when the
        // result is not a success, which shows no message.
        RxManager.http(RetrofitUtils.getApi().thridLogin(param), model -> {
            hideLoading();
            if (model.success()) {
                UserModel user = model.dataToObject("userInfo", UserModel.class);
                String token = model.dataToObject("token", String.class);
                // A missing user or an empty token sends the user to phone binding, which gets the
                // same authModel and type so it can link this platform account afterwards.
                if (user == null || TextUtils.isEmpty(token)) {
                    BindPhoneActivity.startActivity(activity, authModel, type);
                    return;
                }
                // emLogin needs the IM password; without it the user sees a "登录失败" toast.
                if (!TextUtils.isEmpty(user.imPassword)) {
                    AppUtils.emLogin((BaseActivity) activity, String.valueOf(user.id), user.imPassword, user, token);
                } else {
                    hideLoading();
                    ToastUtils.show("登录失败");
                }
            }
        });
    }
}
