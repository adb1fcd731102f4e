/*
 * Tab screen that builds one FieldListFragment per field, keyed by that field's id.
 */
package com.rallerel.ui.activity;

import android.support.v4.app.Fragment;

import com.rallerel.model.FieldModel;
import com.rallerel.ui.fragment.FieldListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab screen holding one FieldListFragment per entry of tabList.
 */
public class DomainListActivity extends SimpleTabActivity {
    List<FieldModel> tabList;

    @Override
    protected void initView() {
        super.initView();
        // Set after super.initView, so this title is the last one applied.
        titleView.setTitle("领域列表");
    }

    @Override
    protected List<Fragment> getFragmentList() {
        int size = getTabList().size();
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // The field id is turned into a string for the fragment; the second argument is always
            // 0 here.
            list.add(FieldListFragment.getFragment(String.valueOf(tabList.get(i).id), 0));
        }
        return list;
    }

    @Override
    protected List<String> getTabList() {
        return null;
    }
}
