/*
 * Forward notifications: pages of pushType 1 entries from listPushByType, drawn by
 * NotifyTopicAdapter like the collection screen. After a confirmed long press, the push is first
 * marked read and then deleted. The adapter drops the row only when the delete call succeeds.
 */
package com.rallerel.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseListActivity;
import com.rallerel.model.NofityBaseModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.NotifyTopicAdapter;
import com.rallerel.ui.dialog.TipDialog;
import com.rallerel.utils.HttpParam;

/**
 * @Description: 转发通知
 */
public class NotifyForwardActivity extends BaseListActivity {

    @Override
    public BaseQuickAdapter getAdapter() {
        return new NotifyTopicAdapter();
    }

    @Override
    public void initUi() {
        titleView.setRedBackground();
        titleView.setTitle("转发");
        // Needs the adapter from getAdapter before initUi runs. The lambda receives that same
        // adapter as its adapter parameter.
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            new TipDialog(activity).setContent("确认删除通知")
                    .setOnSelectListener(sure -> {
                        if (sure) {
                            // The row is cast to NofityBaseModel, the type produced by dataToList
                            // in startLoadData.
                            NofityBaseModel model = (NofityBaseModel) adapter.getItem(position);
                            HttpParam params = new HttpParam();
                            params.put("pushId", model.getId());
                            // Passing null as the callback means nothing reacts to the read
                            // result. It is not ordered with the delete that follows.
                            RxManager.http(RetrofitUtils.getApi().pushRead(params), null);
                            HttpParam params2 = new HttpParam();
                            // The delete endpoint reads "pushIds", and one id is sent.
                            params2.put("pushIds", model.getId());
                            RxManager.http(RetrofitUtils.getApi().pushDelete(params2), model1 -> {
                                if (model1.success()) {
                                    // The row disappears only after a successful delete. A failed
                                    // delete keeps it visible.
                                    adapter.remove(position);
                                }
                            });
                        }
                    }).show();
            // Returning false marks the long press as not consumed for the adapter.
            return false;
        });
    }

    @Override
    public void startLoadData() {
        HttpParam params = new HttpParam();
        // pushType 1 selects forward notifications here, while the comment and collection screens
        // send 2 and 4.
        params.put("pushType", 1);
        params.put("pageSize", getPageSize());
        params.put("pageNumber", getPageIndex());
        RxManager.http(RetrofitUtils.getApi().listPushByType(params), false, model -> {
            if (model.success()) {
                completeLoadData(model.dataToList("list", NofityBaseModel.class));
            } else {
                completeLoadDataError();
            }
        });
    }
}
