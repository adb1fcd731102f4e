/*
 * Shows a three-column grid of InterestAdapter items; tapping one only redraws that cell, and the
 * submit button opens HomeActivity.
 */
package com.rallerel.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.base.BaseActivity;
import com.rallerel.model.FieldModel;
import com.rallerel.ui.adapter.InterestAdapter;
import com.rallerel.zhengying.R;

/**
 * 擅长领域
 */
public class InterestActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    private InterestAdapter adapter;

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_interest;
    }

    @Override
    protected void initView() {
        adapter = new InterestAdapter();
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new GridLayoutManager(activity, 3));
        // The clicked item is fetched but not changed here; notifyItemChanged rebinds just that
        // position.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            FieldModel item = adapter.getItem(position);
            adapter.notifyItemChanged(position);
        });
    }

    @OnClick({R.id.vSubmit, R.id.vSkip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vSubmit:
                startActivity(HomeActivity.class);
                break;
        }
    }


}
