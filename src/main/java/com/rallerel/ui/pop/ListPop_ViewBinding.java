/*
 * Fills ListPop's bubbleLayout and recycle fields from the inflated view and clears them again on
 * unbind. Each lookup goes through findRequiredViewAsType, so the view with that id must exist in
 * source and have the expected type.
 */
package com.rallerel.ui.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallerel.ui.widgets.BubbleLayout;
import com.rallerel.zhengying.R;

public class ListPop_ViewBinding implements Unbinder {
  private ListPop target;

  @UiThread
  public ListPop_ViewBinding(ListPop target, View source) {
    this.target = target;

    target.bubbleLayout = Utils.findRequiredViewAsType(source, R.id.bubbleLayout, "field 'bubbleLayout'", BubbleLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListPop target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bubbleLayout = null;
    target.recycle = null;
  }
}
