/*
 * Shows a paged list of topics, optionally limited to one field, and opens an item's detail page
 * in WebActivity when tapped. getFragment stores typeId in the arguments, and onAttach copies it
 * into the field before any load. startLoadData sends it as fieldId. The handlers reload the list
 * when login status changes, and clear the collected flag on an item when a CancelCollectEvent
 * names it.
 */
package com.rallerel.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.NoPreloadBaseListFragment;
import com.rallerel.event.CancelCollectEvent;
import com.rallerel.event.LoginStatusChangeEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.model.NewsModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.activity.WebActivity;
import com.rallerel.ui.adapter.TopicAdapter;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;

import java.util.List;

public class TopicSubListFragment extends NoPreloadBaseListFragment {

    /**
     * Read from the arguments in onAttach. It stays null for fragments created without
     * getFragment.
     */
    private String typeId;

    /**
     * 根据类型获取内容
     */
    public static Fragment getFragment(String typeId){
        TopicSubListFragment fragment= new TopicSubListFragment();
        Bundle bundle =new Bundle();
        bundle.putString("typeId",typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new TopicAdapter();
    }

    @Override
    public void initUi() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The cast assumes every adapter row is a NewsModel, as produced by startLoadData.
        NewsModel model = (NewsModel) adapter.getItem(position);
        // The detail URL is passed through AppUtils.parseHtmlUrl before it is opened.
        startActivity(WebActivity.getIntent(activity,"详情",AppUtils.parseHtmlUrl(model.detailViewUrl),true,true));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments are read on attach, which comes before loading, so startLoadData sees typeId.
        Bundle bundle=getArguments();
        if(bundle!=null){
            typeId=bundle.getString("typeId");
        }
    }

    @Override
    public void startLoadData() {



            HttpParam param = new HttpParam();
            param.put("pageSize", getPageSize());
            param.put("pageNumber", getPageIndex());
            // fieldId is only sent for a non-empty, positive typeId. For example, "12" filters by
            // field, while "0" or "-1" lists all topics. A non-empty typeId must be numeric, since
            // Long.parseLong throws on anything else.
            if (!TextUtils.isEmpty(typeId)&& Long.parseLong(typeId)>0) {

                param.put("fieldId", typeId);

            }
            RxManager.http(RetrofitUtils.getApi().findTopicPage(param), false, httpModel -> {
                if (httpModel.success()) {
                    List<NewsModel> modelList = httpModel.dataToList("list", NewsModel.class);
                    if(modelList!=null&&!modelList.isEmpty()){
                        for(NewsModel newsModel : modelList){
                            // AppUtils.parseModelItemType assigns each topic's item type before
                            // the page is handed over.
                            AppUtils.parseModelItemType(newsModel);
                        }

                    }

                    completeLoadData(modelList);
                }else {
                    completeLoadDataError();
                }
            });

    }


    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        // A login change reloads the list so per-user values are fetched again.
        if(event instanceof LoginStatusChangeEvent){
            refresh();
        }else if(event instanceof CancelCollectEvent){
            // Nothing to update when the list is empty.
            if (adapter.getData()==null||adapter.getData().isEmpty()) return;
            for(int i=0;i<adapter.getData().size();i++){
                NewsModel model=(NewsModel) adapter.getData().get(i);
                // Only the first row whose newId matches is updated and redrawn alone. The loop
                // then stops, so later duplicates keep their flag.
                if(model.newId.equals(((CancelCollectEvent) event).id)){
                    model.isCollect=false;
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }


    }


}
