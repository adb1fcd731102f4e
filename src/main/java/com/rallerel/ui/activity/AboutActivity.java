/*
 * Shows the app version and an agreement line whose two clickable spans open the user agreement
 * and the privacy policy in WebActivity. The URLs come from the stored init configuration.
 */
package com.rallerel.ui.activity;

import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rallerel.base.BaseActivity;
import com.rallerel.model.InitModel;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.SpannableUtils;
import com.rallerel.zhengying.R;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.imageView12)
    ImageView imageView12;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvAgree)
    TextView tvAgree;

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_about;
    }

    @Override
    protected void initView() {
        // Appends the suffix 版 to the version name, so "1.2.0" is shown as "1.2.0版".
        tvVersion.setText(AppUtils.getVersionName(activity) + "版");

        SpannableUtils.setAbountAgreeSpan(tvAgree, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The init model is read at click time rather than at setup, so the latest stored
                // URL is used; an empty URL makes the tap do nothing.
                InitModel initModel = AppUtils.getInitMode();
                if (!TextUtils.isEmpty(initModel.useappdocurl)) {
                    startActivity(WebActivity.getIntent(activity, "用户协议", initModel.useappdocurl, true));
                }
            }
        }, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                InitModel initModel = AppUtils.getInitMode();
                if (!TextUtils.isEmpty(initModel.policydocurl)) {
                    startActivity(WebActivity.getIntent(activity, "隐私政策", initModel.policydocurl, true));
                }
            }
        });
    }

}
