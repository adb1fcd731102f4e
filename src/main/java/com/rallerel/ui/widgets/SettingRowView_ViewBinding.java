/*
 * Binds the seven annotated view fields of SettingRowView by looking each id up inside source, and
 * unbind() clears them. The required lookups of ButterKnife fail at bind time when the layout
 * lacks an id, so later code can rely on every field being set.
 */
package com.rallerel.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallerel.zhengying.R;

public class SettingRowView_ViewBinding implements Unbinder {
  private SettingRowView target;

  @UiThread
  public SettingRowView_ViewBinding(SettingRowView target) {
    // Passes the view as its own source, so ids are resolved within its own view hierarchy.
    this(target, target);
  }

  @UiThread
  public SettingRowView_ViewBinding(SettingRowView target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvRightLabel = Utils.findRequiredViewAsType(source, R.id.tvRightLabel, "field 'tvRightLabel'", TextView.class);
    target.tvLeftLabel = Utils.findRequiredViewAsType(source, R.id.tvLeftLabel, "field 'tvLeftLabel'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    // vLine needs no specific type, so it is found as a plain View without a cast check.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.vSwith = Utils.findRequiredViewAsType(source, R.id.vSwith, "field 'vSwith'", Switch.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingRowView target = this.target;
    // Because target is nulled on the first call, a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvRightLabel = null;
    target.tvLeftLabel = null;
    target.ivArrow = null;
    target.vLine = null;
    target.vSwith = null;
    target.ivLeft = null;
  }
}
