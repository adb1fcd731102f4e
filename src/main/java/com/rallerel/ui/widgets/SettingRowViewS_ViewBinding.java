/*
 * Resolves each of the seven annotated view fields of SettingRowViewS by id inside source and
 * assigns them, and unbind() nulls them all again. The lookups use ButterKnife's required
 * variants, so a layout missing any of these ids fails at binding time instead of leaving a null
 * field.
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

public class SettingRowViewS_ViewBinding implements Unbinder {
  private SettingRowViewS target;

  @UiThread
  public SettingRowViewS_ViewBinding(SettingRowViewS target) {
    // Uses the view itself as source, so ids are searched within its own hierarchy.
    this(target, target);
  }

  @UiThread
  public SettingRowViewS_ViewBinding(SettingRowViewS target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvRightLabel = Utils.findRequiredViewAsType(source, R.id.tvRightLabel, "field 'tvRightLabel'", TextView.class);
    target.tvLeftLabel = Utils.findRequiredViewAsType(source, R.id.tvLeftLabel, "field 'tvLeftLabel'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    // vLine is bound as a plain View, so no type cast is checked for it.
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.vSwith = Utils.findRequiredViewAsType(source, R.id.vSwith, "field 'vSwith'", Switch.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingRowViewS target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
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
