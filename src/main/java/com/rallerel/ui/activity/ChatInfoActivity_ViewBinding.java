/*
 * Copies ChatInfoActivity's five bound views from a root view into the activity's fields; no click
 * listeners are attached. unbind sets those fields back to null. Every lookup must succeed. A
 * second unbind throws, because target is cleared on the first call and checked on the next.
 */
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallerel.ui.widgets.SettingRowView;
import com.rallerel.zhengying.R;

public class ChatInfoActivity_ViewBinding implements Unbinder {
  private ChatInfoActivity target;

  @UiThread
  public ChatInfoActivity_ViewBinding(ChatInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatInfoActivity_ViewBinding(ChatInfoActivity target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.vStick = Utils.findRequiredViewAsType(source, R.id.vStick, "field 'vStick'", SettingRowView.class);
    target.vPingbi = Utils.findRequiredViewAsType(source, R.id.vPingbi, "field 'vPingbi'", SettingRowView.class);
    // The view with id tvNickName fills the field named tvName.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvName'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.vStick = null;
    target.vPingbi = null;
    target.tvName = null;
    target.tvSign = null;
  }
}
