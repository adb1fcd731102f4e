/*
 * General settings screen with two toggle rows and a font size row. Clicking the font size row
 * opens SettingTypeActivity with the font size list and the row's current position, and remembers
 * the row in currentView. onActivityResult writes the returned text and position onto that
 * remembered row.
 */
package com.rallerel.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.base.BaseActivity;
import com.rallerel.model.SettingModel;
import com.rallerel.ui.widgets.SettingRowView;
import com.rallerel.utils.StrUtils;
import com.rallerel.zhengying.R;

import java.util.List;

public class SettingCommonActivity extends BaseActivity {
    @BindView(R.id.vChatVoice)
    SettingRowView vChatVoice;
    @BindView(R.id.vChatVibrate)
    SettingRowView vChatVibrate;

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_setting_common;
    }

    @Override
    protected void initView() {
        vChatVoice.setChecked("is_chat_voice", true);
        vChatVibrate.setChecked("is_chat_vibrate", true);
    }

    @OnClick({R.id.v1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v1:
                startSettingActivity(v1, StrUtils.getFontSizeList(), "字号设置", 1);
                break;

        }
    }

    private void startSettingActivity(SettingRowView view, List<SettingModel> datas, String title, int requestCode) {
        // Remembered so onActivityResult knows which row to update with the chosen value.
        currentView = view;
        startActivityForResult(SettingTypeActivity.getIntent(activity, "通用设置", datas, view.getSelectPosition(), title),
                requestCode);
    }

    private SettingRowView currentView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // currentView is a plain field, so it is null after the activity is recreated; request
            // code 1 then maps back to the font size row.
            if (currentView == null && requestCode == 1) {
                currentView = v1;
            }
            // Assumes a non-null result Intent on RESULT_OK; a missing position extra falls back
            // to 0.
            currentView.setRightLabel(data.getStringExtra("text"), data.getIntExtra("position", 0));
        }
    }

    @BindView(R.id.v1)
    SettingRowView v1;
}
