/*
 * Runs the combined search and lays out the result as one flat, sectioned list. getApi adds the
 * search key to the shared search parameters. parseHttpModel pulls six typed lists out of the
 * response. For each non-empty list it adds a header entry and then the items tagged with a view
 * type, in the fixed order users, groups, fields, topics, articles, videos. A group deletion event
 * removes matching groups from the loaded data.
 */
package com.rallerel.ui.fragment;

import com.rallerel.event.DeleteGroupEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.model.BaseTypeModel;
import com.rallerel.model.FieldModel;
import com.rallerel.model.NewsModel;
import com.rallerel.model.SearchMoreModel;
import com.rallerel.model.SocietyGroupModel;
import com.rallerel.model.UserModel;
import com.rallerel.retrofit.HttpModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.ui.activity.SearchBaseListFragment;
import com.rallerel.utils.HttpParam;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;

public class SearchAllListFragment extends SearchBaseListFragment {
    @Override
    protected Observable<HttpModel> getApi() {
        HttpParam param = getHttpParam();
        param.put("key", getKey());
        return RetrofitUtils.getApi().searchAll(param);
    }

    @Override
    protected void parseHttpModel(HttpModel model) {
        List<BaseTypeModel> list = new ArrayList<>();
        // dataToList results may be null or empty, and each such section is skipped with no
        // header; an all-empty response therefore passes an empty list to completeLoadData.
        List<UserModel> user = model.dataToList("userInfo", UserModel.class);
        List<NewsModel> articleInfo = model.dataToList("articleInfo", NewsModel.class);
        List<NewsModel> topicInfo = model.dataToList("topicInfo", NewsModel.class);
        List<NewsModel> videoInfo = model.dataToList("videoInfo", NewsModel.class);
        List<FieldModel> fieldInfo = model.dataToList("fieldInfo", FieldModel.class);
        List<SocietyGroupModel> groupInfo = model.dataToList("groupInfo", SocietyGroupModel.class);
        // Each section gets a header entry followed by its items, tagged with the adapter's view type
        if (user != null && !user.isEmpty()) {
            // The header's first argument numbers the section from 1 to 6, in the same order the
            // sections are appended.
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
            for (NewsModel item : videoInfo) {
                // For video items, newType 3 gives view type 2 and every other value gives 1; for
                // example newType 2 gives 1, newType 3 gives 2 and newType 0 gives 1.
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
        if (event instanceof DeleteGroupEvent) {
            if (adapter.getData() != null && !adapter.getData().isEmpty()) {
                Iterator<BaseTypeModel> iterator = adapter.getData().iterator();
                while (iterator.hasNext()) {
                    BaseTypeModel model = iterator.next();
                    // Only SocietyGroupModel entries are tested, so headers and other item kinds
                    // stay. Removing through the iterator lets the list shrink during the walk
                    // without a ConcurrentModificationException.
                    if (model instanceof SocietyGroupModel && ((SocietyGroupModel) model).groupId.equals(((DeleteGroupEvent) event).id)) {
                        iterator.remove();
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returning false turns off paging, so the whole sectioned result comes from a single request.
     */
    @Override
    public boolean isLoadMoreEnable() {
        return false;
    }
}
