// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import com.rallerel.ui.widgets.SettingRowView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires the settings screen by binding the vCache row and the vLogout view into the activity and
 * attaching a debounced click listener to eight views. Every one of those listeners forwards the
 * clicked view to the activity's onViewClicked(View), so that method must tell the rows apart by
 * the view it receives. Each listened view is kept in its own field so unbind can detach the
 * listener later.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the other view fields below
   * play the same role for one view each.
   */
  private View view2131297933;

  private View view2131297935;

  private View view2131297934;

  private View view2131297932;

  private View view2131297930;

  private View view2131297726;

  private View view2131297931;

  private View view2131297929;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is missing
    // from the layout, so each id below must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.vCache, "field 'vCache' and method 'onViewClicked'");
    // castView checks that the found view is a SettingRowView before it is stored, so a different
    // widget type under this id fails here rather than at first use.
    target.vCache = Utils.castView(view, R.id.vCache, "field 'vCache'", SettingRowView.class);
    view2131297933 = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posts after the
    // previous click has run on the main thread, which keeps a double tap from running
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vLogout is stored as a plain View and gets no listener here, so any click handling for it
    // has to be set up by the activity itself.
    target.vLogout = Utils.findRequiredView(source, R.id.vLogout, "field 'vLogout'");
    view = Utils.findRequiredView(source, R.id.vAbout, "method 'onViewClicked'");
    view2131297935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vFeedback, "method 'onViewClicked'");
    view2131297934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vTongyong, "method 'onViewClicked'");
    view2131297932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vYinsi, "method 'onViewClicked'");
    view2131297930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vPingbi, "method 'onViewClicked'");
    view2131297726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vTuisong, "method 'onViewClicked'");
    view2131297931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vZhanghao, "method 'onViewClicked'");
    view2131297929 = view;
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
    SettingActivity target = this.target;
    // Clearing target right after this check makes a second unbind call fail fast instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vCache = null;
    target.vLogout = null;

    // The anonymous listeners capture the final target, so removing them stops these views from
    // keeping the activity reachable after unbind.
    view2131297933.setOnClickListener(null);
    view2131297933 = null;
    view2131297935.setOnClickListener(null);
    view2131297935 = null;
    view2131297934.setOnClickListener(null);
    view2131297934 = null;
    view2131297932.setOnClickListener(null);
    view2131297932 = null;
    view2131297930.setOnClickListener(null);
    view2131297930 = null;
    view2131297726.setOnClickListener(null);
    view2131297726 = null;
    view2131297931.setOnClickListener(null);
    view2131297931 = null;
    view2131297929.setOnClickListener(null);
    view2131297929 = null;
  }
}
