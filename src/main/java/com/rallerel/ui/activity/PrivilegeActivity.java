/*
 * Shows a single settings row that opens ObtainInfluenceActivity when tapped.
 */
package com.rallerel.ui.activity;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.base.BaseActivity;
import com.rallerel.ui.widgets.SettingRowView;
import com.rallerel.zhengying.R;

public class PrivilegeActivity extends BaseActivity {

    @BindView(R.id.vStrategy)
    SettingRowView vStrategy;

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_privilege;
    }

    /**
     * Left empty, because the only view is bound by annotation and needs no further setup.
     */
    @Override
    protected void initView() {


    }

    @OnClick(R.id.vStrategy)
    public void onViewClicked() {
        //获取影响力值
        startActivity(ObtainInfluenceActivity.class);

    }
}
