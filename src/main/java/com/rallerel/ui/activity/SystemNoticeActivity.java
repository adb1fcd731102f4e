/*
 * Lists system notices page by page through the BaseListActivity hooks: it supplies the adapter,
 * styles the title, and loads each page, handing results to completeLoadData or
 * completeLoadDataError. A long press deletes a notice after confirmation. A tap marks the notice
 * read on the server and opens SystemNoticeNeiActivity with its title and content.
 */
package com.rallerel.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseListActivity;
import com.rallerel.model.NofityBaseModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.SystemNoticeAdapter;
import com.rallerel.ui.dialog.TipDialog;
import com.rallerel.utils.HttpParam;

public class SystemNoticeActivity extends BaseListActivity {
    @Override
    public BaseQuickAdapter getAdapter() {
        return new SystemNoticeAdapter();
    }

    @Override
    public void initUi() {
        colorLayout.setBackgroundColor(Color.parseColor("#F5F5F5"));
        titleView.setRedBackground();
        titleView.setTitle("系统通知");
        // The delete request sends the notice id as pushIds, and the row at that position is
        // removed only when the server reports success. Returning true consumes the long press.
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            new TipDialog(activity)
                    .setContent("确认删除通知")
                    .setOnSelectListener(sure -> {
                        if (sure) {
                            NofityBaseModel model = ((NofityBaseModel) adapter.getItem(position));
                            HttpParam param = new HttpParam();
                            param.put("pushIds", model.getId());
                            RxManager.http(RetrofitUtils.getApi().pushDelete(param), httpModel -> {
                                if (httpModel.success()) {
                                    adapter.remove(position);
                                }
                            });
                        }
                    }).show();

            return true;
        });
    }

    @Override
    public void startLoadData() {
        HttpParam param = new HttpParam();
        // Only push type 7 is requested; page size and number come from BaseListActivity.
        param.put("pushType", 7);
        param.put("pageSize", getPageSize());
        param.put("pageNumber", getPageIndex());
        RxManager.http(RetrofitUtils.getApi().listPushByType(param), false, model -> {
            if (model.success()) {
                // Items are read from the "list" field of the response data.
                completeLoadData(model.dataToList("list", NofityBaseModel.class));
            } else {
                completeLoadDataError();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        NofityBaseModel baseModel = (NofityBaseModel) adapter.getData().get(position);
        HttpParam params1 = new HttpParam();
        params1.put("pushId", baseModel.getId());
        // The read requests have no callback, so the detail screen opens without waiting for them.
        RxManager.http(RetrofitUtils.getApi().pushRead(params1), null);
        HttpParam params = new HttpParam();
        params.put("pushId", baseModel.getId());
        RxManager.http(RetrofitUtils.getApi().pushRead(params), null);

        // The extras "title" and "nei" are the ones SystemNoticeNeiActivity reads.
        Intent intent = new Intent(activity, SystemNoticeNeiActivity.class);
        intent.putExtra("title", baseModel.getTitle());
        intent.putExtra("nei", baseModel.getContent());
        startActivity(intent);
    }
}
