/*
 * Binds CollegeFragment's five view fields from the inflated layout and clears them again on
 * unbind. The constructor looks up each id with findRequiredViewAsType, which throws if a view is
 * missing or has the wrong type, so every id must exist in the layout. unbind nulls the same five
 * fields and may run only once per binding.
 */
package com.rallerel.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallerel.ui.widgets.EmptyView;
import com.rallerel.ui.widgets.LoginTipView;
import com.rallerel.ui.widgets.TitleView;
import com.rallerel.zhengying.R;

public class CollegeFragment_ViewBinding implements Unbinder {
  private CollegeFragment target;

  @UiThread
  public CollegeFragment_ViewBinding(CollegeFragment target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.vEmpty, "field 'vEmpty'", EmptyView.class);
    target.vLoginTip = Utils.findRequiredViewAsType(source, R.id.vLoginTip, "field 'vLoginTip'", LoginTipView.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.mWeb, "field 'mWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollegeFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.titleView = null;
    target.vEmpty = null;
    target.vLoginTip = null;
    target.mWeb = null;
  }
}
