/*
 * Lists one user's creations page by page, using a user id and an optional type id passed in as
 * fragment arguments. getFragment stores these in a Bundle, and onAttach copies them into fields.
 * getApi then sends them with the page size, the page index and an optional filter type on each
 * page request. Bus events keep the list current: a follow change for this user rewrites the
 * follow flag of every loaded item, another event schedules a delayed refresh, and a filter event
 * sets the filter type and calls refresh.
 */
package com.rallerel.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.rallerel.event.FocusFromDetailEvent;
import com.rallerel.event.PersonXuanEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.event.newsTopEvent;
import com.rallerel.model.NewsModel;
import com.rallerel.retrofit.HttpModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.ToastUtils;

import rx.Observable;

public class OtherCreationListFragment extends BaseNewsListFragment {

    public static Fragment getFragment(String userId, String typeId) {
        Fragment fragment = new OtherCreationListFragment();
        Bundle bundle = new Bundle();
        // typeId is left out of the Bundle when it is null or empty, so getString in onAttach then
        // yields null for it.
        if (!TextUtils.isEmpty(typeId)) bundle.putString("typeId", typeId);
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * type stays null until a PersonXuanEvent sets it, and while it is empty getApi sends no type
     * parameter.
     */
    private String userId, typeId, type;
    private Handler mHandler = new Handler();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            typeId = getArguments().getString("typeId");
            userId = getArguments().getString("userId");
        }
    }

    @Override
    public void initUi() {

    }

    @Override
    protected int getNewsInType() {
        return 14;
    }

    @Override
    public Observable<HttpModel> getApi() {
        HttpParam param = new HttpParam();
        param.put("pageSize", getPageSize());
        param.put("pageNumber", getPageIndex());
        param.put("userId", userId);
        // A positive typeId is sent as newType, while an empty typeId or one of 0 or below sends
        // 0; for example "5" sends "5" and "-1" sends 0.
        if (!TextUtils.isEmpty(typeId) && Long.parseLong(typeId) > 0)
            param.put("newType", typeId);
        else
            param.put("newType", 0);
        if (!TextUtils.isEmpty(type))
            param.put("type", type);
        return RetrofitUtils.getApi().findOtherCreationPage(param);
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        if (event instanceof FocusFromDetailEvent) {
            // Only an event whose id matches this list's userId changes anything. Every loaded
            // item then gets the event's isFocus value, and the adapter redraws once.
            if (userId.equals(((FocusFromDetailEvent) event).id)) {
                if (adapter.getData() != null && !adapter.getData().isEmpty()) {
                    for (Object item : adapter.getData()) {
                        NewsModel model = (NewsModel) item;
                        model.follow = ((FocusFromDetailEvent) event).isFocus;
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
        if (event instanceof newsTopEvent) {
            ToastUtils.show("kddk");
            // The list reloads 3000 ms later, without holding up the main thread.
            new Handler().postDelayed(this::refresh, 3000);
        }
        if(event instanceof PersonXuanEvent){
            type=((PersonXuanEvent)event).type;
            refresh();
        }
    }

}
