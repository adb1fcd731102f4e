/*
 * Butter Knife binding for BaseLoginActivity. It finds tvBottom and wires the QQ, WeChat and Sina
 * views to bottomClick through debouncing click listeners. Each view is kept in a field so unbind
 * can detach its listener. The one-argument constructor binds against the window's decor view.
 */
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallerel.zhengying.R;

public class BaseLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound and cleared by unbind, which uses null to detect a second call.
   */
  private BaseLoginActivity target;

  private View view2131297562;

  private View view2131297642;

  private View view2131297597;

  @UiThread
  public BaseLoginActivity_ViewBinding(BaseLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseLoginActivity_ViewBinding(final BaseLoginActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing from the layout, and the exception names the
    // field or method that needed it.
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tvBottom, "field 'tvBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vQQ, "method 'bottomClick'");
    view2131297562 = view;
    // The debouncing listener drops repeat taps that arrive before the first one has been handled,
    // so bottomClick does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vWechat, "method 'bottomClick'");
    view2131297642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vSina, "method 'bottomClick'");
    view2131297597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseLoginActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBottom = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the activity.
    view2131297562.setOnClickListener(null);
    view2131297562 = null;
    view2131297642.setOnClickListener(null);
    view2131297642 = null;
    view2131297597.setOnClickListener(null);
    view2131297597 = null;
  }
}
