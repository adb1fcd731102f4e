/*
 * Binds the two grids of DomainSelectActivity's layout to its fields; unbind sets them back to
 * null.
 */
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallerel.zhengying.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class DomainSelectActivity_ViewBinding implements Unbinder {
  private DomainSelectActivity target;

  @UiThread
  public DomainSelectActivity_ViewBinding(DomainSelectActivity target) {
    // The decor view is the root, so both ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DomainSelectActivity_ViewBinding(DomainSelectActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks either id.
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DomainSelectActivity target = this.target;
    // Calling unbind twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler1 = null;
    target.recycler2 = null;
  }
}
