// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import com.rallerel.ui.widgets.SendCodeTextView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills nine view fields and registers no click listeners, so unbind only has to clear fields.
 */
public class CompanyAuthThirdActivity_ViewBinding implements Unbinder {
  private CompanyAuthThirdActivity target;

  @UiThread
  public CompanyAuthThirdActivity_ViewBinding(CompanyAuthThirdActivity target) {
    // Uses the decor view as root; the content view must be set first or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAuthThirdActivity_ViewBinding(CompanyAuthThirdActivity target, View source) {
    this.target = target;

    // Lookups run in order and stop at the first missing or mistyped view with
    // IllegalStateException, leaving the later fields unset.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    // vSendCode must be a SendCodeTextView; a plain TextView under that id fails the type check.
    target.vSendCode = Utils.findRequiredViewAsType(source, R.id.vSendCode, "field 'vSendCode'", SendCodeTextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvFee'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tvAgree, "field 'tvAgree'", TextView.class);
    target.vCheckBox = Utils.findRequiredViewAsType(source, R.id.vCheckBox, "field 'vCheckBox'", CheckBox.class);
    // tvName is a TextView separate from etName, bound from its own id.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy lets the fields be cleared after target is nulled; a second call throws at the
    // check below.
    CompanyAuthThirdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these stops the activity from holding views after unbind.
    target.etName = null;
    target.etPhone = null;
    target.etCode = null;
    target.etEmail = null;
    target.vSendCode = null;
    target.tvFee = null;
    target.tvAgree = null;
    target.vCheckBox = null;
    target.tvName = null;
  }
}
