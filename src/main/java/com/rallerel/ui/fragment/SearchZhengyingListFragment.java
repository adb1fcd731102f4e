/*
 * Search page for NewsModel results built on SearchBaseListFragment. getApi issues searchZhengying
 * with the base class's parameters. parseHttpModel reads the "list" array and maps each item's
 * newType to an adapter item type before passing the page to completeLoadData.
 */
package com.rallerel.ui.fragment;

import com.rallerel.model.NewsModel;
import com.rallerel.retrofit.HttpModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.ui.activity.SearchBaseListFragment;

import java.util.List;

import rx.Observable;

public class SearchZhengyingListFragment extends SearchBaseListFragment {


    @Override
    protected Observable<HttpModel> getApi() {
        return RetrofitUtils.getApi(). searchZhengying(getHttpParam());
    }

    @Override
    protected void parseHttpModel(HttpModel model) {
        List<NewsModel> modelList = model.dataToList( "list", NewsModel.class);
        if(modelList!=null && !modelList.isEmpty()){
            for(NewsModel model1:modelList){
                // Only newType 3 maps to item type 2. Everything else becomes 1: newType 1, 2 and
                // any other value, such as 0 or 5.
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
}
