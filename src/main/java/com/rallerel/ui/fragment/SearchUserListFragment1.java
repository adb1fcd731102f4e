/*
 * Loads one page of user search results and reloads whenever the fragment becomes visible or the
 * search changes. setUserVisibleHint triggers refresh each time the page turns visible, and
 * startLoadData only sends a request while it is visible. The request carries paging, the search
 * key under AllSearchActivity and the logged-in user's id. parseHttpModel reads "records" as
 * UserModel items with item type 5.
 */
package com.rallerel.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseListFragment;
import com.rallerel.event.RxIEvent;
import com.rallerel.event.SearchChangeEvent;
import com.rallerel.model.UserModel;
import com.rallerel.retrofit.HttpModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.activity.AllSearchActivity;
import com.rallerel.ui.activity.MessageAllSearchActivity;
import com.rallerel.ui.adapter.SearchAdapter;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;

import java.util.List;

public class SearchUserListFragment1 extends BaseListFragment {

    @Override
    public void initUi() {
    }


    /**
     * The last visibility value passed to setUserVisibleHint.
     */
    private boolean isVisibleToUser;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The super call runs first so getUserVisibleHint returns the new value when refresh
        // reaches startLoadData.
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Each time the page becomes visible, the list is reloaded. Showing this tab again
        // therefore repeats the search.
        if(isVisibleToUser){
            refresh();
        }

    }
    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void startLoadData() {
        if (getUserVisibleHint()) {
            HttpParam param = new HttpParam();
            param.put("pageSize", getPageSize());
            param.put("pageNumber", getPageIndex());

            // Only AllSearchActivity hosts add the name filter.
            if (getActivity()instanceof AllSearchActivity)
                param.put("name", getKey());
            if (AppUtils.isLogin()){
                param.put("userId", AppUtils.getUser().id);
            }
            RxManager.http(RetrofitUtils.getApi().searchUser(param), false, model -> {
                if (model.success()) {
                    parseHttpModel(model);
                } else {
                    completeLoadDataError();
                }
            });
        }
    }

    /**
     * Returns the search key from either search activity, otherwise null.
     */
    protected String getKey() {
        if(getActivity()instanceof AllSearchActivity){
            return ((AllSearchActivity)getActivity()).getSearchKey();
        }else if(getActivity()instanceof MessageAllSearchActivity){
            return ((MessageAllSearchActivity)getActivity()).getSearchKey();
        }else {
            return null;
        }
    }

    protected void parseHttpModel(HttpModel model) {
        // User results come under "records", unlike the topic and group searches, which use
        // "list".
        List<UserModel> modelList = model.dataToList( "records", UserModel.class);
        if(modelList!=null && !modelList.isEmpty()){
            for(UserModel model1:modelList){
                model1.setItemType(5);
            }
        }
        completeLoadData(modelList);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new SearchAdapter(activity);
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);

        if (event instanceof SearchChangeEvent) {
            refresh();
        }
    }

}
