/*
 * Connects InfoOtherActivity's nine InfoRowView fields to views in its layout and releases them
 * again. The constructors look up each view by id in a source view and assign it to the target's
 * field. unbind clears those fields and can run only once per binding.
 */
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallerel.ui.widgets.InfoRowView;
import com.rallerel.zhengying.R;

public class InfoOtherActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark the binding as cleared.
   */
  private InfoOtherActivity target;

  @UiThread
  public InfoOtherActivity_ViewBinding(InfoOtherActivity target) {
    // With no source view given, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoOtherActivity_ViewBinding(InfoOtherActivity target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing, or if the found view
    // is not an InfoRowView.
    target.vName = Utils.findRequiredViewAsType(source, R.id.vName, "field 'vName'", InfoRowView.class);
    target.vOrgan = Utils.findRequiredViewAsType(source, R.id.vOrgan, "field 'vOrgan'", InfoRowView.class);
    target.vSign = Utils.findRequiredViewAsType(source, R.id.vSign, "field 'vSign'", InfoRowView.class);
    target.vAddress = Utils.findRequiredViewAsType(source, R.id.vAddress, "field 'vAddress'", InfoRowView.class);
    target.vSex = Utils.findRequiredViewAsType(source, R.id.vSex, "field 'vSex'", InfoRowView.class);
    target.vFace = Utils.findRequiredViewAsType(source, R.id.vFace, "field 'vFace'", InfoRowView.class);
    target.vIdNum = Utils.findRequiredViewAsType(source, R.id.vIdNum, "field 'vIdNum'", InfoRowView.class);
    target.vJob = Utils.findRequiredViewAsType(source, R.id.vJob, "field 'vJob'", InfoRowView.class);
    target.vFields = Utils.findRequiredViewAsType(source, R.id.vFields, "field 'vFields'", InfoRowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoOtherActivity target = this.target;
    // A second unbind call fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer keeps the
    // activity reachable.
    this.target = null;

    target.vName = null;
    target.vOrgan = null;
    target.vSign = null;
    target.vAddress = null;
    target.vSex = null;
    target.vFace = null;
    target.vIdNum = null;
    target.vJob = null;
    target.vFields = null;
  }
}
