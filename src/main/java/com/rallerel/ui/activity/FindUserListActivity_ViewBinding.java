// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import com.rallerel.ui.widgets.DrawableTextView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds three DrawableTextViews, tvJob, tvLocation and tvField, into the activity and sends every
 * click on them to its single onViewClicked method. That method receives the clicked View, which
 * is the only thing that tells the three apart. unbind nulls the three fields, detaches the three
 * listeners and throws IllegalStateException if it is called again.
 */
public class FindUserListActivity_ViewBinding implements Unbinder {
  private FindUserListActivity target;

  private View view2131297803;

  private View view2131297804;

  private View view2131297805;

  @UiThread
  public FindUserListActivity_ViewBinding(FindUserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindUserListActivity_ViewBinding(final FindUserListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view found is not a
    // DrawableTextView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.tvJob, "field 'tvJob' and method 'onViewClicked'");
    target.tvJob = Utils.castView(view, R.id.tvJob, "field 'tvJob'", DrawableTextView.class);
    // Held separately so that listener removal does not depend on the activity field, which unbind
    // nulls first.
    view2131297803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", DrawableTextView.class);
    view2131297804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvField, "field 'tvField' and method 'onViewClicked'");
    target.tvField = Utils.castView(view, R.id.tvField, "field 'tvField'", DrawableTextView.class);
    view2131297805 = view;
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
    FindUserListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJob = null;
    target.tvLocation = null;
    target.tvField = null;

    // Removing the listeners matters because each one keeps a reference to target.
    view2131297803.setOnClickListener(null);
    view2131297803 = null;
    view2131297804.setOnClickListener(null);
    view2131297804 = null;
    view2131297805.setOnClickListener(null);
    view2131297805 = null;
  }
}
