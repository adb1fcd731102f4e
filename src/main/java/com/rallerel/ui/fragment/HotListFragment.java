/*
 * Builds the hot-list tab pager with type 1, making each page a HotSubListFragment from the
 * typeList entry's id and isThird flag.
 */
package com.rallerel.ui.fragment;

import android.support.v4.app.Fragment;

public class HotListFragment extends BaseTabPagerFragment{

	
	@Override
	protected int getType() {
		return 1;
	}

	@Override
	protected Fragment getItem(int position) {
		return HotSubListFragment.getFragment(String.valueOf(typeList.get(position).id),typeList.get(position).isThird);
	}

}
