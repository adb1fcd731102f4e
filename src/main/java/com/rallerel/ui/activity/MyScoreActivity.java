/*
 * Score list screen with its own layout, act_my_score. It turns off the base fit-system-windows
 * and status bar handling and passes vStatus to StatusBarUtils.setStatusHightView. Rows are drawn
 * by MyScoreAdapter from a 20-item test list.
 */
package com.rallerel.ui.activity;

import android.view.Gravity;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseListActivity;
import com.rallerel.ui.adapter.MyScoreAdapter;
import com.rallerel.ui.dialog.SimpleDialog;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.StatusBarUtils;
import com.rallerel.zhengying.R;

public class MyScoreActivity extends BaseListActivity {
    @BindView(R.id.vStatus)
    View vStatus;

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_my_score;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new MyScoreAdapter();
    }

    @Override
    public void initUi() {
        StatusBarUtils.setStatusHightView(activity, vStatus);
        // The right text opens a dialog showing R.string.score_rule. The text is left-aligned and
        // the dialog has a single "我已知道" button.
        titleView.setRightTextClickListener(v -> {
            new SimpleDialog(activity).setContent(getString(R.string.score_rule))
                    .setContentGravity(Gravity.LEFT)
                    .setButtonText("我已知道")
                    .show();
        });
    }

    @Override
    public boolean isFitSystemWindows() {
        return false;
    }

    @Override
    public boolean isSetStatusBar() {
        return false;
    }

    @Override
    public void startLoadData() {
        completeLoadDataDelay(AppUtils.getTestList(String.class, 20));
    }
}
