/*
 * Base fragment for search result lists hosted by either of two search activities. startLoadData
 * reads the key from the host activity and finishes at once with a null result when the key is
 * empty. Otherwise it records the key in search history and runs the subclass's getApi observable,
 * passing a successful response to parseHttpModel and marking any other response as a load error.
 * A SearchChangeEvent triggers refresh, so the list follows the host's current key.
 */
package com.rallerel.ui.activity;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseListFragment;
import com.rallerel.db.SearchHistoryDao;
import com.rallerel.download.SearchHistory;
import com.rallerel.event.RxIEvent;
import com.rallerel.event.SearchChangeEvent;
import com.rallerel.retrofit.HttpModel;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.SearchAdapter;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;

import rx.Observable;

public abstract class SearchBaseListFragment extends BaseListFragment {
    @Override
    public BaseQuickAdapter getAdapter() {
        return new SearchAdapter(activity);
    }

    @Override
    public void initUi() {

    }

    protected HttpParam getHttpParam() {
        HttpParam param = new HttpParam();
        param.put("pageSize", getPageSize());
        param.put("pageNumber", getPageIndex());
        // The "name" parameter is added only under AllSearchActivity, so requests built here for
        // any other host carry no key.
        if (getActivity() instanceof AllSearchActivity) {
            param.put("name", getKey());
        }
        // The userId parameter is sent only for a logged-in user; anonymous searches omit it.
        if (AppUtils.isLogin()) {
            param.put("userId", AppUtils.getUser().id);
        }
        return param;
    }

    protected String getKey() {
        if (getActivity() instanceof AllSearchActivity)
            return ((AllSearchActivity) getActivity()).getSearchKey();
        if (getActivity() instanceof MessageAllSearchActivity)
            return ((MessageAllSearchActivity) getActivity()).getSearchKey();
        // Any other host yields null, which startLoadData treats like an empty key.
        return null;
    }

    @Override
    public void startLoadData() {
        if (TextUtils.isEmpty(getKey())) {
            completeLoadData(null);
        } else {
            // The history entry takes its name from the same host-specific key that getKey
            // returns.
            SearchHistory searchHistory = new SearchHistory();
            if (getActivity() instanceof AllSearchActivity)
                searchHistory.setName(((AllSearchActivity) getActivity()).getSearchKey());
            if (getActivity() instanceof MessageAllSearchActivity)
                searchHistory.setName(((MessageAllSearchActivity) getActivity()).getSearchKey());
            SearchHistoryDao.insertHistory(searchHistory);
            RxManager.http(getApi(), false, model -> {
                if (model.success()) {
                    parseHttpModel(model);
                } else {
                    completeLoadDataError();
                }
            });
        }
    }

    protected abstract Observable<HttpModel> getApi();

    protected abstract void parseHttpModel(HttpModel model);

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        if (event instanceof SearchChangeEvent) {
            refresh();
        }
    }
}
