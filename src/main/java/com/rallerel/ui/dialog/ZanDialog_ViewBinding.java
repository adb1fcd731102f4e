// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds tvName and tvNum on a ZanDialog and calls the no-argument onViewClicked on debounced taps
 * of klShadow.
 */
public class ZanDialog_ViewBinding implements Unbinder {
  private ZanDialog target;

  /**
   * Holds klShadow, which has no target field, so unbind can detach its listener.
   */
  private View view2131298081;

  @UiThread
  public ZanDialog_ViewBinding(ZanDialog target) {
    // Looks up views under the dialog window's decor view, so the layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZanDialog_ViewBinding(final ZanDialog target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    // If klShadow is absent the lookup throws, naming onViewClicked in the message.
    view = Utils.findRequiredView(source, R.id.klShadow, "method 'onViewClicked'");
    view2131298081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZanDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means calling unbind twice throws at the check above.
    this.target = null;

    target.tvName = null;
    target.tvNum = null;

    view2131298081.setOnClickListener(null);
    view2131298081 = null;
  }
}
