/*
 * ButterKnife binding for BaseScrollFragment. The constructor finds the scroll layout, pager and
 * tab strip in the given source view, each one required and type-checked, and unbind sets them
 * back to null. Calling unbind twice throws IllegalStateException, because the first call clears
 * the target reference.
 */
package com.rallerel.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallerel.R;
import com.rallerel.plugin.smart.SmartTabLayout;
import com.rallerel.ui.widgets.ScrollableLayout;

public class BaseScrollFragment_ViewBinding implements Unbinder {
  private BaseScrollFragment target;

  @UiThread
  public BaseScrollFragment_ViewBinding(BaseScrollFragment target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollableLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, com.rallerel.zhengying.R.id.pager, "field 'pager'", ViewPager.class);
    target.smartTab = Utils.findRequiredViewAsType(source, com.rallerel.zhengying.R.id.smartTab, "field 'smartTab'", SmartTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseScrollFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.pager = null;
    target.smartTab = null;
  }
}
