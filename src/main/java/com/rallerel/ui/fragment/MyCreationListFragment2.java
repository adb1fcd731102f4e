/*
 * Lists a person's creations filtered by a search key taken from the hosting
 * PersonAllSearchActivityActivity. The factory packs typeId, key and userid into the arguments,
 * and onAttach reads them back. getApi sends the live search key, typeId and userid to
 * findMyCreationPage, and each SearchChangeEvent calls refresh(), so a new query reloads the list.
 */
package com.rallerel.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.rallerel.event.RxIEvent;
import com.rallerel.event.SearchChangeEvent;
import com.rallerel.retrofit.HttpModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.ui.activity.PersonAllSearchActivityActivity;
import com.rallerel.utils.HttpParam;

import rx.Observable;

public class MyCreationListFragment2 extends BaseNewsListFragment {

    private String typeId;

    private String key;

    private String userid;
    public static Fragment getFragment(String typeId, String key,String userid) {
        MyCreationListFragment2 fragment = new MyCreationListFragment2();
        Bundle bundle = new Bundle();
        // typeId is stored only when non-empty, while key and userid are stored as given, null
        // included.
        if (!TextUtils.isEmpty(typeId)) {
            bundle.putString("typeId", typeId);
        }
        bundle.putString("key", key);
        bundle.putString("userid", userid);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            typeId = getArguments().getString("typeId");
        }
            key = getArguments().getString("key");
            userid = getArguments().getString("userid");

    }

    @Override
    public void initUi() {
        vEmpty.setEmptyText("这里什么也没有");
    }

    @Override
    protected int getNewsInType() {
        return 11;
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        if (event instanceof SearchChangeEvent) {
            refresh();
        }
    }

    /**
     * Reads the search key from the host activity on each call; under any other host it returns
     * null.
     */
    protected String getKey() {
        return getActivity() instanceof PersonAllSearchActivityActivity ? ((PersonAllSearchActivityActivity) getActivity()).getSearchKey() : null;
    }

    @Override
    public Observable<HttpModel> getApi() {


        // With no search key the request asks for a page size of 0; with a key it uses
        // getPageSize(). Both branches send the same other parameters, including the key even when
        // it is null.
        if (TextUtils.isEmpty(getKey())) {
            HttpParam param = new HttpParam();
            param.put("pageSize", 0);
            param.put("pageNumber", getPageIndex());
            param.put("newType",typeId);
            param.put("key", getKey());
            param.put("userId", userid);

            return RetrofitUtils.getApi().findMyCreationPage(param);
        } else {
            HttpParam param = new HttpParam();
            param.put("pageSize", getPageSize());
            param.put("pageNumber", getPageIndex());
            param.put("newType",typeId);
            param.put("key", getKey());
            param.put("userId", userid);

            return RetrofitUtils.getApi().findMyCreationPage(param);
        }


    }
}
