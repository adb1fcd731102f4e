/*
 * Connects ZanTabItemView's annotated fields to child views found by id under a source view, and
 * clears them again in unbind. The constructor does all six lookups at once. unbind may run a
 * single time: it nulls the held target, so a second call throws.
 */
package com.rallerel.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallerel.zhengying.R;

public class ZanTabItemView_ViewBinding implements Unbinder {
  private ZanTabItemView target;

  @UiThread
  public ZanTabItemView_ViewBinding(ZanTabItemView target) {
    // Uses the target itself as the root to search, since its child views live inside it.
    this(target, target);
  }

  @UiThread
  public ZanTabItemView_ViewBinding(ZanTabItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or has a different type. The quoted field
    // name is used in that error message.
    target.ivEmotion = Utils.findRequiredViewAsType(source, R.id.ivEmotion, "field 'ivEmotion'", ImageView.class);
    target.vUnder1 = Utils.findRequiredViewAsType(source, R.id.vUnder1, "field 'vUnder1'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.vUnder2 = Utils.findRequiredViewAsType(source, R.id.vUnder2, "field 'vUnder2'", ImageView.class);
    // These two are bound as plain View, so no type check applies to them.
    target.vTabItem1 = Utils.findRequiredView(source, R.id.vTabItem1, "field 'vTabItem1'");
    target.vTabItem2 = Utils.findRequiredView(source, R.id.vTabItem2, "field 'vTabItem2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ZanTabItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any repeated unbind hit the null check above.
    this.target = null;

    target.ivEmotion = null;
    target.vUnder1 = null;
    target.tvNum = null;
    target.vUnder2 = null;
    target.vTabItem1 = null;
    target.vTabItem2 = null;
  }
}
