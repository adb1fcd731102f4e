// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import com.rallerel.ui.widgets.SendCodeTextView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the phone and code inputs, the SendCodeTextView and the ASbut button of
 * UpdateAttestationActivity, and sends debounced clicks on ASbut to the no-argument onViewClicked.
 * unbind clears the four fields and removes that one listener.
 */
public class UpdateAttestationActivity_ViewBinding implements Unbinder {
  private UpdateAttestationActivity target;

  private View view2131297701;

  @UiThread
  public UpdateAttestationActivity_ViewBinding(UpdateAttestationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateAttestationActivity_ViewBinding(final UpdateAttestationActivity target,
      View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    // vSendCode gets no click listener from this binding; only ASbut is wired.
    target.vSendCode = Utils.findRequiredViewAsType(source, R.id.vSendCode, "field 'vSendCode'", SendCodeTextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    // The found view is cast to Button for the field and kept uncast in view2131297701 for the
    // listener; both refer to the same object.
    view = Utils.findRequiredView(source, R.id.ASbut, "field 'ASbut' and method 'onViewClicked'");
    target.ASbut = Utils.castView(view, R.id.ASbut, "field 'ASbut'", Button.class);
    view2131297701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, so ASbut is the only click source this binding delivers to
        // it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateAttestationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so a second call fails at the check above.
    this.target = null;

    target.etPhone = null;
    target.vSendCode = null;
    target.etCode = null;
    target.ASbut = null;

    view2131297701.setOnClickListener(null);
    view2131297701 = null;
  }
}
