/*
 * Searches articles with the shared search parameters and tags every returned item with view type
 * 3 before passing the page to completeLoadData, which also receives a null or empty list
 * unchanged.
 */
package com.rallerel.ui.fragment;

import com.rallerel.model.NewsModel;
import com.rallerel.retrofit.HttpModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.ui.activity.SearchBaseListFragment;

import java.util.List;

import rx.Observable;

public class SearchArticleListFragment extends SearchBaseListFragment {
    @Override
    protected Observable<HttpModel> getApi() {
        return RetrofitUtils.getApi().searchArticle(getHttpParam());
    }

    @Override
    protected void parseHttpModel(HttpModel model) {
        List<NewsModel> list = model.dataToList("list", NewsModel.class);
        if (list != null && !list.isEmpty()) {
            for (NewsModel item : list) {
                item.setItemType(3);
            }
        }
        completeLoadData(list);
    }
}
