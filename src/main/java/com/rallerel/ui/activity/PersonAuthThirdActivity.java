/*
 * Runs the third step of the personal check. Domain and job are chosen on a separate
 * type-selection screen that is opened with request codes 1011 and 1012. The reply is shown as the
 * view's text, and its id is kept as the view's tag. Request code 188 goes to the photo view.
 * Submit checks the fields and the proof photo, compresses the photo and opens the completion
 * screen.
 */
package com.rallerel.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.base.BaseActivity;
import com.rallerel.inter.MyOnCompressListener;
import com.rallerel.ui.widgets.ImageSelectView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.LogUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import java.io.File;

public class PersonAuthThirdActivity extends BaseActivity {
    @BindView(R.id.evName)
    EditText etName;
    @BindView(R.id.tvDomin)
    TextView tvDomin;
    @BindView(R.id.tvJob)
    TextView tvJob;
    @BindView(R.id.etDomain)
    EditText etDomain;
    @BindView(R.id.etJob)
    EditText etJob;
    @BindView(R.id.etExtra)
    EditText etExtra;
    @BindView(R.id.vImageSelect)
    ImageSelectView vImageSelect;
    @Override
    protected int getLayoutViewId() {
        return R.layout.act_person_auth_third;
    }

    @Override
    protected void initView() {

    }

    public void submit(View view){
        // Checks the name, the domain and job text views, and the extra field; etDomain and etJob
        // are not part of this check.
        if(AppUtils.isInputValid(etName,tvDomin,tvJob,etExtra)){
            if(TextUtils.isEmpty(vImageSelect.getImagePath())){
                ToastUtils.show("请上传证明材料");
            }else{
                showLoading();
                // Only a successful compression opens the completion screen. On error, loading is
                // hidden and the error toast is shown.
                vImageSelect.compress(new MyOnCompressListener() {
                    @Override
                    public void onSuccess(File file1) {
                        startActivity(AuthCompleteActivity.class);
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

    @OnClick({R.id.tvDomin,R.id.tvJob})
    public void click(View view){
        switch (view.getId()){
            case R.id.tvDomin:
                // Sends the id already chosen (the tag), or null if nothing is chosen yet. The
                // selection screen gets request code 1011 for domain and 1012 for job.
                TypeSelectActivity.startActivity(activity,1011,tvDomin.getTag()!=null?tvDomin.getTag().toString():null);
                break;
            case R.id.tvJob:
                TypeSelectActivity.startActivity(activity,1012,tvJob.getTag()!=null?tvJob.getTag().toString():null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored. On OK, request code 188 goes to the photo view,
        // and any other code is read as a "result" extra.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode==188){
                vImageSelect.onActivityResult(requestCode,resultCode,data);
            }else{
                // result is "id#label"
                String result = data.getStringExtra("result");
                LogUtils.e(result);
                if(requestCode==1011){
                    // For the result "7#Finance", the view shows "Finance" and its tag becomes
                    // "7". That tag is sent back the next time the selection screen opens.
                    tvDomin.setText(result.split("#")[1]);
                    tvDomin.setTag(result.split("#")[0]);
                }else if(requestCode==1012){
                    tvJob.setText(result.split("#")[1]);
                    tvJob.setTag(result.split("#")[0]);
                }
            }
        }
    }
}
