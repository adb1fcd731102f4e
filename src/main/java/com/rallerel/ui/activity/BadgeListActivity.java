/*
 * Shows the signed-in user's badges in a three-column grid and opens a BadgeTipDialog for the
 * tapped badge. startLoadData sends the user id, keeps the returned list in badgeModels and passes
 * it to the base class with completeLoadDataDelay. A BadgeEvent makes the screen call the base
 * refresh(). onItemClick reads badgeModels by adapter position, so it relies on that list being
 * the one on screen.
 */
package com.rallerel.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseListActivity;
import com.rallerel.event.BadgeEvent;
import com.rallerel.event.RxIEvent;
import com.rallerel.model.BadgeModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.BadgeAdapter;
import com.rallerel.ui.dialog.BadgeTipDialog;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;

import java.util.List;

/**
 * 我的徽章
 */
public class BadgeListActivity extends BaseListActivity {

    @Override
    public BaseQuickAdapter getAdapter() {
        return new BadgeAdapter();
    }

    @Override
    public void initUi() {
        titleView.setTitle("我的徽章");
        titleView.hideLine();
    }

    @Override
    public void startLoadData() {
        HttpParam param = new HttpParam();
        param.put("userId", AppUtils.getUser().id);
        RxManager.http(RetrofitUtils.getApi().listUserBadge(param), false, model -> {
            // When the response is not a success, completeLoadDataDelay is not called and
            // badgeModels keeps its previous value.
            if (model.success()) {
                badgeModels = model.dataToList(BadgeModel.class);
                completeLoadDataDelay(badgeModels);
            }
        });
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        if (event instanceof BadgeEvent) {
            refresh();
        }
    }

    /**
     * Null until the first successful load, and replaced on each later success.
     */
    private List<BadgeModel> badgeModels;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The position indexes badgeModels directly, and the dialog gets the badge's id as a
        // string along with its wear, obtain and name values.
        new BadgeTipDialog(activity, badgeModels.get(position).getId() + "", badgeModels.get(position), badgeModels.get(position).isWear(), badgeModels.get(position).isObtain(), badgeModels.get(position).getName()).show();
    }


    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(activity, 3);
    }


    @Override
    public boolean isLoadMoreEnable() {
        // All badges come in one response, so paging is turned off.
        return false;
    }
}
