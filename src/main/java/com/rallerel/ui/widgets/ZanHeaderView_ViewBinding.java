// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the four tab items of a ZanHeaderView inside a source view, stores them in the target's
 * fields and sends each tab's clicks to the target's onViewClicked; unbind undoes all of it and
 * may run only once.
 */
public class ZanHeaderView_ViewBinding implements Unbinder {
  private ZanHeaderView target;

  /**
   * Each of these four fields keeps one bound tab view so that unbind can detach that view's click
   * listener later.
   */
  private View view2131297739;

  private View view2131297740;

  private View view2131297741;

  private View view2131297947;

  @UiThread
  public ZanHeaderView_ViewBinding(ZanHeaderView target) {
    // The header view itself serves as the source that the tab views are searched in.
    this(target, target);
  }

  @UiThread
  public ZanHeaderView_ViewBinding(final ZanHeaderView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source, and castView throws when the
    // view is not a ZanTabItemView, so a layout that lacks any tab fails here at bind time.
    view = Utils.findRequiredView(source, R.id.v1, "field 'tabItemOne' and method 'onViewClicked'");
    target.tabItemOne = Utils.castView(view, R.id.v1, "field 'tabItemOne'", ZanTabItemView.class);
    view2131297739 = view;
    // All four tabs call the same onViewClicked with their own view as the argument; the
    // debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v2, "field 'tabItemTwo' and method 'onViewClicked'");
    target.tabItemTwo = Utils.castView(view, R.id.v2, "field 'tabItemTwo'", ZanTabItemView.class);
    view2131297740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v3, "field 'tabItemThree' and method 'onViewClicked'");
    target.tabItemThree = Utils.castView(view, R.id.v3, "field 'tabItemThree'", ZanTabItemView.class);
    view2131297741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v4, "field 'tabItemFour' and method 'onViewClicked'");
    target.tabItemFour = Utils.castView(view, R.id.v4, "field 'tabItemFour'", ZanTabItemView.class);
    view2131297947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZanHeaderView target = this.target;
    // A second unbind reaches this throw because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabItemOne = null;
    target.tabItemTwo = null;
    target.tabItemThree = null;
    target.tabItemFour = null;

    // Each listener captures target, so each one is removed before its view reference is dropped;
    // otherwise the tab views would keep the header reachable.
    view2131297739.setOnClickListener(null);
    view2131297739 = null;
    view2131297740.setOnClickListener(null);
    view2131297740 = null;
    view2131297741.setOnClickListener(null);
    view2131297741 = null;
    view2131297947.setOnClickListener(null);
    view2131297947 = null;
  }
}
