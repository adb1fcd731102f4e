/*
 * Shows like notifications, push type 3, page by page, reusing NotifyTopicAdapter for its rows. A
 * long press confirms with a dialog, then marks the notification read, asks the server to delete
 * it and drops the row on success.
 */
package com.rallerel.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseListActivity;
import com.rallerel.model.NofityBaseModel;
import com.rallerel.retrofit.HttpModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.NotifyTopicAdapter;
import com.rallerel.ui.dialog.TipDialog;
import com.rallerel.utils.HttpParam;

/**
 * 点赞通知界面
 *
 */

public class NotifyZanActivity extends BaseListActivity {

    @Override
    public BaseQuickAdapter getAdapter() {
        return new NotifyTopicAdapter();
    }

    @Override
    public void initUi() {
        titleView.setRedBackground();
        titleView.setTitle("点赞");
        adapter.setOnItemLongClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            new TipDialog(activity).setContent("确认删除通知")
                    .setOnSelectListener((boolean sure) -> {
                        if (sure) {
                            // position is the index pressed when the dialog opened; the item is
                            // read from the same adapter that later removes it.
                            NofityBaseModel model = (NofityBaseModel) adapter.getItem(position);
                            HttpParam params = new HttpParam();
                            params.put("pushId", model.getId());
                            // Read request with a null callback, so its result is ignored and the
                            // delete is sent regardless.
                            RxManager.http(RetrofitUtils.getApi().pushRead(params), null);
                            HttpParam param = new HttpParam();
                            param.put("pushIds", model.getId());
                            RxManager.http(RetrofitUtils.getApi().pushDelete(param), (HttpModel httpModel) -> {
                                if (httpModel.success()) {
                                    adapter.remove(position);
                                }
                            });
                        }
                    }).show();
            return false;
        });
    }


    @Override
    public void startLoadData() {
        HttpParam param = new HttpParam();
        // Push type 3 selects like notifications; the paging values come from the base list
        // screen.
        param.put("pushType", 3);
        param.put("pageSize", getPageSize());
        param.put("pageNumber", getPageIndex());
        RxManager.http(RetrofitUtils.getApi().listPushByType(param), false, (HttpModel model) -> {
            if (model.success()) {
                // Success hands the parsed "list" entries to completeLoadData; any other outcome
                // calls completeLoadDataError.
                completeLoadData(model.dataToList("list", NofityBaseModel.class));
            } else {
                completeLoadDataError();
            }
        });
    }
}
