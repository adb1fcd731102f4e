/*
 * Supplies a paged news-style list of answers for either the current user or another user. The
 * static factory stores an optional user id in the arguments, onAttach reads it back, and getApi
 * picks the request from it each time a page loads. Type 11 is passed to the shared news adapter
 * through getNewsInType.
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

public class AnswerListFragment extends BaseNewsListFragment {

    private String otherUserId;

    public static Fragment getFragment(String otherUserId) {
        AnswerListFragment fragment = new AnswerListFragment();
        Bundle bundle = new Bundle();
        // An empty or null id is left out of the bundle, so otherUserId stays null and the
        // fragment falls back to the current user's list.
        if (!TextUtils.isEmpty(otherUserId)) {
            bundle.putString("otherUserId", otherUserId);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getNewsInType() {
        return 11;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            otherUserId = getArguments().getString("otherUserId");
        }
    }

    @Override
    public void initUi() {
        vEmpty.setEmptyText("这里什么也没有，快点添加吧");
    }

    @Override
    public Observable<HttpModel> getApi() {
        HttpParam param = new HttpParam();
        param.put("pageSize", getPageSize());
        param.put("pageNumber", getPageIndex());
        Observable<HttpModel> api;
        // Only an id that parses to a number above zero selects the other-user request; "0" goes
        // to getMyList, and a non-numeric id makes parseLong throw NumberFormatException.
        if (!TextUtils.isEmpty(otherUserId) && Long.parseLong(otherUserId) > 0) {
            param.put("otherUserId", otherUserId);
            api = RetrofitUtils.getApi().getOtherList(param);
        } else {
            api = RetrofitUtils.getApi().getMyList(param);
        }
        return api;
    }
}
