/*
 * Lists the users the current user follows, using BaseUserListActivity's paging. startLoadData
 * requests one page, takes each entry's targetUser, marks it as followed, and passes the list to
 * completeLoadData. A failed response goes to completeLoadDataError instead. Tapping a row opens
 * PersonDetailActivity for that user's id.
 */
package com.rallerel.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.model.EachUserModel;
import com.rallerel.model.UserSimModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.MyFocusMemberAdapter;
import com.rallerel.utils.HttpParam;

import java.util.ArrayList;
import java.util.List;

public class ConcernedActivity extends BaseUserListActivity {

    @Override
    public void initUi() {
        super.initUi();
        titleView.setTitle("关注的人");
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new MyFocusMemberAdapter();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The adapter holds UserSimModel items because startLoadData passes targetUser objects,
        // not the EachUserModel wrappers.
        UserSimModel model = (UserSimModel) adapter.getItem(position);
        startActivity(PersonDetailActivity.getIntentById(activity, model.userid));
    }

    @Override
    public void startLoadData() {
        HttpParam param = new HttpParam();
        // The page size and index come from the base class, so moving to the next page is handled
        // there.
        param.put("pageSize", getPageSize());
        param.put("pageNumber", getPageIndex());
        RxManager.http(RetrofitUtils.getApi().followUserListPage(param), false, model -> {
            if (model.success()){
                List<EachUserModel> list = model.dataToList("list", EachUserModel.class);
                List<UserSimModel> userList = new ArrayList<>();
                // A null or empty list still completes the load with an empty userList rather than
                // reporting an error.
                if (list != null && !list.isEmpty()){
                    for (EachUserModel userModel : list){
                        // Every user returned by this follow-list call is one the current user
                        // follows, so isAttention is set to true before display.
                        userModel.targetUser.isAttention = true;
                        userList.add(userModel.targetUser);
                    }
                }
                completeLoadData(userList);
            } else {
                // Reached when the response is not a success; the base class handles how the error
                // is shown.
                completeLoadDataError();
            }
        });
    }

}
