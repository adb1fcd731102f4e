/*
 * Shows a paged user list. startLoadData sends only pageSize and pageNumber to userList. On
 * success, it passes the "records" array, parsed as UserModel, to completeLoadData, and
 * UserAdpater2 renders it. A failed response goes to completeLoadDataError.
 */
package com.rallerel.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.NoPreloadBaseListFragment;
import com.rallerel.model.UserModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.UserAdpater2;
import com.rallerel.utils.HttpParam;

public class UserFragment extends NoPreloadBaseListFragment {

    @Override
    public BaseQuickAdapter getAdapter() {
        return new UserAdpater2();
    }

    @Override
    public void initUi() {

    }

    @Override
    public void startLoadData() {
        HttpParam param= new HttpParam();
        param.put("pageSize",getPageSize());
        param.put("pageNumber",getPageIndex());
        RxManager.http(RetrofitUtils.getApi().userList(param), false, model -> {
            if(model.success()){
                // Users are read from "records". No item type is set here, unlike the search
                // pages.
                completeLoadData(model.dataToList("records", UserModel.class));
            }else {
                completeLoadDataError();
            }
        });
    }


}
