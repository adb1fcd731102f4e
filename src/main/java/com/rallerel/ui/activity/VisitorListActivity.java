/*
 * Shows the visitor list as a paged user list built on BaseUserListActivity with UserAdpater2.
 * Each startLoadData sends two separate requests: a page fetch whose "list" entries go to
 * completeLoadData as UserModel, or else to completeLoadDataError, and a today-visitor count
 * written into tvCount. Tapping the influence label opens InfluenceActivity.
 */
package com.rallerel.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.model.TodayVisitorModel;
import com.rallerel.model.UserModel;
import com.rallerel.retrofit.HttpModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.UserAdpater2;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.HttpParam;
import com.rallerel.zhengying.R;

public class VisitorListActivity extends BaseUserListActivity {

    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvEffect)
    TextView tvEffect;

    @Override
    public void initUi() {
        super.initUi();
        titleView.setTitle("访客");
        // The influence value is read from the stored user once, at UI setup, and is not refreshed
        // by later loads.
        tvEffect.setText("影响力 " + AppUtils.getUser().effect);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_visitor_layout;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new UserAdpater2();
    }

    @Override
    public void startLoadData() {
        HttpParam param = new HttpParam();
        // The page size and index come from the base class, so paging state is owned there.
        param.put("pageSize", getPageSize());
        param.put("pageNumber", getPageIndex());
        RxManager.http(RetrofitUtils.getApi().findPage(param), false, (HttpModel model) -> {
            if (model.success()) {
                completeLoadData(model.dataToList("list", UserModel.class));
            } else {
                completeLoadDataError();
            }
        });


        HttpParam params = new HttpParam();
        // This count request is sent on every page load, and a failed response leaves the previous
        // text in place.
        RxManager.http(RetrofitUtils.getApi().countTodayVisitor(params), false, (HttpModel model) -> {
            if (model.success()) {
                tvCount.setText("今日" + model.dataToObject(TodayVisitorModel.class).count + "个访客");

            }
        });

    }

    @OnClick(R.id.tvEffect)
    public void onViewClicked() {
        // Opens the influence screen through the base class's startActivity helper.
        startActivity(InfluenceActivity.class);
    }
}
