/*
 * Loads one page of topic search results while the fragment is visible, and reloads on every
 * SearchChangeEvent. The request uses paging, the search key under AllSearchActivity and the
 * logged-in user's id. On success, parseHttpModel tags the topics with item type 4 and passes them
 * to completeLoadData. On failure, completeLoadDataError reports the error instead.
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

public class SearchTopicListFragment1 extends BaseListFragment {

    @Override
    public void initUi() {
    }

    @Override
    public void startLoadData() {
        // Invisible pages send no request.
        if (getUserVisibleHint()) {
            HttpParam param = new HttpParam();
            param.put("pageSize", getPageSize());
            param.put("pageNumber", getPageIndex());
            // The name filter is only added under AllSearchActivity, even though getKey can also
            // read MessageAllSearchActivity.
            if (getActivity()instanceof AllSearchActivity)
                param.put("name", getKey());
            if (AppUtils.isLogin()){
                param.put("userId", AppUtils.getUser().id);
            }
            RxManager.http(RetrofitUtils.getApi().searchTopic(param), false, model -> {
                if (model.success()) {
                    parseHttpModel(model);
                } else {
                    completeLoadDataError();
                }
            });
        }
    }

    /**
     * Returns the host activity's search key, or null for any other host.
     */
    protected String getKey(){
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
        // A null or empty page skips the loop and is still passed on.
        if(modelList!=null && !modelList.isEmpty()){
            for(NewsModel model1:modelList){
                model1.setItemType(4);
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
        // A changed search reloads the list from the base class's refresh path.
        if (event instanceof SearchChangeEvent) {
            refresh();
        }
    }
}
