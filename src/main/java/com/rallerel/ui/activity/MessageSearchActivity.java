/*
 * Shows the saved search history and opens the global search screen with either a tapped history
 * entry or newly typed text. History entries are read from SearchHistoryDao once in initView and
 * kept in searchHistories, which backs the adapter. Deletions update both the store and that list
 * before the adapter is refreshed. Tapping an entry also closes this screen, while a typed search
 * leaves it open.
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

/**
 * 消息搜索界面
 */

public class MessageSearchActivity extends BaseActivity implements View.OnClickListener, FindSearchAdapter.MyItemClick, SearchInputView.OnDoSearchListener {


    @BindView(R.id.vSearch)
    ConstraintLayout vSearch;
    @BindView(R.id.etInput)
    TextView etInput;
    @BindView(R.id.vCancel)
    TextView vCancel;
    @BindView(R.id.lishi)
    LinearLayout lishi;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.findDeletes)
    ImageView findDeletes;
    @BindView(R.id.vSearchss)
    SearchInputView vSearchss;
    private FindSearchAdapter findSearchAdapter;
    private List<SearchHistory> searchHistories;

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_message_search;
    }

    @Override
    protected void initView() {
        vSearchss.setOnDoSearchListener(this);
        vSearchss.focus();
        // The adapter shares this list, so later removals here show up after notifyDataSetChanged.
        searchHistories = SearchHistoryDao.queryAll();//查询所有历史
        findSearchAdapter = new FindSearchAdapter(activity, searchHistories);
        listView.setAdapter(findSearchAdapter);
        etInput.setOnClickListener(this);
        findDeletes.setOnClickListener(this);
        vCancel.setOnClickListener(this);
        findSearchAdapter.setOnItemClick(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转
                MessageAllSearchActivity.startActivity(activity, searchHistories.get(position).getName());
                finish();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clears the stored history and the in-memory list together, so the list view and the
            // store stay in step.
            case R.id.findDeletes://删除
                SearchHistoryDao.clearAll();
                searchHistories.clear();
                findSearchAdapter.notifyDataSetChanged();
                break;
            case R.id.vCancel://取消
                finish();
                break;
        }
    }

    @Override
    public void onClick(int postion) {
        // Deletes a single entry from the store first, then from the list at the same index,
        // keeping the two aligned.
        SearchHistoryDao.deleteHistory(searchHistories.get(postion));
        searchHistories.remove(postion);
        findSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void doSearch(String key) {
        // Empty input only shows a prompt and opens nothing.
        if (TextUtils.isEmpty(key)) {
            ToastUtils.show("请输入搜索内容");
            return;
        }

        MessageAllSearchActivity.startActivity(activity, key);
    }

}
