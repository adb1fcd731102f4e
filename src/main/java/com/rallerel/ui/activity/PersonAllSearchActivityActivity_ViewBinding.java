/*
 * Connects PersonAllSearchActivityActivity's pager, tab strip, search box and empty-state view to
 * views found under a root view, and clears those fields in unbind. A missing id or a wrong view
 * type throws in the constructor. A second unbind throws IllegalStateException.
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

public class PersonAllSearchActivityActivity_ViewBinding implements Unbinder {
  private PersonAllSearchActivityActivity target;

  @UiThread
  public PersonAllSearchActivityActivity_ViewBinding(PersonAllSearchActivityActivity target) {
    // Uses the window's decor view as the root, so the search covers the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonAllSearchActivityActivity_ViewBinding(PersonAllSearchActivityActivity target,
      View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.smartTab = Utils.findRequiredViewAsType(source, R.id.smartTab, "field 'smartTab'", SmartTabLayout.class);
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.vSearch, "field 'vSearch'", SearchInputView.class);
    // vNoView is a plain View, so the lookup only checks that the id exists, with no type cast.
    target.vNoView = Utils.findRequiredView(source, R.id.vNoView, "field 'vNoView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled first, so a repeated unbind fails the null check instead of running
    // again.
    PersonAllSearchActivityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.smartTab = null;
    target.vSearch = null;
    target.vNoView = null;
  }
}
