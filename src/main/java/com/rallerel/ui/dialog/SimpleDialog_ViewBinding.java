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
 * Wires a SimpleDialog's tvContent and tvSure views and sends debounced taps on tvSure to
 * onViewClicked with the tapped view; unbind undoes all of it.
 */
public class SimpleDialog_ViewBinding implements Unbinder {
  private SimpleDialog target;

  /**
   * Holds the tvSure view apart from the target, so unbind can still remove its listener after the
   * target reference is cleared.
   */
  private View view2131298080;

  @UiThread
  public SimpleDialog_ViewBinding(SimpleDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's layout must already
    // be installed or each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleDialog_ViewBinding(final SimpleDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    view2131298080 = view;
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
    SimpleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at the check above instead of running
    // the clearing twice.
    this.target = null;

    target.tvContent = null;
    target.tvSure = null;

    view2131298080.setOnClickListener(null);
    view2131298080 = null;
  }
}
