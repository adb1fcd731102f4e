/*
 * Shows a fixed list of report period labels in a single-text adapter. Every item opens the same
 * report web page, whatever its position.
 */
package com.rallerel.ui.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseListActivity;
import com.rallerel.ui.adapter.StrAdpater;

import java.util.ArrayList;
import java.util.List;

public class MonthReportListActivity extends BaseListActivity {
    @Override
    public BaseQuickAdapter getAdapter() {
        return new StrAdpater(3, true);
    }

    @Override
    public void initUi() {
        titleView.setRedBackground();
        titleView.setTitle("政英月报");
    }

    @Override
    public void startLoadData() {
        List<String> list = new ArrayList<>();
        list.add("2018年报");
        list.add("2019年1月");
        list.add("2019年2月");
        list.add("2019年3月");
        list.add("2019年4月");
        list.add("2019年5月");
        list.add("2019年6月");
        // The local list is handed to the base list as if it had been loaded, through the base
        // class's delayed completion.
        completeLoadDataDelay(list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        Intent intent = WebActivity.getIntent(activity,"","http://www.app-host.example:9900/zyh5/index.html#/yearReport");
        // The extra tells WebActivity that this page was opened as a month report.
        intent.putExtra("isMonthReport",true);
        startActivity(intent);
    }
}
