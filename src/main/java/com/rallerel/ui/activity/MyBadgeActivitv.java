/*
 * Sets up a three-column grid with 10 dp gaps drawn by MyDecoration. getAdapter returns null, and
 * startLoadData does nothing.
 */
package com.rallerel.ui.activity;

import android.support.v7.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseListActivity;
import com.rallerel.ui.widgets.MyDecoration;
import com.rallerel.utils.DensityUtils;

public class MyBadgeActivitv extends BaseListActivity {
    @Override
    public BaseQuickAdapter getAdapter() {
        return null;
    }

    @Override
    public void initUi() {
        // The column count of 3 here matches the span count given to the decoration on the next
        // line.
        recycler.setLayoutManager(new GridLayoutManager(activity,3));
        recycler.addItemDecoration(new MyDecoration(3, DensityUtils.dp2px(activity,10),false));
    }

    @Override
    public void startLoadData() {

    }
}
