// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills NavTabView's tvName and vUnderline from its own children; no listeners are set.
 */
public class NavTabView_ViewBinding implements Unbinder {
  private NavTabView target;

  @UiThread
  public NavTabView_ViewBinding(NavTabView target) {
    this(target, target);
  }

  @UiThread
  public NavTabView_ViewBinding(NavTabView target, View source) {
    this.target = target;

    // Throws IllegalStateException naming tvName if the id is missing or isn't a TextView;
    // vUnderline is kept as a plain View.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.vUnderline = Utils.findRequiredView(source, R.id.vUnderline, "field 'vUnderline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NavTabView target = this.target;
    // Fails on a second call, because target is nulled before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.vUnderline = null;
  }
}
