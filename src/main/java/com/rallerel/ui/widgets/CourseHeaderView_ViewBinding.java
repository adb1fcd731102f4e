/*
 * Looks up the required NoScrollListView for a CourseHeaderView and assigns it to
 * topRelativeLayout; unbind clears the field and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.rallerel.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallerel.zhengying.R;

public class CourseHeaderView_ViewBinding implements Unbinder {
  private CourseHeaderView target;

  @UiThread
  public CourseHeaderView_ViewBinding(CourseHeaderView target) {
    this(target, target);
  }

  @UiThread
  public CourseHeaderView_ViewBinding(CourseHeaderView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the view is absent or is of another
    // type.
    target.topRelativeLayout = Utils.findRequiredViewAsType(source, R.id.topRelativeLayout, "field 'topRelativeLayout'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topRelativeLayout = null;
  }
}
