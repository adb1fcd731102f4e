/*
 * Binds TypeSelectActivity's view fields and clears them again. The one-argument constructor looks
 * up views under the window's decor view. The two-argument one assigns each field through
 * findRequiredViewAsType, which requires the view to exist with the given type. unbind nulls both
 * the fields and the stored target, so a second call throws.
 */
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallerel.zhengying.R;

public class TypeSelectActivity_ViewBinding implements Unbinder {
  private TypeSelectActivity target;

  @UiThread
  public TypeSelectActivity_ViewBinding(TypeSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypeSelectActivity_ViewBinding(TypeSelectActivity target, View source) {
    this.target = target;

    target.vSelectTip1 = Utils.findRequiredViewAsType(source, R.id.vSelectTip1, "field 'vSelectTip1'", TextView.class);
    target.vSelectTip2 = Utils.findRequiredViewAsType(source, R.id.vSelectTip2, "field 'vSelectTip2'", TextView.class);
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    // This id comes from com.rallerel.R, unlike the others, which come from
    // com.rallerel.zhengying.R.
    target.scrollView = Utils.findRequiredViewAsType(source, com.rallerel.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeSelectActivity target = this.target;
    // Throwing on a repeated unbind makes a double release visible instead of silent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSelectTip1 = null;
    target.vSelectTip2 = null;
    target.recycler1 = null;
    target.recycler2 = null;
    target.scrollView = null;
  }
}
