/*
 * Connects a HomeFragment's layout views to its fields and click handlers, and undoes those links
 * on unbind. The constructor looks up each required view under the source view and stores the four
 * tabs, the pager and vNav in the target. It attaches debouncing listeners: the tabs call
 * tabClick, and the search and scan icons call click. Every clickable view is also kept here, so
 * unbind can still reach it after the target's fields are cleared.
 */
package com.rallerel.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallerel.ui.widgets.NavTabView;
import com.rallerel.zhengying.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept apart from target.tab1 so unbind can remove the listener after the target field is
   * nulled; the other View fields serve the same purpose.
   */
  private View tab1View;

  private View tab2View;

  private View tab3View;

  private View tab4View;

  private View ivSearchView;

  private View ivScanView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description text goes into that
    // error message.
    view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'tabClick'");
    target.tab1 = Utils.castView(view, R.id.tab1, "field 'tab1'", NavTabView.class);
    tab1View = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick, which passes
    // the clicked view on to tabClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'tabClick'");
    target.tab2 = Utils.castView(view, R.id.tab2, "field 'tab2'", NavTabView.class);
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab3, "field 'tab3' and method 'tabClick'");
    target.tab3 = Utils.castView(view, R.id.tab3, "field 'tab3'", NavTabView.class);
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab4, "field 'tab4' and method 'tabClick'");
    target.tab4 = Utils.castView(view, R.id.tab4, "field 'tab4'", NavTabView.class);
    tab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    // pager and vNav get no listener, so no View field is kept for them.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.vNav = Utils.findRequiredView(source, R.id.vNav, "field 'vNav'");
    // The search icon is not stored in the target; only its click route to click() is bound.
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'click'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivScan, "method 'click'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.tab4 = null;
    target.pager = null;
    target.vNav = null;

    // The listeners capture target, so each one is removed before its reference is dropped, and
    // the views no longer hold the fragment.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
    tab4View.setOnClickListener(null);
    tab4View = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
