/*
 * Binds CommunityFragment's scroll view and two RecyclerViews from the inflated layout, and clears
 * them on unbind. Each lookup throws if its id is missing or has the wrong view type, and unbind
 * may run only once.
 */
package com.rallerel.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallerel.R;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  @UiThread
  public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The ids come from two R classes, com.rallerel.R for scrollView and com.rallerel.zhengying.R
    // for the recyclers, matching the fragment's own annotations.
    target.recycler1 = Utils.findRequiredViewAsType(source, com.rallerel.zhengying.R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, com.rallerel.zhengying.R.id.recycler2, "field 'recycler2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFragment target = this.target;
    // Calling unbind again throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.recycler1 = null;
    target.recycler2 = null;
  }
}
