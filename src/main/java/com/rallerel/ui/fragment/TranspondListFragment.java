/*
 * Lists forwards of one item, named by id, using a server timestamp as the paging cursor.
 * getFragment stores the id in the arguments, and onAttach reads it back before loading. initUi
 * gives the empty state its own layout. startLoadData sends the id, the paging values and the
 * saved timeStamp. It then stores the timeStamp from each successful response for the next page.
 */
package com.rallerel.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.NoPreloadBaseListFragment;
import com.rallerel.model.TimeStampModel;
import com.rallerel.model.ZanModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.TranspondAdapter;
import com.rallerel.utils.HttpParam;
import com.rallerel.zhengying.R;

import java.util.List;

public class TranspondListFragment extends NoPreloadBaseListFragment {

    private String id;
    /**
     * A paging cursor shared across page loads. It is written by each successful response and
     * cleared at the first page.
     */
    private String timeStamp;

    public static Fragment getFragment(String id) {
        TranspondListFragment fragment = new TranspondListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new TranspondAdapter();
    }

    @Override
    public void initUi() {
        // The list uses a forward-specific empty-status layout in place of the base class's.
        vEmpty.setEmptyStatusView(R.layout.view_empty_status_transpond);
    }

    @Override
    public void startLoadData() {


        HttpParam param = new HttpParam();
        // The id is sent with every page request that has one: without arguments it is null, and
        // a null query value fails the request before it is sent.
        if (id != null) {
            param.put("id", id);
        }
        param.put("pageSize", getPageSize());
        param.put("pageNumber", getPageIndex());
        // The first page omits timeStamp. Later pages send the value returned by the previous
        // successful response.
        if (isFirstPage(false)) {
            // Clearing the cursor here keeps a refresh from reusing a timestamp left over from the
            // previous list.
            timeStamp = null;
        }
        if (timeStamp != null && timeStamp != "") {
            param.put("timeStamp", timeStamp);
        }
        RxManager.http(RetrofitUtils.getApi().getForwardNewsList(param), model -> {
            if (model.success()) {
                TimeStampModel timeStampModel = model.dataToObject(TimeStampModel.class);
                // The cursor is saved before completeLoadData, so it is already updated when the
                // next page is requested.
                timeStamp = timeStampModel.timeStamp + "";
                List<ZanModel> modelList = model.dataToList("list", ZanModel.class);
                completeLoadData(modelList);
            } else {
                completeLoadDataError();
            }
        });


    }
}
