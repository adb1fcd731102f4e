/*
 * Searches articles page by page while its page is visible, sending page size, page index, the
 * search key and the logged-in user's id, and tags each result with view type 3.
 * getUserVisibleHint gates startLoadData, and a SearchChangeEvent reloads through refresh.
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

public class SearchArticleListFragment1 extends BaseListFragment {

    @Override
    public BaseQuickAdapter getAdapter() {
        return new SearchAdapter(activity);
    }

    /**
     * Returns null when the host is neither of the two search activities.
     */
    protected String getKey() {
        if (getActivity() instanceof AllSearchActivity) {
            return ((AllSearchActivity) getActivity()).getSearchKey();
        } else if (getActivity() instanceof MessageAllSearchActivity) {
            return ((MessageAllSearchActivity) getActivity()).getSearchKey();
        }
        return null;
    }

    @Override
    public void initUi() {

    }

    @Override
    public void startLoadData() {
        // While the fragment is not visible to the user, no request is sent.
        if (this.getUserVisibleHint()) {
            HttpParam param = new HttpParam();
            param.put("pageSize", getPageSize());
            param.put("pageNumber", getPageIndex());
            // Only AllSearchActivity supplies the key, sent as name.
            if (getActivity() instanceof AllSearchActivity) {
                param.put("name", getKey());
            }
            if (AppUtils.isLogin()) param.put("userId", AppUtils.getUser().id);
            // On failure the load ends through completeLoadDataError; on success the response goes
            // to parseHttpModel.
            RxManager.http(RetrofitUtils.getApi().searchArticle(param), false, model -> {
                if (model.success())
                    parseHttpModel(model);
                else
                    completeLoadDataError();
            });
        }
    }

    protected void parseHttpModel(HttpModel model) {
        // A null or empty list skips tagging and goes to completeLoadData as it is.
        List<NewsModel> list = model.dataToList("list", NewsModel.class);
        if (list != null && !list.isEmpty()) {
            for (NewsModel item : list) {
                item.setItemType(3);
            }
        }
        completeLoadData(list);
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        if (event instanceof SearchChangeEvent) {
            refresh();
        }
    }
}
