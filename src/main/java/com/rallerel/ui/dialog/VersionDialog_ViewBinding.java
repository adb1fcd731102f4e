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
 * Binds tvContent on a VersionDialog and sends debounced taps on vCancel and vSure to
 * onViewClicked, passing the tapped view, which is what distinguishes the two sources in that
 * handler.
 */
public class VersionDialog_ViewBinding implements Unbinder {
  private VersionDialog target;

  /**
   * vCancel and vSure are not target fields, so these references are the only way unbind reaches
   * them to remove listeners.
   */
  private View view2131297854;

  private View view2131298064;

  @UiThread
  public VersionDialog_ViewBinding(VersionDialog target) {
    // Binding from the window decor view requires the dialog's layout to be in place, else the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionDialog_ViewBinding(final VersionDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vCancel, "method 'onViewClicked'");
    view2131297854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Reusing the local works because the previous view was already saved in its field.
    view = Utils.findRequiredView(source, R.id.vSure, "method 'onViewClicked'");
    view2131298064 = view;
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
    VersionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    // Both listeners capture the dialog, so detaching them releases it from the two views.
    view2131297854.setOnClickListener(null);
    view2131297854 = null;
    view2131298064.setOnClickListener(null);
    view2131298064 = null;
  }
}
