/*
 * Loads one page of group search results from the server and keeps the shown list in step with
 * group deletions and search changes. startLoadData does nothing unless the fragment is visible to
 * the user. When it runs, it sends paging values, the search key (only under AllSearchActivity)
 * and the logged-in user's id, and passes the parsed groups to completeLoadData. onEvent removes
 * deleted groups from the adapter in place, and it reloads the list when the search changes.
 */
package com.rallerel.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseListFragment;
import com.rallerel.event.DeleteGroupEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.event.SearchChangeEvent;
import com.rallerel.model.SocietyGroupModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.activity.AllSearchActivity;
import com.rallerel.ui.activity.MessageAllSearchActivity;
import com.rallerel.ui.adapter.SearchAdapter;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;

import java.util.Iterator;
import java.util.List;

public class SearchGroupListFragment1 extends BaseListFragment {

    @Override
    public void initUi() {
    }

    @Override
    public void startLoadData() {
        // Hidden pages skip the request entirely. A later SearchChangeEvent or refresh is what
        // loads them once they are visible.
        if (getUserVisibleHint()) {
            HttpParam param = new HttpParam();
            param.put("pageSize", getPageSize());
            param.put("pageNumber", getPageIndex());
            // Only an AllSearchActivity host adds the name filter. Under any other host, the
            // search is sent with just paging and the optional user id.
            if (getActivity()instanceof AllSearchActivity)
                param.put("name", getKey());
            // userId is sent only for a logged-in user. Anonymous searches go out without it.
            if (AppUtils.isLogin()){
                param.put("userId", AppUtils.getUser().id);
            }
            RxManager.http(RetrofitUtils.getApi().searchGroup(param), false, model -> {
                if (model.success()) {
                    List<SocietyGroupModel> modelList = model.dataToList("list", SocietyGroupModel.class);
                    // A null or empty list skips the tagging loop but still reaches
                    // completeLoadData, so the base class decides how an empty page is shown.
                    if(modelList!=null && !modelList.isEmpty()){
                        for(SocietyGroupModel model1:modelList){
                            // Every group is tagged with item type 6 before it reaches
                            // SearchAdapter.
                            model1.setItemType(6);
                        }
                    }

                    completeLoadData(modelList);
                } else {
                    completeLoadDataError();
                }
            });
        }
    }

    /**
     * Returns the search key of whichever search activity hosts this fragment, or null for any
     * other host or when detached.
     */
    protected String getKey() {
        if(getActivity()instanceof AllSearchActivity){
           return ((AllSearchActivity)getActivity()).getSearchKey();
        }else if(getActivity()instanceof MessageAllSearchActivity){
            return ((MessageAllSearchActivity)getActivity()).getSearchKey();
        }else {
            return null;
        }
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new SearchAdapter(activity);
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        // The removal only runs when the adapter has rows. It casts every row to
        // SocietyGroupModel, so this adapter is expected to hold only group items.
        if (event instanceof DeleteGroupEvent && adapter.getData() != null && !adapter.getData().isEmpty()) {
            // Removing through the iterator, not the list, allows deletion during traversal
            // without a ConcurrentModificationException. Every row whose groupId matches is
            // removed, duplicates included.
            Iterator<SocietyGroupModel> iterator=adapter.getData().iterator();
            while (iterator.hasNext()) {
                SocietyGroupModel model = iterator.next();
                if(model.groupId.equals(((DeleteGroupEvent) event).id)){
                    iterator.remove();
                }
            }
            // A single full redraw follows all removals, even when no row matched.
            adapter.notifyDataSetChanged();

        }
        if (event instanceof SearchChangeEvent) {
            refresh();
        }
    }

}
