/*
 * Builds the topic tab pager: after base setup it hides the inherited group view, reports type 2,
 * and makes each page a TopicSubListFragment for that position's typeList id.
 */
package com.rallerel.ui.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

public class HomeTopicFragment extends BaseTabPagerFragment {
  @Override
  protected void initView() {
    super.initView();
    group.setVisibility(View.GONE);
  }

  @Override
  protected int getType() {
    return 2;
  }

  @Override
  protected Fragment getItem(int position) {
    return TopicSubListFragment.getFragment(String.valueOf(typeList.get(position).id));
  }
}
