/*
 * Connects CitySelectActivity's letterIndexView and vSearch fields to views in its layout and
 * sends vSearch taps, debounced, to the activity's vSearch method; unbind releases both.
 */
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallerel.ui.widgets.LetterIndexView;
import com.rallerel.zhengying.R;

public class CitySelectActivity_ViewBinding implements Unbinder {
  private CitySelectActivity target;

  private View vSearchView;

  @UiThread
  public CitySelectActivity_ViewBinding(CitySelectActivity target) {
    // Views are looked up under the window's decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySelectActivity_ViewBinding(final CitySelectActivity target, View source) {
    this.target = target;

    target.letterIndexView = Utils.findRequiredViewAsType(source, R.id.letterIndexView, "field 'letterIndexView'", LetterIndexView.class);
    View view = Utils.findRequiredView(source, R.id.vSearch, "field 'vSearch' and method 'vSearch'");
    target.vSearch = view;
    vSearchView = view;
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
    CitySelectActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.letterIndexView = null;
    target.vSearch = null;

    // The listener is removed too, so the view no longer refers to the activity.
    vSearchView.setOnClickListener(null);
    vSearchView = null;
  }
}
