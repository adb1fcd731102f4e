/*
 * Shows one notice, filling the title and body from the "title" and "nei" extras set by
 * SystemNoticeActivity.
 */
package com.rallerel.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.rallerel.base.BaseActivity;
import com.rallerel.ui.widgets.TitleView;
import com.rallerel.zhengying.R;

public class SystemNoticeNeiActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tNei)
    TextView tNei;

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_system_notice_nei;
    }

    @Override
    protected void initView() {

        // A missing extra gives null, which leaves the TextView empty.
        tvTitle.setText(getIntent().getStringExtra("title"));
        tNei.setText(getIntent().getStringExtra("nei"));
    }
}
