package com.rallerel.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.base.BaseActivity;
import com.rallerel.model.PrivacyInfoModel;
import com.rallerel.model.SettingModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.widgets.SettingRowView;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.StrUtils;
import com.rallerel.zhengying.R;

import java.util.List;

public class SettingSecretActivity extends BaseActivity {
    @BindView(R.id.v4)
    SettingRowView v4;
    @BindView(R.id.v7)
    SettingRowView v7;
    /**
     * Holds the last fetched privacy info; only the fetch callback reads it.
     */
    private PrivacyInfoModel privacyInfoModel;

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_setting_secret;
    }


    @Override
    protected void initView() {
        HttpParam param = new HttpParam();
        RxManager.http(RetrofitUtils.getApi().getPrivacyInfo(param), false, model -> {
            if (model.success()) {
                privacyInfoModel = model.dataToObject(PrivacyInfoModel.class);
                // commentMe maps 0 to position 0, 1 to position 1, and any other value, for
                // example 5, to position 2.
                if (privacyInfoModel.commentMe == 0) {//所有人
                    v4.setRightLabel("所有人", 0);
                } else if (privacyInfoModel.commentMe == 1) {//我关注的人
                    v4.setRightLabel("我关注的人", 1);
                } else {//我的粉丝
                    v4.setRightLabel("我的粉丝", 2);
                }
                // letter has only two states: 0 gives position 0 and any other value gives
                // position 1.
                if (privacyInfoModel.letter == 0) {//所有人
                    v7.setRightLabel("所有人", 0);
                } else {//我关注的人
                    v7.setRightLabel("我关注的人", 1);
                }
            }
        });
    }

    /**
     * If the server rejects the change, the rows are reloaded from the server.
     */
    private void updatePrivacyInfo(String field, String value) {
        HttpParam updateparam = new HttpParam();
        updateparam.put(field, value);
        RxManager.http(RetrofitUtils.getApi().updatePrivacyInfo(updateparam), false, model -> {
            // A success needs no action because the row already shows the chosen value.
            if (model.success()) {

            } else {
                initView();
            }
        });
    }

    @OnClick({R.id.v4, R.id.v7})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v4:
                // Request code 1 later selects the commentMe field in onActivityResult.
                startSettingActivity(v4, StrUtils.getSecretList(), "哪些人可以评论我的内容", 1);

                break;

            case R.id.v7:
                // Request code 4 later selects the letter field in onActivityResult.
                startSettingActivity(v7, StrUtils.getSetConList(), "我可以收到哪些人的私信", 4);
                break;
        }
    }

    private void startSettingActivity(SettingRowView view, List<SettingModel> datas, String title, int requestCode) {
        currentView = view;
        startActivityForResult(SettingTypeActivity.getIntent(activity, "隐私设置", datas, view.getSelectPosition(), title),
                requestCode);
    }

    private SettingRowView currentView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // currentView is null after the activity is recreated, so the request code picks the
            // row: 4 means v7 and anything else v4.
            if (currentView == null) {
                currentView = requestCode == 4 ? v7 : v4;
            }
            // Assumes the result Intent is present on RESULT_OK; a missing position extra falls
            // back to 0.
            currentView.setRightLabel(data.getStringExtra("text"), data.getIntExtra("position", 0));
            if (requestCode == 1) {
                // Position 0 sends "0", 1 sends "1", and any other position, for example 3, sends
                // "2".
                int position = data.getIntExtra("position", 0);
                if (position == 0) {
                    updatePrivacyInfo("commentMe", "0");
                } else if (position == 1) {
                    updatePrivacyInfo("commentMe", "1");
                } else {
                    updatePrivacyInfo("commentMe", "2");
                }
            }
            // Any position other than 0 sends "1", so position 2 would also be stored as "1".
            if (requestCode == 4) {
                int position = data.getIntExtra("position", 0);
                if (position == 0) {
                    updatePrivacyInfo("letter", "0");
                } else {
                    updatePrivacyInfo("letter", "1");
                }
            }
        }
    }

}
