/*
 * Shows a paged list of news items for one field, fetched from findFieldPage. The factory stores a
 * field id and a type in the arguments, and startLoadData reads them again for every page. An
 * optional name filter comes from setName. On success each item has its type parsed before the
 * list goes to completeLoadData; on failure completeLoadDataError is called.
 */
package com.rallerel.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.NoPreloadBaseListFragment;
import com.rallerel.model.NewsModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.SearchAdapter;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;

import java.util.List;

public class FieldListFragment extends NoPreloadBaseListFragment {

    /**
     * Use this factory to create the fragment: startLoadData calls getArguments() without a null
     * check, so an instance made without this Bundle throws when it loads.
     */
    public static Fragment getFragment(String id, int type){
        Fragment fragment = new FieldListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new SearchAdapter(activity);
    }

    @Override
    public void initUi() {

    }
    private String name;
    /**
     * The name is read only inside startLoadData, so it affects the next load; null or empty
     * leaves the name parameter out.
     */
    public void setName(String name){
        this.name = name;
    }

    public void clear(){
        // Passes null in place of a list, using the same completion path a load uses.
        completeLoadData(null);
    }

    @Override
    public void startLoadData() {
        HttpParam param = new HttpParam();
        param.put("pageSize", getPageSize());
        param.put("pageNumber", getPageIndex());
        if (!TextUtils.isEmpty(name)) {
            param.put("name", name);
        }
        param.put("fieldId", getArguments().getString("id"));
        // If the arguments hold no "type", 0 is sent.
        param.put("newType", getArguments().getInt("type", 0));
        RxManager.http(RetrofitUtils.getApi().findFieldPage(param), false, model -> {
            if (model.success()) {
                List<NewsModel> list = model.dataToList("list", NewsModel.class);
                // A null or empty list skips parsing but still goes to completeLoadData, so an
                // empty page completes normally.
                if (list != null && !list.isEmpty()) {
                    for (NewsModel userModel : list) {
                        AppUtils.parseModelItemType(userModel);
                    }
                }
                completeLoadData(list);
            } else {
                completeLoadDataError();
            }
        });
    }
}
