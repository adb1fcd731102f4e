/*
 * Shows a paged list of likes for one item, whose id arrives through the fragment arguments.
 * getFragment stores the id in a Bundle and onAttach reads it back. startLoadData sends the id,
 * paging values and a fixed type to zanList. A successful reply gives a timeStamp that is reused
 * on later pages, and its list is both saved to preferences and handed to completeLoadData.
 * onEvent can also rebuild the rows locally from AppUtils.ZanModel() when an IncreaseEvent
 * arrives, with no request made.
 */
package com.rallerel.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.NoPreloadBaseListFragment;
import com.rallerel.event.IncreaseEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.event.ZanRefreshEvent;
import com.rallerel.model.TimeStampModel;
import com.rallerel.model.ZanModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.ZanAdapter;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

public class ZanListFragment extends NoPreloadBaseListFragment {
    /**
     * Item identifier from the arguments, sent as "id" in each request and compared against
     * ZanRefreshEvent ids; it stays null if no arguments were set.
     */
    private String id;
    /**
     * Paging cursor copied from the last successful reply and sent with the next page; it is null
     * until the first success and is cleared on each first-page load.
     */
    private String timeStamp;


    /**
     * Factory that stores the id under the "id" key, the same key onAttach reads, so the two must
     * be changed together.
     */
    public static Fragment getFragment(String id) {
        ZanListFragment fragment = new ZanListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new ZanAdapter();
    }

    @Override
    public void initUi() {
        vEmpty.setEmptyStatusView(R.layout.view_empty_status_zan);

    }


    @Override
    public void startLoadData() {
        HttpParam param = new HttpParam();
        param.put("id", id);
        param.put("pageSize", getPageSize());
        param.put("pageNumber", getPageIndex());
        // The timeStamp from the previous successful response is sent only when one exists; the
        // first page goes without it.
        param.put("type", 5);
        // When the base class reports the first page, the cursor is dropped so a refresh starts
        // fresh rather than continuing from an earlier pass.
        if (isFirstPage(false)) {
            timeStamp = null;
        }
        // An empty cursor is treated like a missing one, so the "timeStamp" key is left out
        // entirely.
        if (timeStamp != null&&!timeStamp.isEmpty()) {
            param.put("timeStamp", timeStamp);
        }
        RxManager.http(RetrofitUtils.getApi().zanList(param), false, model -> {
            if (model.success()) {
                TimeStampModel timeStampModel = model.dataToObject(TimeStampModel.class);
                // String concatenation keeps the reply's value in text form, ready to be put back
                // into the next request.
                timeStamp = "" + timeStampModel.timeStamp;
                // The page just loaded is written as JSON under "is_zan_list"; every successful
                // page overwrites whatever an earlier page saved there.
                PreferenceUtils.setString(activity, "is_zan_list", GsonUtils.parseToJson(model.dataToList("list", ZanModel.class)));
                completeLoadData(model.dataToList("list", ZanModel.class));
            } else {
                // A failed reply leaves timeStamp unchanged, so a retry asks for the same page
                // with the same cursor.
                completeLoadDataError();
            }
        });

    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        if (event instanceof ZanRefreshEvent) {
            if (((ZanRefreshEvent) event).id.equals(id)) {
            }
        }
        // An id of "0" puts a placeholder row for the current user at the top, followed by the
        // cached entries of other users; any other id shows only those other users.
        if (event instanceof IncreaseEvent) {
            if("0".equals(((IncreaseEvent) event).id)){
                List<ZanModel> list = new ArrayList<>();
                // Placeholder row: empty ids and date, no data, dataIndex "columnchapter", follow
                // status 1, and the signed-in user as author.
                ZanModel zanModel = new ZanModel();
                zanModel.dataId = "";
                zanModel.data = null;
                zanModel.dataIndex = "columnchapter";
                zanModel.userFollowStatus = 1;
                zanModel.user = AppUtils.getUser();
                zanModel.createDate = "";
                list.add(0, zanModel);
                if(AppUtils.ZanModel()!=null){
                    for (int i = 0; i < AppUtils.ZanModel().size(); i++) {
                        // Cached entries by the current user are skipped so that user appears only
                        // once, as the placeholder row at the top.
                        if (!AppUtils.ZanModel().get(i).user.id.equals(AppUtils.getUser().id)) {
                            list.add(AppUtils.ZanModel().get(i));
                        }
                    }

                }
                // The list always holds at least the placeholder, so the empty view is hidden.
                vEmpty.setVisibility(View.GONE);
                completeLoadData(list);
                adapter.notifyDataSetChanged();
                return;
            }else{
                List<ZanModel> zanModels = new ArrayList<>();
                if(AppUtils.ZanModel()!=null){
                    completeLoadData(zanModels);
                    for (int i = 0; i < AppUtils.ZanModel().size(); i++) {
                        if (!AppUtils.ZanModel().get(i).user.id.equals(AppUtils.getUser().id)) {
                            zanModels.add(AppUtils.ZanModel().get(i));
                        }
                    }
                    completeLoadData( zanModels);
                    // The empty view is shown when every cached entry belonged to the current user
                    // and the filtered list ends up with nothing in it.
                    if (zanModels.size() == 0) {
                        vEmpty.setVisibility(View.VISIBLE);
                        completeLoadData(null);
                    }
                }else{
                    // No cache at all is handled the same way as an empty filtered list.
                    vEmpty.setVisibility(View.VISIBLE);
                    completeLoadData(null);
                }
            }

        }
    }
}
