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
 * Routes clicks on seven views of PublishControllView, v1 to v7, to one onViewClicked(View); it
 * stores nothing on target, so unbind() only removes listeners.
 */
public class PublishControllView_ViewBinding implements Unbinder {
  private PublishControllView target;

  /**
   * One field per clicked view, declared in lookup order rather than by v-number: the first holds
   * v1, the second v7, the third v6, then v4, v2, v3 and v5.
   */
  private View view2131297739;

  private View view2131297948;

  private View view2131298014;

  private View view2131297947;

  private View view2131297740;

  private View view2131297741;

  private View view2131298008;

  @UiThread
  public PublishControllView_ViewBinding(PublishControllView target) {
    this(target, target);
  }

  @UiThread
  public PublishControllView_ViewBinding(final PublishControllView target, View source) {
    this.target = target;

    View view;
    // The message names only the method, since none of these views is a target field; a missing id
    // throws IllegalStateException and leaves the remaining views without listeners.
    view = Utils.findRequiredView(source, R.id.v1, "method 'onViewClicked'");
    view2131297739 = view;
    // All seven listeners share Butter Knife's debounce flag, so quick taps on two different views
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is onViewClicked's only argument, the same handler for all seven.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v7, "method 'onViewClicked'");
    view2131297948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v6, "method 'onViewClicked'");
    view2131298014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v4, "method 'onViewClicked'");
    view2131297947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v2, "method 'onViewClicked'");
    view2131297740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v3, "method 'onViewClicked'");
    view2131297741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v5, "method 'onViewClicked'");
    view2131298008 = view;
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
    // Tests and clears the field directly; nothing below touches target, so no local copy is kept.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Each listener holds target, so removing them is what releases it; the order follows the
    // fields, and a repeat call has already thrown above before reaching these nulled fields.
    view2131297739.setOnClickListener(null);
    view2131297739 = null;
    view2131297948.setOnClickListener(null);
    view2131297948 = null;
    view2131298014.setOnClickListener(null);
    view2131298014 = null;
    view2131297947.setOnClickListener(null);
    view2131297947 = null;
    view2131297740.setOnClickListener(null);
    view2131297740 = null;
    view2131297741.setOnClickListener(null);
    view2131297741 = null;
    view2131298008.setOnClickListener(null);
    view2131298008 = null;
  }
}
