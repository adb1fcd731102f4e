/*
 * Lists the fields the user follows, loading pages from attentionFieldList, and opens a field's
 * detail screen on tap.
 */
package com.rallerel.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.NoPreloadBaseListFragment;
import com.rallerel.model.FieldModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.activity.FieldDetailActivity;
import com.rallerel.ui.adapter.MyFocusDomainAdapter;
import com.rallerel.utils.HttpParam;

import java.util.List;

public class MyFocusDomainListFragment extends NoPreloadBaseListFragment {

    @Override
    public BaseQuickAdapter getAdapter() {
        return new MyFocusDomainAdapter();
    }

    @Override
    public void initUi() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The item is cast to FieldModel, and its numeric id is passed to FieldDetailActivity as a
        // string.
        FieldModel model = (FieldModel) adapter.getItem(position);
        FieldDetailActivity.startActivity(activity, String.valueOf(model.id));
    }

    @Override
    public void startLoadData() {
        HttpParam param = new HttpParam();
        param.put("pageSize", getPageSize());
        param.put("pageNumber", getPageIndex());
        RxManager.http(RetrofitUtils.getApi().attentionFieldList(param), false, model -> {
            if (model.success()) {
                // Rows are read from the "records" key of the response. Each one is marked follow
                // = true before it is shown, and a null or empty list is passed on unchanged.
                List<FieldModel> list = model.dataToList("records",FieldModel.class);
                if(list!=null&&!list.isEmpty()) {
                    for (FieldModel model1 : list) {
                        model1.follow = true;
                    }
                }
                completeLoadData(list);
            } else {
                // A failed response ends the load through completeLoadDataError instead of adding
                // rows.
                completeLoadDataError();
            }
        });
    }
}
