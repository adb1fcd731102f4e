/*
 * Binds the four view fields of SettingTypeActivity to views looked up by id and clears them again
 * in unbind. The one-argument constructor searches the window's decor view. Each lookup is
 * required and typed, so a missing id or a wrong view class fails at bind time. unbind sets the
 * fields to null and throws if it is called a second time.
 */
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallerel.zhengying.R;

public class SettingTypeActivity_ViewBinding implements Unbinder {
  private SettingTypeActivity target;

  @UiThread
  public SettingTypeActivity_ViewBinding(SettingTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingTypeActivity_ViewBinding(SettingTypeActivity target, View source) {
    this.target = target;

    target.vContent = Utils.findRequiredViewAsType(source, R.id.vContent, "field 'vContent'", LinearLayout.class);
    target.tvTopLabel = Utils.findRequiredViewAsType(source, R.id.tvTopLabel, "field 'tvTopLabel'", TextView.class);
    target.tvExtra = Utils.findRequiredViewAsType(source, R.id.tvExtra, "field 'tvExtra'", TextView.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.btSubmit, "field 'btSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingTypeActivity target = this.target;
    // target is set to null after the first unbind, which makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vContent = null;
    target.tvTopLabel = null;
    target.tvExtra = null;
    target.btSubmit = null;
  }
}
