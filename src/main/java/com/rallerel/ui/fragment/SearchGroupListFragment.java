/*
 * Searches groups with the shared search parameters, tags each returned group with view type 6,
 * and removes a group from the loaded list when a group deletion event names its id.
 */
package com.rallerel.ui.fragment;

import com.rallerel.event.DeleteGroupEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.model.SocietyGroupModel;
import com.rallerel.retrofit.HttpModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.ui.activity.SearchBaseListFragment;

import java.util.Iterator;
import java.util.List;

import rx.Observable;

public class SearchGroupListFragment extends SearchBaseListFragment {

    @Override
    protected Observable<HttpModel> getApi() {
        return RetrofitUtils.getApi().searchGroup(getHttpParam());
    }

    @Override
    protected void parseHttpModel(HttpModel model) {
        List<SocietyGroupModel> list = model.dataToList("list", SocietyGroupModel.class);
        if (list != null && !list.isEmpty()) {
            for (SocietyGroupModel item : list) {
                item.setItemType(6);
            }
        }
        completeLoadData(list);
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        if (event instanceof DeleteGroupEvent) {
            if (adapter.getData() != null && !adapter.getData().isEmpty()) {
                // Every group whose groupId equals the event id is removed through the iterator,
                // so duplicates all go, and the adapter redraws once after the walk.
                Iterator<SocietyGroupModel> iterator = adapter.getData().iterator();
                while (iterator.hasNext()) {
                    SocietyGroupModel model = iterator.next();
                    if (model.groupId.equals(((DeleteGroupEvent) event).id)) {
                        iterator.remove();
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

}
