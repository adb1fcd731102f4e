/*
 * Shows a paged list of groups, optionally filtered by a field id. The id comes from the arguments
 * set by getFragment. startLoadData sends the page index and size, adding the field id only when
 * it is valid. Login changes and group deletions reload the list, and tapping a row opens that
 * group's info screen.
 */
package com.rallerel.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseListFragment;
import com.rallerel.event.DeleteGroupEvent;
import com.rallerel.event.LoginStatusChangeEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.model.SocietyGroupModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.activity.GroupInfoActivity;
import com.rallerel.ui.adapter.SocietyGroupAdapter;
import com.rallerel.utils.HttpParam;

public class GroupSubListFragment extends BaseListFragment {

    private String id;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("id");
        }
    }

    public static GroupSubListFragment getFragment(String id){
        GroupSubListFragment fragment = new GroupSubListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new SocietyGroupAdapter();
    }

    @Override
    public void initUi() {

    }

    @Override
    public void startLoadData() {
        HttpParam param = new HttpParam();
        param.put("pageNumber", getPageIndex());
        param.put("pageSize", getPageSize());
        // The field filter is added only for a non-empty id above zero. An id of "0" or "" returns
        // every group, and a non-numeric id makes Long.parseLong throw NumberFormatException.
        if (!TextUtils.isEmpty(id) && Long.parseLong(id) > 0) {
            param.put("fieldId", id);
        }
        RxManager.http(RetrofitUtils.getApi().findGroupListPage(param), false, model -> {
            if (model.success()) {
                completeLoadData(model.dataToList("list", SocietyGroupModel.class));
            } else {
                completeLoadDataError();
            }
        });
    }

    @Override
    public void onEvent(RxIEvent event) {
        // The base handling runs first; these two event types then reload the list.
        super.onEvent(event);
        if (event instanceof LoginStatusChangeEvent) {
            refresh();
        } else if (event instanceof DeleteGroupEvent) {
            refresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The cast matches the SocietyGroupAdapter items, and groupId picks the group to open.
        GroupInfoActivity.startActivity(activity, ((SocietyGroupModel) adapter.getItem(position)).groupId);
    }
}
