/*
 * Push settings screen whose toggles mirror privacy flags stored on the server. initView first
 * applies the locally saved no-disturb flag to Umeng's PushAgent and the toggle, then requests the
 * privacy info and sets the topic, IM, comment and no-disturb toggles and the new-fans label from
 * it. It then attaches change listeners that send each toggle's new state to the server as "1" or
 * "0". The no-disturb toggle also saves the local flag and updates PushAgent's quiet hours. The
 * new-fans row opens SettingTypeActivity, and onActivityResult sends the chosen position to the
 * server.
 */
package com.rallerel.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.base.BaseActivity;
import com.rallerel.model.PrivacyInfoModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.widgets.SettingRowView;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.utils.StrUtils;
import com.rallerel.zhengying.R;
import com.umeng.message.PushAgent;

public class SettingPushActivity extends BaseActivity {
    @BindView(R.id.vFan)
    SettingRowView vFan;
    @BindView(R.id.vNoDisturb)
    SettingRowView vNoDisturb;
    @BindView(R.id.tvTopic)
    SettingRowView tvTopic;
    @BindView(R.id.tvComment)
    SettingRowView tvComment;
    @BindView(R.id.tvIm)
    SettingRowView tvIm;
    /**
     * Holds the last fetched privacy info; it is only read inside the fetch callback.
     */
    private PrivacyInfoModel privacyInfoModel;

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_setting_push;
    }


    @Override
    protected void initView() {
        // Read from local preferences before the network call so quiet hours take effect even if
        // the request fails.
        boolean isNoDisturb = PreferenceUtils.getBoolean(activity, "umeng_push_no_disturb", false);
        udpateDisturbTime(isNoDisturb);
        vNoDisturb.setChecked(isNoDisturb);


        HttpParam param = new HttpParam();
        RxManager.http(RetrofitUtils.getApi().getPrivacyInfo(param), false, model -> {
            if (model.success()) {
                privacyInfoModel = model.dataToObject(PrivacyInfoModel.class);
                // Only the value 1 checks the row; 0 or any other value leaves it unchecked.
                if (privacyInfoModel.topic == 1) {
                    tvTopic.setChecked(true);
                } else {
                    tvTopic.setChecked(false);
                }
                if (privacyInfoModel.im == 1) {
                    tvIm.setChecked(true);
                } else {
                    tvIm.setChecked(false);
                }
                if (privacyInfoModel.comment == 1) {
                    tvComment.setChecked(true);
                } else {
                    tvComment.setChecked(false);
                }
                // The server value only sets the toggle here; the local preference and PushAgent
                // quiet hours are not changed by this branch.
                if (privacyInfoModel.pushSet == 1) {
                    vNoDisturb.setChecked(true);
                } else {
                    vNoDisturb.setChecked(false);
                }
                // Maps the server value to a label and row position: 0 gives position 0, 1 gives
                // position 1, and any other value, say 3, gives position 2.
                if (privacyInfoModel.newFans == 0) {//所有人
                    vFan.setRightLabel("所有人", 0);
                } else if (privacyInfoModel.newFans == 1) {//我关注的人
                    vFan.setRightLabel("我关注的人", 1);
                } else {//关闭
                    vFan.setRightLabel("关闭", 2);
                }
            }
        });

        // Each listener sends the single changed field, so one toggle never overwrites the others
        // on the server.
        tvTopic.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                updatePrivacyInfo("topic", "1");
            } else {
                updatePrivacyInfo("topic", "0");
            }
        });
        tvComment.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                updatePrivacyInfo("comment", "1");
            } else {
                updatePrivacyInfo("comment", "0");
            }
        });
        tvIm.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                updatePrivacyInfo("im", "1");
            } else {
                updatePrivacyInfo("im", "0");
            }
        });
        vNoDisturb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Saves the flag and applies quiet hours locally before telling the server, so the
            // device state does not wait on the network.
            PreferenceUtils.setBoolean(activity, "umeng_push_no_disturb", isChecked);
            udpateDisturbTime(isChecked);
            if (isChecked) {
                updatePrivacyInfo("pushSet", "1");
            } else {
                updatePrivacyInfo("pushSet", "0");
            }
        });
    }

    /**
     * Sends one field/value pair; the response is not acted on, so a failed update leaves the
     * toggle showing the new state.
     */
    private void updatePrivacyInfo(String field, String value) {
        HttpParam updateparam = new HttpParam();
        updateparam.put(field, value);
        RxManager.http(RetrofitUtils.getApi().updatePrivacyInfo(updateparam), false, model -> {
            if (model.success()) {

            } else {
            }
        });
    }

    /**
     * Umeng's setNoDisturbMode takes start hour, start minute, end hour and end minute, so
     * 23,0,6,0 mutes pushes from 23:00 to 06:00, and all zeros cancels the mode.
     */
    private void udpateDisturbTime(boolean isNoDisturb) {
        if (isNoDisturb) {
            //设置免打扰模式
            PushAgent.getInstance(this).setNoDisturbMode(23, 0, 6, 0);
        } else {
            //取消免打扰模式
            PushAgent.getInstance(this).setNoDisturbMode(0, 0, 0, 0);
        }
    }

    private static final int REQ_FAN = 1;

    @OnClick({R.id.vFan})
    public void onViewClicked() {
        // Passes the row's current position so the picker can show the existing choice.
        startActivityForResult(SettingTypeActivity.getIntent(activity, "推送设置", StrUtils.getFanList(), vFan.getSelectPosition(), "新粉丝"), REQ_FAN);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for this request code are handled, and only when the picker returned
        // RESULT_OK.
        if (requestCode == REQ_FAN && resultCode == Activity.RESULT_OK) {
            vFan.setRightLabel(data.getStringExtra("text"), data.getIntExtra("position", 0));
            // Position 0 sends "0", 1 sends "1", and anything else, for example 4, sends "2"; a
            // missing extra counts as 0.
            int position = data.getIntExtra("position", 0);
            if (position == 0) {
                updatePrivacyInfo("newFans", "0");
            } else if (position == 1) {
                updatePrivacyInfo("newFans", "1");
            } else {
                updatePrivacyInfo("newFans", "2");
            }
        }
    }
}
