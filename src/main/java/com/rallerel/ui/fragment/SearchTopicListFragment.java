/*
 * Topic search page built on SearchBaseListFragment. getApi supplies the searchTopic request using
 * the base class's parameters. parseHttpModel reads the "list" array as NewsModel items, tags each
 * with item type 4 and hands the page to completeLoadData.
 */
package com.rallerel.ui.fragment;

import com.rallerel.model.NewsModel;
import com.rallerel.retrofit.HttpModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.ui.activity.SearchBaseListFragment;

import java.util.List;

import rx.Observable;

public class SearchTopicListFragment extends SearchBaseListFragment {

    @Override
    protected Observable<HttpModel> getApi() {
        return RetrofitUtils.getApi(). searchTopic(getHttpParam());
    }



    @Override
    protected void parseHttpModel(HttpModel model) {
        List<NewsModel> modelList = model.dataToList( "list", NewsModel.class);
        if(modelList!=null && !modelList.isEmpty()){
            for(NewsModel model1:modelList){
                model1.setItemType(4);
            }
        }
        completeLoadData(modelList);


    }

}
