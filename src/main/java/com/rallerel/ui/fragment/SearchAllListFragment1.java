/*
 * Runs the combined search only while its page is visible and builds the same sectioned list of
 * users, groups, fields, topics, articles and videos from the response. setUserVisibleHint records
 * visibility in a field that startLoadData checks before sending anything. getKey reads the search
 * key from whichever of two search activities hosts the fragment. A SearchChangeEvent calls
 * refresh so the search runs again.
 */
package com.rallerel.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseListFragment;
import com.rallerel.event.RxIEvent;
import com.rallerel.event.SearchChangeEvent;
import com.rallerel.model.BaseTypeModel;
import com.rallerel.model.FieldModel;
import com.rallerel.model.NewsModel;
import com.rallerel.model.SearchMoreModel;
import com.rallerel.model.SocietyGroupModel;
import com.rallerel.model.UserModel;
import com.rallerel.retrofit.HttpModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.activity.AllSearchActivity;
import com.rallerel.ui.activity.MessageAllSearchActivity;
import com.rallerel.ui.adapter.SearchAdapter;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;

import java.util.ArrayList;
import java.util.List;

public class SearchAllListFragment1 extends BaseListFragment {

    @Override
    public BaseQuickAdapter getAdapter() {
        return new SearchAdapter(activity);
    }

    @Override
    public void initUi() {

    }

    /**
     * Starts false, so a load requested before the first setUserVisibleHint(true) sends no
     * request.
     */
    private boolean isVisibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    protected String getKey() {
        // Returns null under any other host activity.
        if (getActivity() instanceof AllSearchActivity) {
            return ((AllSearchActivity) getActivity()).getSearchKey();
        } else if (getActivity() instanceof MessageAllSearchActivity) {
            return ((MessageAllSearchActivity) getActivity()).getSearchKey();
        }
        return null;
    }

    @Override
    public void startLoadData() {
        if (isVisibleToUser) {
            HttpParam param = new HttpParam();
            param.put("pageSize", getPageSize());
            param.put("pageNumber", getPageIndex());
            // The key is sent as name only under AllSearchActivity; under MessageAllSearchActivity
            // this request carries no key from getKey.
            if (getActivity() instanceof AllSearchActivity) {
                param.put("name", getKey());
            }
            // userId is added only for a logged-in user.
            if (AppUtils.isLogin()) param.put("userId", AppUtils.getUser().id);
            // A failed response ends the load through completeLoadDataError, and a successful one
            // is passed to parseHttpModel.
            RxManager.http(RetrofitUtils.getApi().searchAll(param), false, model -> {
                if (model.success())
                    parseHttpModel(model);
                else
                    completeLoadDataError();
            });
        }
    }

    /**
     * Each non-empty list adds a header numbered 1 to 6 and its items. Users, groups, fields,
     * topics and articles get view types 5, 6, 7, 4 and 3.
     */
    protected void parseHttpModel(HttpModel model) {
        List<BaseTypeModel> list = new ArrayList<>();
        List<UserModel> user = model.dataToList("userInfo", UserModel.class);
        List<NewsModel> articleInfo = model.dataToList("articleInfo", NewsModel.class);
        List<NewsModel> topicInfo = model.dataToList("topicInfo", NewsModel.class);
        List<NewsModel> videoInfo = model.dataToList("videoInfo", NewsModel.class);
        List<FieldModel> fieldInfo = model.dataToList("fieldInfo", FieldModel.class);
        List<SocietyGroupModel> groupInfo = model.dataToList("groupInfo", SocietyGroupModel.class);
        // Each section gets a header entry followed by its items, tagged with the adapter's view type
        if (user != null && !user.isEmpty()) {
            list.add(new SearchMoreModel(1, "用户"));
            for (UserModel item : user) {
                item.setItemType(5);
                list.add(item);
            }
        }
        if (groupInfo != null && !groupInfo.isEmpty()) {
            list.add(new SearchMoreModel(2, "社群"));
            for (SocietyGroupModel item : groupInfo) {
                item.setItemType(6);
                list.add(item);
            }
        }
        if (fieldInfo != null && !fieldInfo.isEmpty()) {
            list.add(new SearchMoreModel(3, "领域"));
            for (FieldModel item : fieldInfo) {
                item.setItemType(7);
                list.add(item);
            }
        }
        if (topicInfo != null && !topicInfo.isEmpty()) {
            list.add(new SearchMoreModel(4, "话题"));
            for (NewsModel item : topicInfo) {
                item.setItemType(4);
                list.add(item);
            }
        }
        if (articleInfo != null && !articleInfo.isEmpty()) {
            list.add(new SearchMoreModel(5, "文章"));
            for (NewsModel item : articleInfo) {
                item.setItemType(3);
                list.add(item);
            }
        }
        if (videoInfo != null && !videoInfo.isEmpty()) {
            list.add(new SearchMoreModel(6, "政英"));
            // For video items, newType 3 gives view type 2, and 1, 2 or any other value gives 1.
            for (NewsModel item : videoInfo) {
                if (item.newType == 1 || item.newType == 2)
                    item.setItemType(1);
                else if (item.newType == 3)
                    item.setItemType(2);
                else
                    item.setItemType(1);
                list.add(item);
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
