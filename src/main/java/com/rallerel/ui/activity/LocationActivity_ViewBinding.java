/*
 * Links LocationActivity's vSearch view to its vSearch method and removes that link on unbind.
 */
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallerel.zhengying.R;

public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  private View view2131297578;

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target) {
    // With no source view given, the window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.vSearch, "method 'vSearch'");
    view2131297578 = view;
    // DebouncingOnClickListener drops repeat clicks that come too fast, so a double tap opens the
    // search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws rather than passing silently; the listener is then cleared so the
    // view stops holding a reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297578.setOnClickListener(null);
    view2131297578 = null;
  }
}
