/*
 * Loads one page of NewsModel search results while the fragment is visible, and reloads on every
 * SearchChangeEvent. The request sends paging, the search key under AllSearchActivity and the
 * logged-in user's id to searchZhengying. parseHttpModel then maps each item's newType to an item
 * type and hands the page to completeLoadData. A failed response calls completeLoadDataError.
 */
package com.rallerel.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseListFragment;
import com.rallerel.event.RxIEvent;
import com.rallerel.event.SearchChangeEvent;
import com.rallerel.model.NewsModel;
import com.rallerel.retrofit.HttpModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.activity.AllSearchActivity;
import com.rallerel.ui.activity.MessageAllSearchActivity;
import com.rallerel.ui.adapter.SearchAdapter;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;

import java.util.List;

public class SearchZhengyingListFragment1 extends BaseListFragment {

    @Override
    public void initUi() {
    }

    @Override
    public void startLoadData() {
        // Hidden pages make no request.
        if (getUserVisibleHint()) {
            HttpParam param = new HttpParam();
            param.put("pageSize", getPageSize());
            param.put("pageNumber", getPageIndex());
            // The name filter is only added for an AllSearchActivity host.
            if (getActivity()instanceof AllSearchActivity)
                param.put("name", getKey());
            if (AppUtils.isLogin()){
                param.put("userId", AppUtils.getUser().id);
            }
            RxManager.http(RetrofitUtils.getApi().searchZhengying(param), false, model -> {
                if (model.success()) {
                    parseHttpModel(model);
                } else {
                    completeLoadDataError();
                }
            });
        }
    }

    /**
     * Returns the search key from either search activity host, or null otherwise.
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
        List<NewsModel> modelList = model.dataToList( "list", NewsModel.class);
        if(modelList!=null && !modelList.isEmpty()){
            for(NewsModel model1:modelList){
                // newType 3 becomes item type 2. For example, newType 2 or 7 both give item type
                // 1, because the last branch also yields 1.
                if(model1.newType==1||model1.newType==2){
                    model1.setItemType(1);
                }else if(model1.newType==3){
                    model1.setItemType(2);
                }else {
                    model1.setItemType(1);
                }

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
        // A new search term reloads the list.
        if (event instanceof SearchChangeEvent) {
            refresh();
        }
    }
}
