/*
 * Message settings screen with three rows. A switch row sends the follow-message choice to the
 * server and stores it in the saved user only when the call succeeds. One row opens a selection
 * screen for a result, and the other opens the chat record screen. The selection screen returns a
 * text and a position, which onActivityResult writes onto the row that launched it; that row is
 * tracked in currentView.
 */
package com.rallerel.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.base.BaseActivity;
import com.rallerel.model.SettingModel;
import com.rallerel.model.UserModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.widgets.SettingRowView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.StrUtils;
import com.rallerel.zhengying.R;

import java.util.List;

public class MessageSettingActivity extends BaseActivity {

    @BindView(R.id.v2)
    SettingRowView vFollowSet;
    private SettingRowView currentView;

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_message_setting;
    }

    @Override
    protected void initView() {
        // The switch starts from the unFollowMsg flag of the locally saved user.
        vFollowSet.setChecked(AppUtils.getUser().unFollowMsg);
        vFollowSet.setOnCheckedChangeListener((buttonView, isChecked) -> {
            HttpParam param = new HttpParam();
            param.put("isReceive", isChecked);
            // The switch keeps its new state whatever the response; only the saved user copy
            // depends on success.
            RxManager.http(RetrofitUtils.getApi().updateUnFollowMsg(param), model -> {
                if (model.success()) {
                    UserModel user = AppUtils.getUser();
                    user.unFollowMsg = isChecked;
                    AppUtils.saveUserModel(user);
                }
            });
        });
    }

    @OnClick({R.id.v1, R.id.v3})
    public void onViewClicked(View view) {
        // The cast runs for both ids, so each of the two click targets must be a SettingRowView in
        // the layout.
        SettingRowView v = (SettingRowView) view;
        switch (view.getId()) {
            case R.id.v1:
                // The label "消息" becomes the title "消息设置", and the request code is 1.
                startSettingActivity(v, StrUtils.getRemindList(), "消息", 1);
                break;
            case R.id.v3:
                startActivity(ChatRecordManageActivity.class);
                break;
        }
    }

    private void startSettingActivity(SettingRowView view, List<SettingModel> list, String label, boolean showTopLabel, int requestCode, String btText) {
        currentView = view;
        // The row's current selection is passed so the selection screen can mark it. The top text
        // is filled in only when showTopLabel is true; otherwise it is an empty string.
        startActivityForResult(SettingTypeActivity.getIntent(activity, label + "设置", list, view.getSelectPosition(), showTopLabel ? String.format("我将收到这些人的%s通知", label) : "", btText), requestCode);
    }

    private void startSettingActivity(SettingRowView view, List<SettingModel> list, String label, int requestCode) {
        // This shorter form always passes no top label and a null button text.
        startSettingActivity(view, list, label, false, requestCode, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // currentView is empty when no row was tapped in this instance, for example after the
            // activity is recreated. It then falls back to the v1 row, the only row that starts
            // the selection screen.
            if (currentView == null) {
                currentView = findViewById(R.id.v1);
            }
            // The request code is not checked, and a missing "position" extra is read as 0.
            currentView.setLeftLabel(data.getStringExtra("text"), data.getIntExtra("position", 0));
        }
    }
}
