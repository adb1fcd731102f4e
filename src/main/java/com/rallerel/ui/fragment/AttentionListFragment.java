/*
 * Lists news posted by the users the current user follows, and takes part in the base class's
 * login check. Each load requests one page of followed content, shows either the list or a login
 * prompt depending on the response code, and parses each item's type. It then hands the page to
 * the base list. Events keep it in step: a login change reloads from scratch, and a cancelled
 * collection clears the collect flag on the matching item in place.
 */
package com.rallerel.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.NoPreloadBaseListFragment;
import com.rallerel.event.CancelCollectEvent;
import com.rallerel.event.LoginInvalidEvent;
import com.rallerel.event.LoginStatusChangeEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.model.EachUserModel;
import com.rallerel.model.NewsModel;
import com.rallerel.model.UserSimModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.activity.PersonDetailActivity;
import com.rallerel.ui.adapter.AttentionHeadAdpater;
import com.rallerel.ui.adapter.BaseNewsAdapter;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

public class AttentionListFragment extends NoPreloadBaseListFragment {

    private RecyclerView vIconRecycler;
    private List<UserSimModel> userList;
    private AttentionHeadAdpater headAdpater;

    @Override
    public BaseQuickAdapter getAdapter() {
        // Uses the one-argument BaseNewsAdapter constructor, unlike BaseNewsListFragment, which
        // also passes a news type.
        return new BaseNewsAdapter(activity);
    }

    @Override
    public void initUi() {
        // Both views are only configured here; startLoadData decides which of recycler and
        // vLoginTip is visible.
        vEmpty.setEmptyStatusView(R.layout.view_empty_status_attention);
        vLoginTip.setTip(R.drawable.img_m178, "登录政英，体验更多功能", "您关注的用户所发的所有内容<br>都会显示在这里");
    }

    private void loadHeadData() {
        headAdpater = new AttentionHeadAdpater();
        HttpParam param = new HttpParam();
        param.put("pageSize", getPageSize());
        param.put("pageNumber", getPageIndex());

        RxManager.http(RetrofitUtils.getApi().followUserListPage(param), false, httpModel -> {
            if (httpModel.success()) {
                List<EachUserModel> observables = httpModel.dataToList("list", EachUserModel.class);
                userList = new ArrayList<>();
                if (observables != null && !observables.isEmpty()) {
                    for (EachUserModel sub : observables) {
                        sub.targetUser.isAttention = true;
                        userList.add(sub.targetUser);
                    }
                }
                headAdpater.setNewData(userList);
            } else {
                completeLoadDataError();
            }
        });
        vIconRecycler.setAdapter(headAdpater);
        vIconRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        headAdpater.setOnItemClickListener((adapter, view, position) -> startActivity(PersonDetailActivity.getIntentById(getActivity(), userList.get(position).userid)));
    }

    @Override
    public void startLoadData() {
        HttpParam param = new HttpParam();
        param.put("pageSize", getPageSize());
        param.put("pageNumber", getPageIndex());

        // The callback runs for failed responses too, so visibility is set before success is
        // checked.
        RxManager.http(RetrofitUtils.getApi().findFollowPage(param), false, httpModel -> {
            // A 401 code hides the list and shows the login tip. Any other code, success or not,
            // shows the list again, so the first load after logging in restores it.
            if (httpModel.code == 401) {
                recycler.setVisibility(View.GONE);
                vLoginTip.setVisibility(View.VISIBLE);
            } else {
                recycler.setVisibility(View.VISIBLE);
                vLoginTip.setVisibility(View.GONE);
            }
            if (httpModel.success()) {
                List<NewsModel> list = httpModel.dataToList("list", NewsModel.class);
                if (list != null && !list.isEmpty()) {
                    for (NewsModel model : list) {
                        // Each item is passed through parseModelItemType before the page is handed
                        // on, as in BaseNewsListFragment.
                        AppUtils.parseModelItemType(model);
                    }
                }
                // A null or empty list is still passed to completeLoadData, so the base class
                // handles the empty case.
                completeLoadData(list);
            } else {
                completeLoadDataError();
            }
        });
    }

    @Override
    public boolean isCheckLoginStatus() {
        // Returning true opts this list into the base class's login-status check.
        return true;
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        if (event instanceof LoginInvalidEvent) {

        }

        if (event instanceof LoginStatusChangeEvent) {
            // A login change reloads the whole list through refresh instead of patching items.
            refresh();
        } else if (event instanceof CancelCollectEvent) {
            // Only the first item whose newId equals the event id is updated and redrawn; the loop
            // breaks there, so later duplicates keep their flag. Every item is cast to NewsModel,
            // so the adapter must hold only NewsModel data.
            if (adapter.getData() != null && !adapter.getData().isEmpty()) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    NewsModel model = (NewsModel) adapter.getData().get(i);
                    if (model.newId.equals(((CancelCollectEvent) event).id)) {
                        model.isCollect = false;
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }

            }
        }
    }
}
