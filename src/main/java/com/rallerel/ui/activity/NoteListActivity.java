/*
 * Paged list of the user's notes loaded from getOwnNote, with a SearchView header. The
 * "isItemClickSelect" extra decides what a tap does. In picker mode, the tapped note is returned
 * as JSON under "model" with RESULT_OK and the screen closes. Otherwise NoteDetailActivity opens.
 */
package com.rallerel.ui.activity;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseListActivity;
import com.rallerel.model.NoteModel;
import com.rallerel.retrofit.RetrofitUtils;
import com.rallerel.retrofit.RxManager;
import com.rallerel.ui.adapter.NoteAdapter;
import com.rallerel.ui.widgets.SearchView;
import com.rallerel.utils.DensityUtils;
import com.rallerel.utils.GsonUtils;
import com.rallerel.utils.HttpParam;

/**
 * @Description: 笔记列表
 */
public class NoteListActivity extends BaseListActivity {
    /**
     * Read from the launch intent in initUi, and false unless the caller sets it.
     */
    private boolean isItemClickSelect = false;
    /**
     * Kept so initUi can attach the item listener. getAdapter must have run before initUi, or this
     * is null.
     */
    private NoteAdapter noteAdapter;

    @Override
    public BaseQuickAdapter getAdapter() {
        noteAdapter = new NoteAdapter();
        return noteAdapter;
    }

    @Override
    public void initUi() {
        //保存后返回,从外部进入的跳详情
        isItemClickSelect = getIntent().getBooleanExtra("isItemClickSelect", false);
        titleView.setRedBackground();
        titleView.setTitle("笔记");
        titleView.setRightText("新建笔记");
        titleView.setRightTextClickListener(view -> {
        });
        //设置搜索栏
        SearchView searchView = new SearchView(activity);
        int padding = DensityUtils.dp2px(activity, 16);
        searchView.setPadding(padding, padding, padding, 0);
        addHeaderView(searchView);
        noteAdapter.setListener((item,position)->{
            if (isItemClickSelect){
                Intent intent=new Intent();
                // The note is serialized with GsonUtils, so the caller receives a JSON string that
                // it must parse back.
                intent.putExtra("model", GsonUtils.parseToJson(item));
                setResult(RESULT_OK,intent);
                finish();
            }else {
                startActivity(NoteDetailActivity.class);
            }
        });
    }

    @Override
    public void startLoadData() {
        HttpParam params = new HttpParam();
        params.put("pageSize", getPageSize());
        // Paging values come from the base list.
        params.put("pageNumber", getPageIndex());
        // Rows are read from "records" rather than "list".
        RxManager.http(RetrofitUtils.getApi().getOwnNote(params),false,model -> {
            if (model.success()) {
                completeLoadData(model.dataToList("records", NoteModel.class));
            } else {
                completeLoadDataError();
            }
        });
    }
}
