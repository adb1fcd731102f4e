// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds LoginTipView's image and two text views from its own children and routes a click on tvJump
 * to its no-argument onViewClicked().
 */
public class LoginTipView_ViewBinding implements Unbinder {
  private LoginTipView target;

  /**
   * Holds tvJump, which isn't a target field, so unbind() can still reach it to drop the listener.
   */
  private View view2131298328;

  @UiThread
  public LoginTipView_ViewBinding(LoginTipView target) {
    this(target, target);
  }

  @UiThread
  public LoginTipView_ViewBinding(final LoginTipView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // isn't of the given class, so binding stops at the first bad view.
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.ivTop, "field 'ivTop'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvJump, "method 'onViewClicked'");
    view2131298328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view isn't passed on because onViewClicked takes no argument; tvJump is its
        // only trigger.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginTipView target = this.target;
    // Fails on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTop = null;
    target.tvTitle = null;
    target.tvDesc = null;

    // Removing the listener releases the target it captured.
    view2131298328.setOnClickListener(null);
    view2131298328 = null;
  }
}
