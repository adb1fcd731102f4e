/*
 * Fills LogoutAccountActivity's three view fields from the layout by id and empties them on
 * unbind.
 */
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallerel.zhengying.R;

public class LogoutAccountActivity_ViewBinding implements Unbinder {
  private LogoutAccountActivity target;

  @UiThread
  public LogoutAccountActivity_ViewBinding(LogoutAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutAccountActivity_ViewBinding(LogoutAccountActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and be of the given type; the quoted field name is
    // only used in the error message if it is not.
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tvAgree, "field 'tvAgree'", TextView.class);
    target.tvLogoutStatus = Utils.findRequiredViewAsType(source, R.id.tvLogoutStatus, "field 'tvLogoutStatus'", TextView.class);
    target.btCommit = Utils.findRequiredViewAsType(source, R.id.btCommit, "field 'btCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the fields can still be
    // nulled; a second unbind throws.
    LogoutAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgree = null;
    target.tvLogoutStatus = null;
    target.btCommit = null;
  }
}
