/*
 * Shows the paged list of group notices and a title-bar menu for clearing them. startLoadData asks
 * the server for one page by size and index, then passes the "list" entries, parsed as
 * GroupNotificationModel, to completeLoadData, or calls completeLoadDataError when the reply is
 * not a success.
 */
package com.rallerel.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseListActivity;
import com.rallerel.model.GroupNotificationModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.GroupNotificationAdapter;
import com.rallerel.ui.dialog.StrListBottomDialog;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.StrUtils;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

public class GroupNotificationListActivity extends BaseListActivity {

    @Override
    public BaseQuickAdapter getAdapter() {
        return new GroupNotificationAdapter();
    }

    @Override
    public void initUi() {
        titleView.setRedBackground();
        titleView.setTitle("群通知");
        titleView.setRightImage(R.drawable.img_m9);
        titleView.setRightImageClickListener(v -> {
            new StrListBottomDialog(activity, StrUtils.getClearStrList(), (position, value) -> {
                // Only the first menu option acts: it clears the notices on the server with an
                // empty parameter set and closes the screen on success. The loading indicator is
                // hidden whatever the reply.
                if (position == 0) {
                    showLoading();
                    RxManager.http(RetrofitUtils.getApi().deleteGroupNotice(new HttpParam()), model -> {
                        hideLoading();
                        if (model.success()) {
                            ToastUtils.show("群通知已清空");
                            finishDelay();
                        }
                    });
                }
            }).show();
        });
    }

    @Override
    public void startLoadData() {
        HttpParam param = new HttpParam();
        param.put("pageSize", getPageSize());
        param.put("pageNumber", getPageIndex());
        RxManager.http(RetrofitUtils.getApi().getGroupNoticeListPage(param), false, model -> {
            if (model.success()) {
                completeLoadData(model.dataToList("list", GroupNotificationModel.class));
            } else {
                completeLoadDataError();
            }
        });
    }
}
