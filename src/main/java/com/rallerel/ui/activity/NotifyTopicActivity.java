/*
 * Shows topic notifications, push type 0, page by page in a NotifyTopicAdapter. A long press asks
 * for confirmation. If the user agrees, it marks that notification read, asks the server to delete
 * it and removes its row once the delete succeeds.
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
 * 话题通知界面
 *
 */

public class NotifyTopicActivity extends BaseListActivity {

    @Override
    public BaseQuickAdapter getAdapter() {
        return new NotifyTopicAdapter();
    }

    @Override
    public void initUi() {
        titleView.setRedBackground();
        titleView.setTitle("话题");
        // The lambda's adapter parameter is the adapter that was pressed, so getItem and remove
        // act on the list shown here.
        adapter.setOnItemLongClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            new TipDialog(activity).setContent("确认删除通知")
                    .setOnSelectListener((boolean sure) -> {
                        if (sure) {
                            NofityBaseModel model = (NofityBaseModel) adapter.getItem(position);
                            HttpParam params = new HttpParam();
                            params.put("pushId", model.getId());
                            // The read request gets a null callback, so its outcome is never
                            // checked; the delete below is sent regardless.
                            RxManager.http(RetrofitUtils.getApi().pushRead(params), null);
                            HttpParam param = new HttpParam();
                            param.put("pushIds", model.getId());
                            RxManager.http(RetrofitUtils.getApi().pushDelete(param), (HttpModel httpModel) -> {
                                if (httpModel.success()) {
                                    // The row is removed only when the server reports success; on
                                    // failure the item stays listed.
                                    adapter.remove(position);
                                }
                            });
                        }
                    }).show();
            return false;
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);

    }

    @Override
    public void startLoadData() {
        HttpParam param = new HttpParam();
        param.put("pushType", 0);
        param.put("pageSize", getPageSize());
        param.put("pageNumber", getPageIndex());
        RxManager.http(RetrofitUtils.getApi().listPushByType(param), false, (HttpModel model) -> {
            if (model.success()) {
                // Items come from the "list" field of the response data; a failed call ends the
                // load through completeLoadDataError.
                completeLoadData(model.dataToList("list", NofityBaseModel.class));
            } else {
                completeLoadDataError();
            }
        });
    }
}
