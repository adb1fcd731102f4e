// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds tvCount and tvEffect into VisitorListActivity. tvEffect is both a field and the only click
 * source, and it calls onViewClicked() with no view argument.
 */
public class VisitorListActivity_ViewBinding implements Unbinder {
  private VisitorListActivity target;

  private View view2131297975;

  @UiThread
  public VisitorListActivity_ViewBinding(VisitorListActivity target) {
    // Resolves every id against the window's decor view, so this constructor must run after the
    // layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorListActivity_ViewBinding(final VisitorListActivity target, View source) {
    this.target = target;

    View view;
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    // A single lookup serves both uses: the view is cast into target.tvEffect and also kept in
    // view2131297975 for unbind.
    view = Utils.findRequiredView(source, R.id.tvEffect, "field 'tvEffect' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view with id tvEffect is not a TextView.
    target.tvEffect = Utils.castView(view, R.id.tvEffect, "field 'tvEffect'", TextView.class);
    view2131297975 = view;
    // The debouncing listener drops rapid repeat taps before doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorListActivity target = this.target;
    // Reading target into a local before nulling it lets the remaining lines clear the activity's
    // fields, while any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.tvEffect = null;

    // Removing the listener releases the captured target from the tvEffect view.
    view2131297975.setOnClickListener(null);
    view2131297975 = null;
  }
}
