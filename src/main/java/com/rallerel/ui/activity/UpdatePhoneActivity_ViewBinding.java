// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import com.rallerel.ui.widgets.SendCodeTextView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds UpdatePhoneActivity's tip text, its phone, code and two password inputs, the send-code
 * view, the submit button and two constraint-layout Groups. Only vSubmit gets a listener, and it
 * forwards the clicked view to onViewClicked(View). unbind nulls all nine fields, then detaches
 * the submit listener.
 */
public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  private View view2131297836;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.vSendCode = Utils.findRequiredViewAsType(source, R.id.vSendCode, "field 'vSendCode'", SendCodeTextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vSubmit, "field 'vSubmit' and method 'onViewClicked'");
    // The view is cast to Button for the field; the listener below is attached to the same object.
    target.vSubmit = Utils.castView(view, R.id.vSubmit, "field 'vSubmit'", Button.class);
    view2131297836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the clicked view, which from this binding is always vSubmit.
        target.onViewClicked(p0);
      }
    });
    // etPwd1 and etPwd2 are two separate ids; both must be present as EditText or binding throws.
    target.etPwd1 = Utils.findRequiredViewAsType(source, R.id.etPwd1, "field 'etPwd1'", EditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.etPwd2, "field 'etPwd2'", EditText.class);
    // A constraint Group sets the visibility of the views it references, so these two fields
    // control whole sets of views at once.
    target.group1 = Utils.findRequiredViewAsType(source, R.id.group1, "field 'group1'", Group.class);
    target.group2 = Utils.findRequiredViewAsType(source, R.id.group2, "field 'group2'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets the null check reject a second unbind.
    this.target = null;

    target.tvTip = null;
    target.etPhone = null;
    target.vSendCode = null;
    target.etCode = null;
    target.vSubmit = null;
    target.etPwd1 = null;
    target.etPwd2 = null;
    target.group1 = null;
    target.group2 = null;

    // The listener captures the activity, so it is removed to release that reference.
    view2131297836.setOnClickListener(null);
    view2131297836 = null;
  }
}
