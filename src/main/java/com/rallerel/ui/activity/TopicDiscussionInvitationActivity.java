/*
 * Shows a paged list of notifications of push type 6 through NotifyCommentAdapter and lets the
 * user delete one by long-pressing it and confirming. BaseListActivity drives paging and calls
 * startLoadData, which hands each page back through completeLoadData, or reports failure through
 * completeLoadDataError.
 */
package com.rallerel.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseListActivity;
import com.rallerel.model.NofityBaseModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.NotifyCommentAdapter;
import com.rallerel.ui.dialog.TipDialog;
import com.rallerel.utils.HttpParam;

public class TopicDiscussionInvitationActivity extends BaseListActivity {

    @Override
    public BaseQuickAdapter getAdapter() {
        return new NotifyCommentAdapter();
    }

    @Override
    public void initUi() {
        titleView.setRedBackground();
        titleView.setTitle("话题讨论邀请");
        // The lambda's adapter parameter hides the field; both the item lookup and the removal use
        // it with the position captured at the press.
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            new TipDialog(activity).setContent("确认删除通知").setOnSelectListener(sure -> {
                if (sure) {
                    NofityBaseModel item = (NofityBaseModel) adapter.getItem(position);

                    HttpParam params3 = new HttpParam();
                    params3.put("pushId", item.getId());
                    // Marks the notice read with no callback; the delete request is sent right
                    // after without waiting for it.
                    RxManager.http(RetrofitUtils.getApi().pushRead(params3), null);

                    HttpParam param = new HttpParam();
                    param.put("pushIds", item.getId());
                    // The single id goes into the "pushIds" field, and the row is removed only
                    // after the server confirms the delete.
                    RxManager.http(RetrofitUtils.getApi().pushDelete(param), model -> {
                        if (model.success()) {
                            adapter.remove(position);
                        }
                    });
                }
            }).show();


            // The long click is reported as not consumed.
            return false;
        });
    }

    @Override
    public void startLoadData() {
        HttpParam param = new HttpParam();
        param.put("pushType", 6);
        // Page size and index come from the base class, so a refresh or load-more only changes
        // what getPageIndex returns.
        param.put("pageSize", getPageSize());
        param.put("pageNumber", getPageIndex());
        RxManager.http(RetrofitUtils.getApi().listPushByType(param), false, model -> {
            if (model.success()) {
                // Entries are read from the "list" key of the response data.
                completeLoadData(model.dataToList("list", NofityBaseModel.class));
            } else {
                completeLoadDataError();
            }
        });
    }
}
