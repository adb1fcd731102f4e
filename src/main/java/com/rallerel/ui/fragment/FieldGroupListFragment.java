/*
 * Shows a paged list of the groups under one field. getFragment stores the field id in the
 * arguments, and startLoadData reads it on every request as fieldId, tags each result with item
 * type 6, and hands the page to the base class. On a DeleteGroupEvent, matching groups are removed
 * from the adapter's data in place and the list is redrawn without a new request.
 */
package com.rallerel.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.NoPreloadBaseListFragment;
import com.rallerel.event.DeleteGroupEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.model.SocietyGroupModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.SearchAdapter;
import com.rallerel.utils.HttpParam;

import java.util.Iterator;
import java.util.List;

/**
 * 领域下的社团列表
 */
public class FieldGroupListFragment extends NoPreloadBaseListFragment {

    public static Fragment getFragment(String id) {
        FieldGroupListFragment fragment = new FieldGroupListFragment();
        Bundle bundle = new Bundle();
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

    @Override
    public void startLoadData() {
        HttpParam param = new HttpParam();
        param.put("pageSize", getPageSize());
        param.put("pageNumber", getPageIndex());
        // Reads the arguments directly, so the fragment must be created through getFragment.
        param.put("fieldId", getArguments().getString("id"));
        RxManager.http(RetrofitUtils.getApi().findFieldGroupPage(param), false, model -> {
            if (model.success()) {
                List<SocietyGroupModel> list = model.dataToList("list", SocietyGroupModel.class);
                if (list != null && !list.isEmpty())
                    for (SocietyGroupModel model1 : list) {
                        // Each item is tagged with type 6 before SearchAdapter receives it; a null
                        // or empty list is passed on without tagging.
                        model1.setItemType(6);
                    }
                completeLoadData(list);
            } else {
                completeLoadDataError();
            }
        });
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        if (event instanceof DeleteGroupEvent) {
            if (adapter.getData() != null && !adapter.getData().isEmpty()) {
                // Removing through the iterator avoids the ConcurrentModificationException that
                // removing inside a for-each loop would throw. Every group whose groupId equals
                // the event id is removed, so two matching rows are both dropped.
                Iterator<SocietyGroupModel> iterator = adapter.getData().iterator();
                while (iterator.hasNext()) {
                    SocietyGroupModel next = iterator.next();
                    if (next.groupId.equals(((DeleteGroupEvent) event).id)) {
                        iterator.remove();
                    }
                }
                // A full refresh is used because the positions of the removed rows are not
                // recorded.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
