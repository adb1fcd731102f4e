/*
 * A list screen whose overrides are all empty: it has no adapter, no UI setup and loads no data.
 */
package com.rallerel.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseListActivity;

public class SearchFieldActivity extends BaseListActivity {
    @Override
    public BaseQuickAdapter getAdapter() {
        return null;
    }

    @Override
    public void initUi() {

    }

    @Override
    public void startLoadData() {

    }
}
