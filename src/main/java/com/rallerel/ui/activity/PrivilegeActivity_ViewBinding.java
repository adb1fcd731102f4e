// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import com.rallerel.ui.widgets.SettingRowView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a PrivilegeActivity to its layout with Butter Knife. One SettingRowView is stored in
 * vStrategy and given a debouncing listener that calls the activity's no-argument onViewClicked.
 * unbind nulls the field, removes the listener and throws if it is called again.
 */
public class PrivilegeActivity_ViewBinding implements Unbinder {
  private PrivilegeActivity target;

  private View view2131298042;

  @UiThread
  public PrivilegeActivity_ViewBinding(PrivilegeActivity target) {
    // The decor view must already hold the layout, so construct this after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivilegeActivity_ViewBinding(final PrivilegeActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, and castView enforces the SettingRowView
    // type.
    view = Utils.findRequiredView(source, R.id.vStrategy, "field 'vStrategy' and method 'onViewClicked'");
    target.vStrategy = Utils.castView(view, R.id.vStrategy, "field 'vStrategy'", SettingRowView.class);
    view2131298042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed because this is the only view wired to the handler.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivilegeActivity target = this.target;
    // target becomes null on the first unbind, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStrategy = null;

    view2131298042.setOnClickListener(null);
    view2131298042 = null;
  }
}
