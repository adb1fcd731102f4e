/*
 * Runs the combined search with the current key and flattens the response into one typed list for
 * the adapter. The list holds a "人脉" header followed by users as item type 5, then a "社群" header
 * followed by groups as item type 6. A section and its header appear only when that part of the
 * response is non-empty, so two users and no groups give three rows. A DeleteGroupEvent removes
 * the matching group rows from the shown results.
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

public class MessageSearchAllListFragment extends SearchBaseListFragment {


    @Override
    protected Observable<HttpModel> getApi() {
        HttpParam param = getHttpParam();
        // getHttpParam comes from the base search class, and the key is added on each call.
        param.put("key", getKey());
        return RetrofitUtils.getApi().searchAll(param);
    }

    @Override
    public boolean isLoadMoreEnable() {
        return false;
    }


    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);

        if (event instanceof DeleteGroupEvent) {
            //群删除了
            if (adapter.getData() != null && !adapter.getData().isEmpty()) {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking adapter.getData(). Rows of other types are kept.
                Iterator<BaseTypeModel> iterator = adapter.getData().iterator();
                while (iterator.hasNext()) {
                    BaseTypeModel model = iterator.next();
                    if (model instanceof SocietyGroupModel) {
                        SocietyGroupModel societyGroupModel = (SocietyGroupModel) model;
                        if (societyGroupModel.groupId.equals(((DeleteGroupEvent) event).id)) {
                            //删除item
                            iterator.remove();
                        }
                    }

                }
                // One notifyDataSetChanged covers all removals, including none.
                adapter.notifyDataSetChanged();

            }

        }

    }

    @Override
    protected void parseHttpModel(HttpModel model) {
        List<BaseTypeModel> list = new ArrayList<>();
        List<UserModel> userModelList = model.dataToList("userInfo", UserModel.class);
        List<NewsModel> articleInfoList = model.dataToList("articleInfo", NewsModel.class);
        List<NewsModel> topicInfoList = model.dataToList("topicInfo", NewsModel.class);
        List<NewsModel> videoInfoList = model.dataToList("videoInfo", NewsModel.class);
        List<FieldModel> fieldInfoList = model.dataToList("fieldInfo", FieldModel.class);
        List<SocietyGroupModel> groupInfoList = model.dataToList("groupInfo", SocietyGroupModel.class);

        // Null and empty lists both skip the section and its header.
        if (userModelList != null && !userModelList.isEmpty()) {
            //用户
            list.add(new SearchMoreModel(1, "人脉"));
            for (UserModel userModel : userModelList) {
                // Item type 5 marks user rows, and 6 below marks group rows, in the combined list.
                userModel.setItemType(5);
                list.add(userModel);
            }
        }

        if (groupInfoList != null && !groupInfoList.isEmpty()) {
            //群
            list.add(new SearchMoreModel(2, "社群"));
            for (SocietyGroupModel societyGroupModel : groupInfoList) {
                societyGroupModel.setItemType(6);
                list.add(societyGroupModel);
            }
        }

        completeLoadData(list);
    }
}
