/*
 * Lists the users the current user follows, loading pages from followUserListPage, and opens a
 * person's detail screen on tap. Each response item wraps the followed user in targetUser, which
 * is unwrapped into a UserSimModel list for MyFocusMemberAdapter.
 */
package com.rallerel.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.NoPreloadBaseListFragment;
import com.rallerel.model.EachUserModel;
import com.rallerel.model.UserSimModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.activity.PersonDetailActivity;
import com.rallerel.ui.adapter.MyFocusMemberAdapter;
import com.rallerel.utils.HttpParam;

import java.util.ArrayList;
import java.util.List;

public class MyFocusMemberListFragment extends NoPreloadBaseListFragment {

    @Override
    public BaseQuickAdapter getAdapter() {
        return new MyFocusMemberAdapter();
    }

    @Override
    public void initUi() {

        // This empty-state text is shown when no followed users are loaded.
        vEmpty.setEmptyText("这里什么也没有，快点添加吧");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        UserSimModel model = (UserSimModel) adapter.getItem(position);
        // The tapped row's userid selects the profile that PersonDetailActivity opens.
        startActivity(PersonDetailActivity.getIntentById(activity, model.userid));
    }

    @Override
    public void startLoadData() {

        HttpParam param = new HttpParam();
        param.put("pageSize", getPageSize());
        param.put("pageNumber", getPageIndex());
        RxManager.http(RetrofitUtils.getApi().followUserListPage(param), false, model -> {
            if (model.success()) {
                List<EachUserModel> list = model.dataToList("list",EachUserModel.class);
                List<UserSimModel> userList = new ArrayList<>();
                // Each unwrapped user gets isAttention = true. A null or empty response yields an
                // empty list, never null, for completeLoadData.
                if(list!=null&&!list.isEmpty()) {
                    for (EachUserModel userModel : list) {
                        userModel.targetUser.isAttention = true;
                        userList.add(userModel.targetUser);
                    }
                }
                completeLoadData(userList);
            } else {
                completeLoadDataError();
            }
        });
    }
}
