/*
 * Paged list of the user's liked items, loaded through findMyLikePage with the base class's page
 * size and page index, plus an optional numeric type filter read from the fragment arguments.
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

public class MyZanListFragment extends BaseNewsListFragment {

    private String typeId;

    @Override
    protected int getNewsInType() {
        return 13;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // typeId stays null when there are no arguments or when getFragment got an empty id.
        if(getArguments()!=null)
        typeId = getArguments().getString("typeId");
    }

    @Override
    public void initUi() {
    }

    public static Fragment getFragment(String typeId){
        MyZanListFragment fragment = new MyZanListFragment();
        Bundle bundle = new Bundle();
        // A null or empty id is left out of the bundle.
        if(!TextUtils.isEmpty(typeId))
        bundle.putString("typeId",typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Observable<HttpModel> getApi() {
        HttpParam param = new HttpParam();
        param.put("pageSize", getPageSize());
        param.put("pageNumber", getPageIndex());
        // The type filter is sent only for a numeric id above zero: "0" or "" sends none, "5"
        // sends type "5". A non-numeric id makes Long.parseLong throw NumberFormatException.
        if(!TextUtils.isEmpty(typeId)&&Long.parseLong(typeId)>0)
        param.put("type", typeId);
        return RetrofitUtils.getApi().findMyLikePage(param);
    }
}
