/*
 * Binds the push settings screen's new-fans row and four toggle rows to the activity's fields
 * using Butter Knife's Unbinder contract. The new-fans row alone gets a debouncing click listener,
 * which calls the no-argument onViewClicked. unbind nulls all five fields and removes that
 * listener, throwing if the bindings were already cleared.
 */
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallerel.ui.widgets.SettingRowView;
import com.rallerel.zhengying.R;

public class SettingPushActivity_ViewBinding implements Unbinder {
  private SettingPushActivity target;

  /**
   * Stored so unbind can detach the click listener; the toggle rows need no such reference.
   */
  private View viewFan;

  @UiThread
  public SettingPushActivity_ViewBinding(SettingPushActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPushActivity_ViewBinding(SettingPushActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.vFan, "field 'vFan' and method 'onViewClicked'");
    target.vFan = Utils.castView(view, R.id.vFan, "field 'vFan'", SettingRowView.class);
    viewFan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target's handler takes no arguments and serves
        // only this row.
        target.onViewClicked();
      }
    });
    target.vNoDisturb = Utils.findRequiredViewAsType(source, R.id.vNoDisturb, "field 'vNoDisturb'", SettingRowView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tvTopic, "field 'tvTopic'", SettingRowView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", SettingRowView.class);
    target.tvIm = Utils.findRequiredViewAsType(source, R.id.tvIm, "field 'tvIm'", SettingRowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPushActivity target = this.target;
    // A second unbind finds target already null and throws instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vFan = null;
    target.vNoDisturb = null;
    target.tvTopic = null;
    target.tvComment = null;
    target.tvIm = null;

    viewFan.setOnClickListener(null);
    viewFan = null;
  }
}
