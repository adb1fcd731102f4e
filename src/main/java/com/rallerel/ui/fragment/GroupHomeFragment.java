/*
 * A tab pager fragment for type 3 that hides the inherited group view and builds one
 * GroupSubListFragment per typeList entry, passing that entry's id as a string.
 */
package com.rallerel.ui.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

public class GroupHomeFragment extends BaseTabPagerFragment {


    @Override
    protected void initView() {
        super.initView();
        group.setVisibility(View.GONE);
    }

    @Override
    protected int getType() {
        return 3;
    }

    @Override
    protected Fragment getItem(int position) {
        return GroupSubListFragment.getFragment(String.valueOf(typeList.get(position).id));
    }
}
