/*
 * List screen on top of BaseListActivity: it supplies a PeopleOutAdpater, gives the title bar a
 * red background and the title "friend circle removal list", and completes loading with 20 String
 * items.
 */
package com.rallerel.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseListActivity;
import com.rallerel.ui.adapter.PeopleOutAdpater;
import com.rallerel.utils.AppUtils;

public class PeopleOutListActivity extends BaseListActivity {

    //获取adapter
    @Override
    public BaseQuickAdapter getAdapter() {
        return new PeopleOutAdpater();
    }

    @Override
    public void initUi() {
        titleView.setRedBackground();
        titleView.setTitle("好友圈移出名单");
    }

    @Override
    public void startLoadData() {
        // completeLoadData gets the list at once, with no asynchronous step between start and
        // completion.
        completeLoadData(AppUtils.getTestList(String.class, 20));
    }
}
