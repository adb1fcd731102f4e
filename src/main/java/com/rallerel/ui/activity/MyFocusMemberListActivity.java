/*
 * List of followed members, titled by the caller through getIntent(Context, String). Rows are
 * drawn by MyFocusMemberAdapter under a SearchView header. Data is
 * AppUtils.getTestList(String.class, 20) passed to completeLoadDataDelay, with no server request.
 */
package com.rallerel.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseListActivity;
import com.rallerel.ui.adapter.MyFocusMemberAdapter;
import com.rallerel.ui.widgets.SearchView;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.DensityUtils;

/**
 * @Description: 关注的会员列表
 */
public class MyFocusMemberListActivity extends BaseListActivity {

    /**
     * Build the launch intent here so the "title" extra that initUi reads is set. Without it the
     * title is null.
     */
    public static Intent getIntent(Context context, String title) {
        Intent intent = new Intent(context, MyFocusMemberListActivity.class);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new MyFocusMemberAdapter();
    }

    @Override
    public void initUi() {
        titleView.setRedBackground();
        String title = getIntent().getStringExtra("title");
        titleView.setTitle(title);
        SearchView searchView = new SearchView(activity);
        // 16 dp is converted to pixels for the screen density and applied to the left, top and
        // right. The bottom gets none, so the header sits directly on the first row.
        int padding = DensityUtils.dp2px(activity, 16);
        searchView.setPadding(padding, padding, padding, 0);
        addHeaderView(searchView);
    }

    @Override
    public void startLoadData() {
        completeLoadDataDelay(AppUtils.getTestList(String.class, 20));
    }
}
