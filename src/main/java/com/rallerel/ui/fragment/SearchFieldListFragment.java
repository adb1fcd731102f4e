/*
 * Searches fields with the shared search parameters, reads them from the response's records list
 * and tags each with view type 7; a null or empty list goes to completeLoadData untagged.
 */
package com.rallerel.ui.fragment;

import com.rallerel.model.FieldModel;
import com.rallerel.retrofit.HttpModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.ui.activity.SearchBaseListFragment;

import java.util.List;

import rx.Observable;

public class SearchFieldListFragment extends SearchBaseListFragment {
    @Override
    protected Observable<HttpModel> getApi() {
        return RetrofitUtils.getApi().searchField(getHttpParam());
    }

    @Override
    protected void parseHttpModel(HttpModel model) {
        List<FieldModel> list = model.dataToList("records", FieldModel.class);
        if (list != null && !list.isEmpty()) {
            for (FieldModel item : list) {
                item.setItemType(7);
            }
        }
        completeLoadData(list);
    }
}
