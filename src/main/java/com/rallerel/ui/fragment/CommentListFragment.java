/*
 * Shows a paged list of comments for one item id, with an optional sort order. The factory methods
 * store id and an optional sortType in the arguments, and onAttach copies them into fields before
 * the adapter and the requests use them. startLoadData sends the id, the paging values and type 5,
 * plus timeStamp and sortType when they are non-empty, and hands the "list" data to the base
 * class's completeLoadData or completeLoadDataError. Events reset or change this request state and
 * then call refresh.
 */
package com.rallerel.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.NoPreloadBaseListFragment;
import com.rallerel.event.CommentEvent;
import com.rallerel.event.CommentSortEvent;
import com.rallerel.event.IvZanEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.model.CommentModel;
import com.rallerel.model.TimeStampModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.CommentAdpater;
import com.rallerel.utils.HttpParam;
import com.rallerel.zhengying.R;

/**
 * 评论内容
 */
public class CommentListFragment extends NoPreloadBaseListFragment {

    /**
     * Public so it can be set from outside; a CommentEvent for this id clears it to "", and the
     * next request then omits it.
     */
    public String timeStamp;
    private String id;
    private String sortType;

    /**
     * Without a sortType argument, onAttach reads null and startLoadData leaves sortType out of
     * the request.
     */
    public static Fragment getFragment(String id) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static Fragment getFragment(String id, String sortType) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("sortType", sortType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With no arguments, id and sortType stay null.
        if (getArguments() != null) {
            id = getArguments().getString("id");
            sortType = getArguments().getString("sortType");
        }
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The adapter receives id, so getAdapter depends on onAttach having already filled it.
        return new CommentAdpater(id);
    }

    @Override
    public void initUi() {
        vEmpty.setEmptyStatusView(R.layout.view_empty_status_comment);
    }

    @Override
    public void startLoadData() {
        HttpParam param = new HttpParam();
        param.put("id", id);
        param.put("pageSize", getPageSize());
        param.put("pageNumber", getPageIndex());
        param.put("type", 5);
        // An empty string is treated like null, which is why clearing timeStamp to "" removes the
        // parameter.
        if (timeStamp != null && !timeStamp.isEmpty()) {
            param.put("timeStamp", timeStamp);
        }
        if (sortType != null && !sortType.isEmpty()) {
            param.put("sortType", sortType);
        }
        RxManager.http(RetrofitUtils.getApi().commentList(param), false, model -> {
            if (model.success()) {
                TimeStampModel timeStampModel = model.dataToObject(TimeStampModel.class);
                completeLoadData(model.dataToList("list", CommentModel.class));
            } else {
                completeLoadDataError();
            }
        });
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        if (event instanceof CommentEvent) {
            // Only a comment on this same item clears timeStamp, but refresh runs for every
            // CommentEvent.
            if (((CommentEvent) event).id.equals(id)) {//有评论成功了
                timeStamp = "";//时间戳清空，重新刷新,时间戳没用
            }
            refresh();
        }
        if (event instanceof IvZanEvent) {
            refresh();
        }
        if (event instanceof CommentSortEvent) {
            // The new sort order replaces the one from the arguments and is used for the refresh
            // and for every later page.
            sortType = ((CommentSortEvent) event).sortType;
            refresh();
        }

    }
}
