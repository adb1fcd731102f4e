/*
 * Connects the settings-account screen's layout to its fields and click handling through Butter
 * Knife's Unbinder contract. The constructor finds each required id under the root view and casts
 * the phone, password and three account rows to SettingRowView. Clicks on the phone, password and
 * logout rows go through a debouncing listener to target.onViewClicked. unbind must run at most
 * once: it nulls the target's fields and detaches the three listeners.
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

public class SettingAccountActivity_ViewBinding implements Unbinder {
  private SettingAccountActivity target;

  private View viewPhone;

  private View viewPassword;

  /**
   * The logout row has no field on the target, so this reference exists only so unbind can remove
   * its listener.
   */
  private View viewLogoutAccoutView;

  @UiThread
  public SettingAccountActivity_ViewBinding(SettingAccountActivity target) {
    // Uses the window's decor view as the lookup root, so every id must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAccountActivity_ViewBinding(SettingAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.vPhone, "field 'vPhone' and method 'onViewClicked'");
    target.vPhone = Utils.castView(view, R.id.vPhone, "field 'vPhone'", SettingRowView.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vPassword, "field 'vPassword' and method 'onViewClicked'");
    target.vPassword = Utils.castView(view, R.id.vPassword, "field 'vPassword'", SettingRowView.class);
    viewPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWB = Utils.findRequiredViewAsType(source, R.id.tvWB, "field 'tvWB'", SettingRowView.class);
    target.tvQQ = Utils.findRequiredViewAsType(source, R.id.tvQQ, "field 'tvQQ'", SettingRowView.class);
    target.tvVX = Utils.findRequiredViewAsType(source, R.id.tvVX, "field 'tvVX'", SettingRowView.class);
    // Only the click is bound here; target gets no field for this row.
    view = Utils.findRequiredView(source, R.id.vLogoutAccout, "method 'onViewClicked'");
    viewLogoutAccoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAccountActivity target = this.target;
    // Clearing this.target first makes a second unbind call fail here instead of touching
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vPhone = null;
    target.vPassword = null;
    target.tvWB = null;
    target.tvQQ = null;
    target.tvVX = null;

    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewPassword.setOnClickListener(null);
    viewPassword = null;
    viewLogoutAccoutView.setOnClickListener(null);
    viewLogoutAccoutView = null;
  }
}
