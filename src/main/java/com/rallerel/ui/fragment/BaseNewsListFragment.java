/*
 * Common base for paged news lists. Subclasses supply the request through getApi and, optionally,
 * a type through getNewsInType, which is passed to BaseNewsAdapter. A successful page has each
 * item's type parsed, posts its totalCount as a string on the default EventBus, and then goes to
 * completeLoadData. A failed response calls completeLoadDataError.
 */
package com.rallerel.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.NoPreloadBaseListFragment;
import com.rallerel.event.TotalCountEvent;
import com.rallerel.model.NewsModel;
import com.rallerel.model.totalCountModel;
import com.rallerel.retrofit.HttpModel;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.BaseNewsAdapter;
import com.rallerel.utils.AppUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public abstract class BaseNewsListFragment extends NoPreloadBaseListFragment {

    @Override
    public BaseQuickAdapter getAdapter() {
        return new BaseNewsAdapter(activity, getNewsInType());
    }

    /**
     * Subclasses that don't override this pass type 0; AnswerListFragment passes 11.
     */
    protected int getNewsInType() {
        return 0;
    }

    @Override
    public void startLoadData() {
        RxManager.http(getApi(), false, httpModel -> {
            if (httpModel.success()) {
                List<NewsModel> list = httpModel.dataToList("list", NewsModel.class);
                if (list != null && !list.isEmpty()) {
                    for (NewsModel model : list) {
                        AppUtils.parseModelItemType(model);
                    }
                }
                totalCountModel dataToObject = httpModel.dataToObject(totalCountModel.class);
                // Posted on every successful page load, not just the first, so listeners receive
                // the count again after each page.
                EventBus.getDefault().post(new TotalCountEvent(dataToObject.totalCount + ""));
                completeLoadData(list);
            } else {
                completeLoadDataError();
            }
        });
    }

    public abstract Observable<HttpModel> getApi();
}
