// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds AddChannelDialog's etInput field and sends taps on both vCancel and vSure to one
 * onViewClicked(View). That method must tell the two buttons apart by the view it receives.
 */
public class AddChannelDialog_ViewBinding implements Unbinder {
  private AddChannelDialog target;

  private View view2131297854;

  private View view2131298064;

  @UiThread
  public AddChannelDialog_ViewBinding(AddChannelDialog target) {
    // Resolves ids from the dialog window's decor view, so the dialog's content must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddChannelDialog_ViewBinding(final AddChannelDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if etInput is absent or is not an EditText.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vCancel, "method 'onViewClicked'");
    view2131297854 = view;
    // Debounced, so a quick double tap on cancel or confirm reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vSure reuses the local variable view; its own holder field keeps it for unbind.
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
    AddChannelDialog target = this.target;
    // Guards against a double unbind: the first call nulls target, so the second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;

    // Detaching both listeners drops their captured references to the dialog.
    view2131297854.setOnClickListener(null);
    view2131297854 = null;
    view2131298064.setOnClickListener(null);
    view2131298064 = null;
  }
}
