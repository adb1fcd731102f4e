/*
 * Shows the new-fans notification list. It loads one page of push type 5 notifications into a
 * NewFansAdapter and reloads the list whenever a NewFans event arrives.
 */
package com.rallerel.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.event.NewFans;
import com.rallerel.event.RxIEvent;
import com.rallerel.model.NofityBaseModel;
import com.rallerel.retrofit.HttpModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.NewFansAdapter;
import com.rallerel.utils.HttpParam;

/**
 * 新粉丝通知界面
 *
 */

public class NotifyNewFansActivity extends BaseUserListActivity {

    @Override
    public void initUi() {
        // Runs the base screen setup first, then replaces the title.
        super.initUi();
        titleView.setTitle("新粉丝");
    }


    @Override
    public BaseQuickAdapter getAdapter() {
        return new NewFansAdapter();
    }

    @Override
    public void startLoadData() {
        HttpParam param = new HttpParam();
        // Push type 5 selects this list; the topic and like screens ask for 0 and 3.
        param.put("pushType", 5);
        param.put("pageSize", getPageSize());
        param.put("pageNumber", getPageIndex());
        RxManager.http(RetrofitUtils.getApi().listPushByType(param), false, (HttpModel model) -> {
            if (model.success()) {
                completeLoadData(model.dataToList("list", NofityBaseModel.class));
            } else {
                completeLoadDataError();
            }
        });
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        // Only NewFans events trigger a reload; every other event is left to the base class.
        if (event instanceof NewFans) {
            refresh();
        }
    }
}
