/*
 * Pages through the user's collected items for BaseNewsListFragment: getFragment stores an
 * optional typeId in the arguments, onAttach copies it into the field, and getApi turns it,
 * together with the current page size and index, into the request observable that the base class
 * consumes.
 */
package com.rallerel.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.rallerel.retrofit.HttpModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.utils.HttpParam;

import rx.Observable;

public class MyCollectectListFragment extends BaseNewsListFragment {
    private String typeId;

    public static Fragment getFragment(String typeId) {
        MyCollectectListFragment fragment = new MyCollectectListFragment();
        Bundle bundle = new Bundle();
        // An empty typeId is left out of the bundle, so onAttach reads null and getApi sends no
        // type filter.
        if (!TextUtils.isEmpty(typeId)) {
            bundle.putString("typeId", typeId);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getNewsInType() {
        return 12;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            typeId = getArguments().getString("typeId");
        }
    }

    @Override
    public void initUi() {

    }


    @Override
    public Observable<HttpModel> getApi() {
        HttpParam param = new HttpParam();
        param.put("pageSize", getPageSize());
        param.put("pageNumber", getPageIndex());

        // typeId must parse as a long, and only values above zero add a type filter, so "0"
        // behaves the same as no filter.
        if (!TextUtils.isEmpty(typeId) && Long.parseLong(typeId) > 0) {
            param.put("type",typeId);
        }
        return RetrofitUtils.getApi().myCollectList(param);
    }
}
