/*
 * User search page built on SearchBaseListFragment. getApi issues searchUser with the base class's
 * parameters. parseHttpModel reads users from the "records" array, not "list", tags each with item
 * type 5 and passes the page to completeLoadData.
 */
package com.rallerel.ui.fragment;

import com.rallerel.model.UserModel;
import com.rallerel.retrofit.HttpModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.ui.activity.SearchBaseListFragment;

import java.util.List;

import rx.Observable;

public class SearchUserListFragment extends SearchBaseListFragment {

    @Override
    protected Observable<HttpModel> getApi() {
        return RetrofitUtils.getApi(). searchUser(getHttpParam());
    }

    @Override
    protected void parseHttpModel(HttpModel model) {
        List<UserModel> modelList = model.dataToList( "records", UserModel.class);
        if(modelList!=null && !modelList.isEmpty()){
            for(UserModel model1:modelList){
                model1.setItemType(5);
            }
        }
        completeLoadData(modelList);

    }


}
