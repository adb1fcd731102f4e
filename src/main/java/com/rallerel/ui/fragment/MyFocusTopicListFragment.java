/*
 * Lists followed topics as NewsModel rows, loading pages from attentionList, and opens a tapped
 * topic's detail page in WebActivity.
 */
package com.rallerel.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.NoPreloadBaseListFragment;
import com.rallerel.model.NewsModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.activity.WebActivity;
import com.rallerel.ui.adapter.MyFocusTopicAdapter;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;

public class MyFocusTopicListFragment extends NoPreloadBaseListFragment {

    @Override
    public BaseQuickAdapter getAdapter() {
        return new MyFocusTopicAdapter();
    }

    @Override
    public void initUi() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        NewsModel model = (NewsModel) adapter.getItem(position);
        // The detail URL goes through AppUtils.parseHtmlUrl before WebActivity opens it under the
        // "详情" title.
        startActivity(WebActivity.getIntent(activity, "详情", AppUtils.parseHtmlUrl(model.detailViewUrl), true, true));
    }

    @Override
    public void startLoadData() {
        HttpParam param = new HttpParam();
        param.put("pageSize", getPageSize());
        param.put("pageNumber", getPageIndex());
        RxManager.http(RetrofitUtils.getApi().attentionList(param), false, model -> {
            if (model.success()) {
                // Rows come from the "list" key of the response; a failed response calls
                // completeLoadDataError instead.
                completeLoadData(model.dataToList("list",NewsModel.class));
            } else {
                completeLoadDataError();
            }
        });
    }
}
