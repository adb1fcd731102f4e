/*
 * Connects AllSearchActivity's four view fields to the views with matching ids under a root view,
 * and clears them again on unbind.
 */
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallerel.plugin.smart.SmartTabLayout;
import com.rallerel.ui.widgets.SearchInputView;
import com.rallerel.zhengying.R;

public class AllSearchActivity_ViewBinding implements Unbinder {
  private AllSearchActivity target;

  @UiThread
  public AllSearchActivity_ViewBinding(AllSearchActivity target) {
    // The single-argument form uses the window's decor view as the root, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllSearchActivity_ViewBinding(AllSearchActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.smartTab = Utils.findRequiredViewAsType(source, R.id.smartTab, "field 'smartTab'", SmartTabLayout.class);
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.vSearch, "field 'vSearch'", SearchInputView.class);
    target.vNoView = Utils.findRequiredView(source, R.id.vNoView, "field 'vNoView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AllSearchActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.smartTab = null;
    target.vSearch = null;
    target.vNoView = null;
  }
}
