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
 * Binds FilterView's tvAddress and vLine fields and routes clicks on tvAddress, vFillter and
 * vToggle to its one onViewClicked(View); unbind() undoes all of it.
 */
public class FilterView_ViewBinding implements Unbinder {
  private FilterView target;

  /**
   * Each of these three fields keeps a clicked view so unbind() can still remove its listener
   * after target has been cleared.
   */
  private View view2131297881;

  private View view2131298303;

  private View view2131298304;

  @UiThread
  public FilterView_ViewBinding(FilterView target) {
    // Searches for the child views inside the FilterView itself.
    this(target, target);
  }

  @UiThread
  public FilterView_ViewBinding(final FilterView target, View source) {
    this.target = target;

    View view;
    // If the layout lacks the id, findRequiredView throws IllegalStateException naming this field
    // and method; castView throws the same way when the view isn't a DrawableTextView.
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", DrawableTextView.class);
    view2131297881 = view;
    // The listener holds target, which is why unbind() must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    // vFillter is only clicked and never stored on target, so this binding keeps the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.vFillter, "method 'onViewClicked'");
    view2131298303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vToggle, "method 'onViewClicked'");
    view2131298304 = view;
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
    FilterView target = this.target;
    // A second unbind() fails here before it can touch the already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.vLine = null;

    view2131297881.setOnClickListener(null);
    view2131297881 = null;
    view2131298303.setOnClickListener(null);
    view2131298303 = null;
    view2131298304.setOnClickListener(null);
    view2131298304 = null;
  }
}
