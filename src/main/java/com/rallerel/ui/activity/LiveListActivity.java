/*
 * Lists live sessions in pages through BaseListActivity, rendering each item with LiveAdapter
 * under a red title bar.
 */
package com.rallerel.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseListActivity;
import com.rallerel.model.LiveModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.LiveAdapter;
import com.rallerel.utils.HttpParam;

import java.util.List;

/**
 * Description: 直播列表
 */
public class LiveListActivity extends BaseListActivity {
    @Override
    public BaseQuickAdapter getAdapter() {
        return new LiveAdapter();
    }

    @Override
    public void initUi() {
        titleView.setRedBackground();
        titleView.setTitle("直播");
    }

    @Override
    public void startLoadData() {
        // The page index and size come from the base class, so paging and refresh only change
        // these two values.
        HttpParam param=new HttpParam();
        param.put("page",getPageIndex());
        param.put("size",getPageSize());
        // A successful response is read as a LiveModel list under the "getLiveAllVo" key and
        // handed to completeLoadData; any failure ends the load through completeLoadDataError.
        RxManager.http(RetrofitUtils.getApi().getLiveAll(param), false, model -> {
            if (model.success()) {
                List<LiveModel> list = model.dataToList("getLiveAllVo", LiveModel.class);
                completeLoadData(list);
            } else {
                completeLoadDataError();
            }
        });
    }
}
