/*
 * Search screen that hosts a single FieldListFragment for the given id and drives it from a
 * SearchInputView. startActivity passes the id and turns off the opening animation, and finish
 * turns off the closing one. Each search either clears the fragment and hides its container when
 * the text is empty, or sets the name, refreshes and shows the container.
 */
package com.rallerel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.rallerel.base.BaseActivity;
import com.rallerel.ui.fragment.FieldListFragment;
import com.rallerel.ui.widgets.SearchInputView;
import com.rallerel.zhengying.R;

public class SearchFieldNewsActivity extends BaseActivity implements SearchInputView.OnDoSearchListener {
    @BindView(R.id.layout)
    LinearLayout layout;

    protected String text;
    @BindView(R.id.vSearch)
    protected SearchInputView vSearch;

    private FieldListFragment fragment;

    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, SearchFieldNewsActivity.class);
        intent.putExtra("id", id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_search_field_news;
    }

    @Override
    protected void initView() {
        vSearch.setOnDoSearchListener(this);
        vSearch.focus();
        // The fragment field is assigned inside this transaction, and doSearch depends on it being
        // non-null.
        getSupportFragmentManager().beginTransaction().add(R.id.layout,
                fragment = (FieldListFragment) FieldListFragment.getFragment(getIntent().getStringExtra("id"), 0)).commit();

    }

    @Override
    public void doSearch(String text) {
        if (TextUtils.isEmpty(text)) {
            fragment.clear();
            // INVISIBLE rather than GONE keeps the container's space in the layout while results
            // are cleared.
            layout.setVisibility(View.INVISIBLE);
        } else {
            fragment.setName(text);
            fragment.refresh();
            layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
