/*
 * ButterKnife binding for BaseScrollActivity. The constructor looks up the scroll layout, pager
 * and tab strip, and fails if any of them is missing or of the wrong type. It also binds the
 * optional sort label, which stays null when the layout lacks it. unbind clears the same fields so
 * the activity no longer holds its views.
 */
package com.rallerel.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallerel.R;
import com.rallerel.plugin.smart.SmartTabLayout;
import com.rallerel.ui.widgets.ScrollableLayout;

public class BaseScrollActivity_ViewBinding implements Unbinder {
  private BaseScrollActivity target;

  @UiThread
  public BaseScrollActivity_ViewBinding(BaseScrollActivity target) {
    // Searches the activity window's whole decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseScrollActivity_ViewBinding(BaseScrollActivity target, View source) {
    this.target = target;

    // scrollView's id is from com.rallerel.R and the others are from com.rallerel.zhengying.R, matching
    // the @BindView annotations.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollableLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, com.rallerel.zhengying.R.id.pager, "field 'pager'", ViewPager.class);
    target.smartTab = Utils.findRequiredViewAsType(source, com.rallerel.zhengying.R.id.smartTab, "field 'smartTab'", SmartTabLayout.class);
    target.vSort = Utils.findOptionalViewAsType(source, com.rallerel.zhengying.R.id.vSort, "field 'vSort'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseScrollActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.pager = null;
    target.smartTab = null;
    target.vSort = null;
  }
}
