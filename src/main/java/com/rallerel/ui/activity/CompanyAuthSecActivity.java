/*
 * Lets the user pick three images with three ImageSelectView widgets and, on submit, checks that
 * each one is chosen before compressing them. The compressions run one after another, and the
 * three resulting file paths go to submit(String, String, String). Each widget has its own request
 * code, and onActivityResult passes every picker result to all three widgets. Tapping the
 * apply-info text opens the web page through both a clickable span and a bound click handler.
 */
package com.rallerel.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.base.BaseActivity;
import com.rallerel.inter.MyOnCompressListener;
import com.rallerel.ui.widgets.ImageSelectView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.SpannableUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import java.io.File;

@Deprecated
public class CompanyAuthSecActivity extends BaseActivity {

    @BindView(R.id.vImageSelect1)
    ImageSelectView vImageSelect1;
    @BindView(R.id.vImageSelect2)
    ImageSelectView vImageSelect2;
    @BindView(R.id.vImageSelect3)
    ImageSelectView vImageSelect3;
    @BindView(R.id.vApplyInfo)
    TextView vApplyInfo;

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_company_auth_sec;
    }

    @Override
    protected void initView() {
        // Each widget gets a different request code, and onActivityResult below passes that code
        // to all three widgets along with the result.
        vImageSelect1.setRequestCode(1);
        vImageSelect2.setRequestCode(2);
        vImageSelect3.setRequestCode(3);
        // The span makes part of vApplyInfo clickable. The whole view is also bound to
        // vApplyInfoClick, which opens the same page.
        SpannableUtils.setGonghanSpan(vApplyInfo, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppUtils.startTestWeb(activity);
            }
        });
    }

    @OnClick(R.id.vApplyInfo)
    public void vApplyInfoClick() {
        AppUtils.startTestWeb(activity);
    }


    /**
     * The images are checked in order 1, 2, 3. The first empty path shows its own toast and stops,
     * so nothing is compressed until all three are chosen.
     */
    public void submit(View view){
        if (TextUtils.isEmpty(vImageSelect1.getImagePath())){
            ToastUtils.show("请选择组织执照");
        } else if (TextUtils.isEmpty(vImageSelect2.getImagePath())){
            ToastUtils.show("请选择认证申请公函");
        } else if (TextUtils.isEmpty(vImageSelect3.getImagePath())){
            ToastUtils.show("请选择其他资质");
        } else {
            showLoading();
            // The compressions are nested, so each starts only after the previous one succeeds.
            // The first error hides the loading indicator, shows the HTTP error toast, and skips
            // the rest. Only the error branches hide loading here.
            vImageSelect1.compress(new MyOnCompressListener() {
                @Override
                public void onSuccess(final File file1) {
                    vImageSelect2.compress(new MyOnCompressListener() {
                        @Override
                        public void onSuccess(final File file2) {
                            vImageSelect3.compress(new MyOnCompressListener() {
                                @Override
                                public void onSuccess(File file3) {
                                    // file1 and file2 are final so that these inner listeners can
                                    // capture them. All three paths come together only in this
                                    // innermost callback.
                                    submit(file1.getAbsolutePath(), file2.getAbsolutePath(), file3.getAbsolutePath());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    hideLoading();
                                    ToastUtils.showHttpError();
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
                            ToastUtils.showHttpError();
                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    ToastUtils.showHttpError();
                }
            });
        }
    }

    public void submit(String path1, String path2, String path3){

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to all three widgets; the request codes set in initView are what tell
        // them apart.
        vImageSelect1.onActivityResult(requestCode, resultCode, data);
        vImageSelect2.onActivityResult(requestCode, resultCode, data);
        vImageSelect3.onActivityResult(requestCode, resultCode, data);
    }
}
