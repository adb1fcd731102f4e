/*
 * Notification list that holds a single item. startLoadData calls getPushList, converts the
 * response data into one NofityEntityNumModel, and hands it to completeLoadData as a one-element
 * list for NotifyAdapter1. Load-more is off, so that one item is the whole list. It reloads
 * through refresh on every resume and on each login status change, and it returns true from
 * isCheckLoginStatus for the base list.
 */
package com.rallerel.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.NoPreloadBaseListFragment;
import com.rallerel.event.LoginStatusChangeEvent;
import com.rallerel.event.NotifyNumEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.model.NofityEntityNumModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.NotifyAdapter1;
import com.rallerel.utils.HttpParam;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

public class NotifyListFragment1 extends NoPreloadBaseListFragment {

    @Override
    public BaseQuickAdapter getAdapter() {
        return new NotifyAdapter1();
    }

    @Override
    public boolean isLoadMoreEnable() {
        // With load-more off, the single response is never followed by a second page request.
        return false;
    }

    @Override
    public void initUi() {
        vEmpty.setEmptyText("暂无通知");
        vLoginTip.setTip(R.drawable.img_m180, "还没有收到通知", "您获得的提醒、回答、评论、点赞、<br>收藏、新粉丝等通知会显示在这里");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void startLoadData() {
        HttpParam param = new HttpParam();
        RxManager.http(RetrofitUtils.getApi().getPushList(param), false, model -> {
            if(model.success()){
                // dataToObject maps the whole data payload to one model, not to a list.
                NofityEntityNumModel nofityEntityNumModels = model.dataToObject(NofityEntityNumModel.class);
                List<NofityEntityNumModel> nofityEntityNumModels1 = new ArrayList<>();
                nofityEntityNumModels1.add(nofityEntityNumModels);
                completeLoadData(nofityEntityNumModels1);
                // Redraws every row after the data handoff.
                adapter.notifyDataSetChanged();
            }
            else {
                // A non-success response goes to completeLoadDataError and no item is added.
                completeLoadDataError();
            }
        });
    }

    @Override
    public boolean isCheckLoginStatus() {
        return true;
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        if (event instanceof LoginStatusChangeEvent) {
            refresh();
        }
        if (event instanceof NotifyNumEvent) {
        }
    }
}
