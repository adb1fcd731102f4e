/*
 * Lists the current user's own creations through BaseNewsListFragment. The factory stores an
 * optional typeId, onAttach reads it back, and getApi builds a findMyCreationPage request with
 * paging, the user id from AppUtils.getUser() and a newType filter. A newsTopEvent makes the list
 * reload after a delay.
 */
package com.rallerel.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.rallerel.event.RxIEvent;
import com.rallerel.event.newsTopEvent;
import com.rallerel.retrofit.HttpModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;

import rx.Observable;

public class MyCreationListFragment extends BaseNewsListFragment {

    private String typeId;

    public static Fragment getFragment(String typeId) {
        MyCreationListFragment fragment = new MyCreationListFragment();
        Bundle bundle = new Bundle();
        // An empty typeId is not stored, which leaves the field null and makes getApi send newType
        // 0.
        if (!TextUtils.isEmpty(typeId)) {
            bundle.putString("typeId", typeId);
        }
        fragment.setArguments(bundle);
        return fragment;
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
        vEmpty.setEmptyText("这里什么也没有，快点添加吧");
    }

    @Override
    protected int getNewsInType() {
        return 11;
    }

    @Override
    public Observable<HttpModel> getApi() {


        HttpParam param = new HttpParam();
        param.put("pageSize", getPageSize());
        param.put("pageNumber", getPageIndex());
        param.put("userId", AppUtils.getUser().id);
        // newType is always sent: the parsed typeId when it is above zero, otherwise 0, so "-3"
        // and an empty id both become 0.
        if (!TextUtils.isEmpty(typeId) && Long.parseLong(typeId) > 0) {
            param.put("newType",typeId);
        } else {
            param.put("newType", 0);
        }


        return RetrofitUtils.getApi().findMyCreationPage(param);
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        if (event instanceof newsTopEvent) {
            // The list reloads 3000 ms later, without holding up the main thread.
            new Handler().postDelayed(this::refresh, 3000);
        }
    }
}
