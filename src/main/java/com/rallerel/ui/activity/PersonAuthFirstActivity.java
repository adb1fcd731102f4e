/*
 * Runs the first step of the personal identity check. It takes a name, a card number and two ID
 * photos, then checks them in order: the text fields first, then the portrait photo, then the
 * emblem photo. When all pass, it compresses both photos one after the other and opens the second
 * step. Each photo view gets its own request code, and every activity result is passed to both
 * views.
 */
package com.rallerel.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.rallerel.base.BaseActivity;
import com.rallerel.inter.MyOnCompressListener;
import com.rallerel.ui.widgets.ImageSelectView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import java.io.File;

public class PersonAuthFirstActivity extends BaseActivity {
    @BindView(R.id.evName)
    EditText etName;
    @BindView(R.id.etCardNo)
    EditText etCardNo;
    @BindView(R.id.vImageSelect1)
    ImageSelectView vImageSelect1;
    @BindView(R.id.vImageSelect2)
    ImageSelectView vImageSelect2;
    @Override
    protected int getLayoutViewId() {
        return R.layout.act_person_auth_first;
    }

    @Override
    protected void initView() {
        // Gives each picker a different request code, so a result passed to both views in
        // onActivityResult can be matched to the picker that asked for it.
        vImageSelect1.setRequestCode(1);
        vImageSelect2.setRequestCode(2);
    }

    public void submit(View view){
        if(AppUtils.isInputValid(etName,etCardNo)){
            // Only the first failing check shows its toast; the checks after it are skipped.
            if(TextUtils.isEmpty(vImageSelect1.getImagePath())){
                ToastUtils.show("请选择身份证头像照片");
            }else if(TextUtils.isEmpty(vImageSelect2.getImagePath())){
                ToastUtils.show("请选择身份证国徽照片");
            }else{
                showLoading();
                // The second compression starts only inside the first one's success callback, so
                // both files exist before submit runs. A failure at either step hides the loading
                // indicator and shows the error toast.
                vImageSelect1.compress(new MyOnCompressListener() {
                    @Override
                    public void onSuccess(final File file1) {
                        vImageSelect2.compress(new MyOnCompressListener() {
                            @Override
                            public void onSuccess(File file2) {
                                submit(file1.getAbsolutePath(),file2.getAbsolutePath());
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
    }

    /**
     * Gets the absolute paths of the two compressed files and opens the second step.
     */
    private void submit(String path1, String path2) {
        startActivity(PersonAuthSecActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        vImageSelect1.onActivityResult(requestCode,resultCode,data);
        vImageSelect2.onActivityResult(requestCode,resultCode,data);
    }
}
