// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds an InterestActivity to its layout with Butter Knife. The constructor looks up the
 * RecyclerView for the recycler field and attaches debouncing click listeners to the submit and
 * skip views, and both listeners call the activity's single onViewClicked with the tapped view.
 * The two View fields keep those views only so that unbind can detach their listeners, since each
 * listener holds the activity. Binding happens once, in the constructor, and unbind may be called
 * only once after that.
 */
public class InterestActivity_ViewBinding implements Unbinder {
  private InterestActivity target;

  private View view2131297836;

  private View view2131297847;

  @UiThread
  public InterestActivity_ViewBinding(InterestActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run; otherwise
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterestActivity_ViewBinding(final InterestActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.vSubmit, "method 'onViewClicked'");
    view2131297836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vSkip, "method 'onViewClicked'");
    view2131297847 = view;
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
    InterestActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing the bindings
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    view2131297836.setOnClickListener(null);
    view2131297836 = null;
    view2131297847.setOnClickListener(null);
    view2131297847 = null;
  }
}
