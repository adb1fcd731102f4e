/*
 * Binds the general settings screen's font size row and two toggle rows to the activity's fields
 * using Butter Knife's Unbinder contract. Only the font size row gets a debouncing click listener
 * that calls onViewClicked. unbind clears the three fields and that one listener, and throws if
 * called a second time.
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

public class SettingCommonActivity_ViewBinding implements Unbinder {
  private SettingCommonActivity target;

  /**
   * Kept solely so unbind can detach the click listener from the same view.
   */
  private View view1;

  @UiThread
  public SettingCommonActivity_ViewBinding(SettingCommonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingCommonActivity_ViewBinding(SettingCommonActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.v1, "field 'v1' and method 'onViewClicked'");
    target.v1 = Utils.castView(view, R.id.v1, "field 'v1'", SettingRowView.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toggle rows are looked up and cast in one step because they need no click wiring.
    target.vChatVoice = Utils.findRequiredViewAsType(source, R.id.vChatVoice, "field 'vChatVoice'", SettingRowView.class);
    target.vChatVibrate = Utils.findRequiredViewAsType(source, R.id.vChatVibrate, "field 'vChatVibrate'", SettingRowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingCommonActivity target = this.target;
    // Nulling target before clearing fields turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v1 = null;
    target.vChatVoice = null;
    target.vChatVibrate = null;

    view1.setOnClickListener(null);
    view1 = null;
  }
}
