/*
 * Base for user list screens: it supplies a UserAdpater as the list adapter and gives the title
 * bar a red background.
 */
package com.rallerel.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseListActivity;
import com.rallerel.ui.adapter.UserAdpater;

public abstract class BaseUserListActivity extends BaseListActivity {

    @Override
    public BaseQuickAdapter getAdapter() {
        return new UserAdpater();
    }

    @Override
    public void initUi() {
        titleView.setRedBackground();
    }
}
