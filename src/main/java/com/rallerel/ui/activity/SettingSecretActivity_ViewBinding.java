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
 * Binds the two SettingSecretActivity rows v4 and v7 as SettingRowView fields and routes debounced
 * clicks on both to onViewClicked(View), which receives the clicked view to decide which row was
 * pressed. unbind nulls the two fields and detaches both listeners.
 */
public class SettingSecretActivity_ViewBinding implements Unbinder {
  private SettingSecretActivity target;

  private View view2131297947;

  private View view2131297948;

  @UiThread
  public SettingSecretActivity_ViewBinding(SettingSecretActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingSecretActivity_ViewBinding(final SettingSecretActivity target, View source) {
    this.target = target;

    View view;
    // The lookup string names both the field and the method, so a missing id in the layout
    // produces an error message that points at both.
    view = Utils.findRequiredView(source, R.id.v4, "field 'v4' and method 'onViewClicked'");
    target.v4 = Utils.castView(view, R.id.v4, "field 'v4'", SettingRowView.class);
    view2131297947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v7, "field 'v7' and method 'onViewClicked'");
    target.v7 = Utils.castView(view, R.id.v7, "field 'v7'", SettingRowView.class);
    view2131297948 = view;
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
    SettingSecretActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding is spent; calling unbind again throws IllegalStateException.
    this.target = null;

    target.v4 = null;
    target.v7 = null;

    // Each listener holds the activity through the captured final target, so it is removed here
    // along with the field reference.
    view2131297947.setOnClickListener(null);
    view2131297947 = null;
    view2131297948.setOnClickListener(null);
    view2131297948 = null;
  }
}
