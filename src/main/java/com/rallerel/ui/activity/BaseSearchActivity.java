package com.rallerel.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseListActivity;
import com.rallerel.ui.widgets.SearchInputView;
import com.rallerel.utils.GsonUtils;
import com.rallerel.zhengying.R;

import java.util.ArrayList;

/**
 * Search list screen: the list is reloaded (startLoadData reads text) each time the search text
 * changes or the keyboard's search key is pressed; an empty text empties the list. A tapped row
 * is returned as JSON under "model" with RESULT_OK.
 */
public abstract class BaseSearchActivity extends BaseListActivity {

    @BindView(R.id.vSearch)
    SearchInputView vSearch;

    /**
     * The current search text, never null.
     */
    protected String text = "";

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_base_search;
    }

    @Override
    public void initView() {
        super.initView();
        vSearch.setListener((s, start, before, count) -> search(s.toString()));
        vSearch.setOnDoSearchListener(this::search);
        vSearch.focus();
    }

    /**
     * Nothing is loaded before there is a search text.
     */
    @Override
    public boolean isAutoLoad() {
        return false;
    }

    /**
     * An empty text clears the list; completing also ends a load already under way, whose
     * startLoadData will find no text.
     */
    private void search(String value) {
        text = value.trim();
        if (TextUtils.isEmpty(text)) {
            adapter.setNewData(new ArrayList());
            completeLoadData(new ArrayList());
        } else {
            refresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        Intent intent = new Intent();
        intent.putExtra("model", GsonUtils.parseToJson(adapter.getItem(position)));
        setResult(RESULT_OK, intent);
        finish();
    }
}
