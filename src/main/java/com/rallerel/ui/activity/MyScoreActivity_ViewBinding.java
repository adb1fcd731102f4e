/*
 * Binds MyScoreActivity.vStatus to the R.id.vStatus view, found by default under the window's
 * decor view. unbind clears the binding. Because unbind nulls target first, it can run once only,
 * and a second call throws IllegalStateException.
 */
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallerel.zhengying.R;

public class MyScoreActivity_ViewBinding implements Unbinder {
  private MyScoreActivity target;

  @UiThread
  public MyScoreActivity_ViewBinding(MyScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyScoreActivity_ViewBinding(MyScoreActivity target, View source) {
    this.target = target;

    // findRequiredView fails at bind time if the layout has no vStatus view.
    target.vStatus = Utils.findRequiredView(source, R.id.vStatus, "field 'vStatus'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStatus = null;
  }
}
