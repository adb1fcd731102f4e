/*
 * Shows a paged list of fields. startLoadData requests a page with the base class's size and
 * index, adds userId when a user is logged in, and passes the "records" data to completeLoadData,
 * or reports an error on failure. A click on an item opens FieldDetailActivity with that item's
 * id.
 */
package com.rallerel.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.NoPreloadBaseListFragment;
import com.rallerel.model.FieldModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.activity.FieldDetailActivity;
import com.rallerel.ui.adapter.DomainAdpater1;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;

import java.util.List;

/**
 * 领域
 */
public class FieldFragment extends NoPreloadBaseListFragment {


    private List<FieldModel> fieldModels;

    @Override
    public BaseQuickAdapter getAdapter() {
        return new DomainAdpater1();
    }

    @Override
    public void initUi() {

    }

    @Override
    public void startLoadData() {
        HttpParam param = new HttpParam();
        param.put("pageSize", getPageSize());
        param.put("pageNumber", getPageIndex());
        if (AppUtils.isLogin()) {
            param.put("userId", AppUtils.getUser().id);
        }
        RxManager.http(RetrofitUtils.getApi().searchField(param), false, model -> {
            if (model.success()) {
                // Holds only the most recent page; onItemClick uses it solely to check that a
                // successful response has arrived, so clicks do nothing before then.
                fieldModels = model.dataToList("records", FieldModel.class);
                completeLoadData(model.dataToList("records", FieldModel.class));
            } else {
                completeLoadDataError();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        if (fieldModels != null) {
            // The clicked item is taken from the adapter, not from fieldModels, so positions on
            // earlier pages still resolve correctly.
            FieldModel fieldModel = (FieldModel) adapter.getItem(position);
            // The model's id is converted with String.valueOf, for example 12 becomes "12".
            FieldDetailActivity.startActivity(activity,  String.valueOf(fieldModel.id));
        }
    }

}
