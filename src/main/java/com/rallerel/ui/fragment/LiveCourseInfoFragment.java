/*
 * Gives its non-preloading base the frag_live_course_info layout; initUi adds no behavior, so the
 * page is that layout alone.
 */
package com.rallerel.ui.fragment;

import com.rallerel.base.NoPreloadBaseFragment;
import com.rallerel.zhengying.R;

public class LiveCourseInfoFragment extends NoPreloadBaseFragment {
  @Override
  protected void initUi() {
    
  }

  @Override
  protected int getLayoutViewId() {
    return R.layout.frag_live_course_info;
  }
}
