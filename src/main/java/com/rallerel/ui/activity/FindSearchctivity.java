/*
 * Search entry screen that lists saved search history from SearchHistoryDao. Tapping a history
 * row, or submitting non-empty text, opens AllSearchActivity and closes this screen. The adapter's
 * per-row delete callback and the clear-all button change both the stored history and
 * searchHistories in place, then refresh the adapter.
 */
package com.rallerel.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.rallerel.base.BaseActivity;
import com.rallerel.db.SearchHistoryDao;
import com.rallerel.download.SearchHistory;
import com.rallerel.ui.adapter.FindSearchAdapter;
import com.rallerel.ui.widgets.SearchInputView;
import com.rallerel.utils.ToastUtils;
import com.rallerel.zhengying.R;

import java.util.List;

public class FindSearchctivity extends BaseActivity implements View.OnClickListener, FindSearchAdapter.MyItemClick, SearchInputView.OnDoSearchListener {


    @BindView(R.id.vSearch)
    ConstraintLayout vSearch;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.findDeletes)
    ImageView findDeletes;
    @BindView(R.id.vCancel)
    TextView vCancel;
    @BindView(R.id.vSearchss)
    SearchInputView vSearchss;
    @BindView(R.id.lishi)
    LinearLayout lishi;
    @BindView(R.id.etInput)
    TextView etInput;
    private FindSearchAdapter findSearchAdapter;
    /**
     * Loaded once in initView; row clicks and deletes index into it by list position.
     */
    private List<SearchHistory> searchHistories;

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_find_searchctivity;
    }

    @Override
    protected void initView() {
        vSearchss.setOnDoSearchListener(this);
        vSearchss.focus();
        searchHistories = SearchHistoryDao.queryAll();
        findSearchAdapter = new FindSearchAdapter(activity, searchHistories);
        listView.setAdapter(findSearchAdapter);
        etInput.setOnClickListener(this);
        findDeletes.setOnClickListener(this);
        vCancel.setOnClickListener(this);
        findSearchAdapter.setOnItemClick(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AllSearchActivity.startActivity(activity, searchHistories.get(position).getName());
                finish();
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vCancel:
                finish();
                break;
            case R.id.findDeletes:
                // The stored history is cleared first, then the in-memory list, and then the list
                // view is redrawn.
                SearchHistoryDao.clearAll();
                searchHistories.clear();
                findSearchAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * This is the adapter's delete callback. The entry is removed from storage by object, then
     * from the list by index, so both calls must run before the list changes.
     */
    @Override
    public void onClick(int postion) {

        SearchHistoryDao.deleteHistory(searchHistories.get(postion));
        searchHistories.remove(postion);
        findSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void doSearch(String text) {
        // Empty text only shows a toast; any other text opens the search results and closes this
        // screen.
        if (TextUtils.isEmpty(text)){
            ToastUtils.show("请输入搜索内容");
        }else {
            AllSearchActivity.startActivity(activity, text);
            finish();
        }
    }
}
