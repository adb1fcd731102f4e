// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import com.rallerel.ui.widgets.SendCodeTextView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Stores the phone and code EditTexts and the SendCodeTextView into the activity, and sends clicks
 * on ivBack, vLogin and vPassword to onViewClicked. Those three clickable views have no activity
 * fields. The binding's private fields are therefore the only references to them, and unbind uses
 * these fields to detach the listeners. unbind works once, and a repeated call throws
 * IllegalStateException.
 */
public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View view2131296610;

  private View view2131297518;

  private View view2131297547;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with IllegalStateException both when the id is absent and when
    // the view found is not an EditText.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.vSendCode = Utils.findRequiredViewAsType(source, R.id.vSendCode, "field 'vSendCode'", SendCodeTextView.class);
    // The description names only the method because the activity holds no field for this view.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vLogin, "method 'onViewClicked'");
    view2131297518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vPassword, "method 'onViewClicked'");
    view2131297547 = view;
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
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.vSendCode = null;

    // Each click-only view is reached through this binding's field, because the activity never
    // stored it.
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131297518.setOnClickListener(null);
    view2131297518 = null;
    view2131297547.setOnClickListener(null);
    view2131297547 = null;
  }
}
