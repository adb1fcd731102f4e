/*
 * Shows a help and feedback screen: a header with two image buttons above a list of numbered
 * question strings that are built locally, twenty per page, with no server call. The feedback
 * image opens FeedbackActivity; the other image does nothing.
 */
package com.rallerel.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseListActivity;
import com.rallerel.ui.adapter.StrAdpater;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseListActivity implements View.OnClickListener {
    @Override
    public BaseQuickAdapter getAdapter() {
        return new StrAdpater(3);
    }

    @Override
    public void initUi() {
        titleView.setRedBackground();
        titleView.setTitle("反馈与帮助");

        View view = View.inflate(activity, R.layout.view_help_header, null);
        view.findViewById(R.id.ivCenter).setOnClickListener(this);
        view.findViewById(R.id.ivFeed).setOnClickListener(this);

        addHeaderView(view);
    }

    @Override
    public void startLoadData() {
        List<String> list = new ArrayList<>();
        // Numbers run on across pages without gaps, because each page adds twenty rows and the
        // offset grows by twenty for each page index.
        for (int i = 1; i <= 20; i++) {
            // The number is added, not string-concatenated. For example, page 1 with i = 3 gives
            // 20 + 3, that is "23".
            list.add("如何发布文章？" + (getPageIndex() * 20 + i));
        }

        completeLoadDataDelay(list);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivFeed:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.ivCenter:
                break;
        }
    }
}
