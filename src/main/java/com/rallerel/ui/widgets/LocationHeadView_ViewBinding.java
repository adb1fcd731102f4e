/*
 * Connects LocationHeadView's fields and click handlers to views in its layout through
 * ButterKnife's Utils helpers. The constructor looks up each required id under source and assigns
 * the fields. For vLocation, vQuanguo and vTop it also keeps the view and attaches a listener that
 * forwards to onViewClicked, onViewClicked2 or topViewClick. unbind reverses all of this.
 */
package com.rallerel.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallerel.zhengying.R;

public class LocationHeadView_ViewBinding implements Unbinder {
  private LocationHeadView target;

  private View view2131297517;

  private View view2131297563;

  private View view2131297623;

  @UiThread
  public LocationHeadView_ViewBinding(LocationHeadView target) {
    // Uses the target itself as the search root, since it inflates its own layout.
    this(target, target);
  }

  @UiThread
  public LocationHeadView_ViewBinding(final LocationHeadView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the given description, when the id is absent under source, so
    // a layout lacking any bound id fails at binding time.
    view = Utils.findRequiredView(source, R.id.vLocation, "field 'vLocation' and method 'onViewClicked'");
    target.vLocation = Utils.castView(view, R.id.vLocation, "field 'vLocation'", TextView.class);
    view2131297517 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    target.vLocLoading = Utils.findRequiredView(source, R.id.vLocLoading, "field 'vLocLoading'");
    target.tvRecentTip = Utils.findRequiredViewAsType(source, R.id.tvRecentTip, "field 'tvRecentTip'", TextView.class);
    target.tvHotTip = Utils.findRequiredViewAsType(source, R.id.tvHotTip, "field 'tvHotTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vQuanguo, "field 'vQuanguo' and method 'onViewClicked2'");
    target.vQuanguo = view;
    view2131297563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2();
      }
    });
    view = Utils.findRequiredView(source, R.id.vTop, "field 'vTop' and method 'topViewClick'");
    target.vTop = view;
    view2131297623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationHeadView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLocation = null;
    target.tvCity = null;
    target.recycler1 = null;
    target.recycler2 = null;
    target.vLocLoading = null;
    target.tvRecentTip = null;
    target.tvHotTip = null;
    target.vQuanguo = null;
    target.vTop = null;

    // Detaching the listeners stops the views from keeping the target's handlers reachable.
    view2131297517.setOnClickListener(null);
    view2131297517 = null;
    view2131297563.setOnClickListener(null);
    view2131297563 = null;
    view2131297623.setOnClickListener(null);
    view2131297623 = null;
  }
}
