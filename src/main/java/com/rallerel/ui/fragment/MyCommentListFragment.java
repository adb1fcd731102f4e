/*
 * Shows the user's comments as a selectable list whose pages come from getMyCommentList. Selection
 * lives in each MyCommentModel's isSelect flag. The host activity drives it through selectAll,
 * setEditable and getSelectedList, and item clicks toggle one row. The stored "xuan" preference
 * reapplies an all-or-nothing selection on resume and after every successful page load, and a
 * MyCommentRefreshEvent triggers refresh().
 */
package com.rallerel.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.NoPreloadBaseListFragment;
import com.rallerel.event.MyCommentRefreshEvent;
import com.rallerel.event.MyCommentSelectEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.model.MyCommentModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.activity.MyCommentActivity;
import com.rallerel.ui.adapter.MyCommentAdapter;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCommentListFragment extends NoPreloadBaseListFragment {
    private MyCommentAdapter commentAdapter;
    private String typeId;
    private boolean isselect=false;

    public static MyCommentListFragment getFragment(String typeId) {
        MyCommentListFragment fragment = new MyCommentListFragment();
        Bundle bundle = new Bundle();

            // The typeId is stored even when null or empty; startLoadData filters such values out.
            bundle.putString("typeId", typeId);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A MyCommentSelectEvent is posted on the default EventBus every time the fragment
        // attaches, before the arguments are read.
        EventBus.getDefault().post(new MyCommentSelectEvent());
        if (getArguments() != null) {
            typeId = getArguments().getString("typeId");
        }
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        if (event instanceof MyCommentRefreshEvent) {
            refresh();
        }
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // The host must be a MyCommentActivity, whose isEditable() sets the adapter's starting
        // edit mode. The adapter is also kept in commentAdapter for the selection methods.
        return commentAdapter = new MyCommentAdapter(((MyCommentActivity) getActivity()).isEditable());
    }

    @Override
    public void initUi() {
    }

    public void selectAll(boolean select) {
        // Nothing is changed or redrawn when the list has no rows.
        if (adapter.getData() != null    && !adapter.getData().isEmpty()) {
            for (MyCommentModel model : commentAdapter.getData()) {
                model.isSelect = select;
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a new list of the rows whose isSelect is true, in display order, and returns an empty
     * list when none are selected.
     */
    public List<MyCommentModel> getSelectedList() {
        List<MyCommentModel> list = new ArrayList<>();
        for (MyCommentModel model : commentAdapter.getData()) {
            if (model.isSelect)
                list.add(model);
        }
        return list;
    }

    public void setEditable(boolean editable) {
        if (commentAdapter != null)
            commentAdapter.setEditable(editable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The "xuan" preference (default false) decides whether every loaded row is shown selected
        // or every row is cleared, overriding any per-row toggles made before the pause.
        boolean xuan = PreferenceUtils.getBoolean(activity, "xuan", false);
        if (xuan) {
            for (MyCommentModel model : commentAdapter.getData()) {
                model.isSelect = true;
            }
            commentAdapter.notifyDataSetChanged();
        } else {
            for (MyCommentModel model : commentAdapter.getData()) {
                model.isSelect = false;
            }
            commentAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        MyCommentModel model = commentAdapter.getItem(position);
        model.isSelect = !model.isSelect;
        // The adapter's positions count header views, so the header count is added to the data
        // index. For example, with one header, data row 2 is redrawn at position 3.
        adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position);
    }

    @Override
    public void startLoadData() {
        HttpParam param = new HttpParam();
        param.put("pageSize", getPageSize());
        param.put("pageNumber", getPageIndex());

        // A type filter is sent only when typeId parses as a long above zero.
        if (!TextUtils.isEmpty(typeId) && Long.parseLong(typeId) > 0) {
            param.put("type",typeId);
        }
        RxManager.http(RetrofitUtils.getApi().getMyCommentList(param), false, httpModel -> {
            if (httpModel.success()) {

                completeLoadData(httpModel.dataToList("list", MyCommentModel.class));
                // The stored selection is reapplied after completeLoadData so that rows of the
                // newly added page follow it too.
                boolean xuan = PreferenceUtils.getBoolean(activity, "xuan", false);
                if (xuan) {
                    for (MyCommentModel model : commentAdapter.getData()) {
                        model.isSelect = true;
                    }
                    commentAdapter.notifyDataSetChanged();
                } else {
                    for (MyCommentModel model : commentAdapter.getData()) {
                        model.isSelect = false;
                    }
                    commentAdapter.notifyDataSetChanged();
                }

            } else {
                completeLoadDataError();
            }
        });
    }
}
