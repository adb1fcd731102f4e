// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * Binds nine fields of AttestationActivity and one click handler, on btCommit.
 */
public class AttestationActivity_ViewBinding implements Unbinder {
  private AttestationActivity target;

  private View view2131297806;

  @UiThread
  public AttestationActivity_ViewBinding(AttestationActivity target) {
    // The one-argument form searches the decor view, so it needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttestationActivity_ViewBinding(final AttestationActivity target, View source) {
    this.target = target;

    View view;
    target.organizationName = Utils.findRequiredViewAsType(source, R.id.organizationName, "field 'organizationName'", EditText.class);
    target.information = Utils.findRequiredViewAsType(source, R.id.information, "field 'information'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    // btCommit is both a field and a click target, so the view is found once and then cast to
    // Button.
    view = Utils.findRequiredView(source, R.id.btCommit, "field 'btCommit' and method 'onViewClicked'");
    // castView throws if the view found is not a Button.
    target.btCommit = Utils.castView(view, R.id.btCommit, "field 'btCommit'", Button.class);
    view2131297806 = view;
    // The debounced listener lets a fast double tap on commit run onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Called without the view, since only one view is bound to this handler.
        target.onViewClicked();
      }
    });
    // Bound after the click setup, as generated; a missing id still throws, leaving these last
    // three fields unset.
    target.vSendCode = Utils.findRequiredViewAsType(source, R.id.vSendCode, "field 'vSendCode'", SendCodeTextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.zztext = Utils.findRequiredViewAsType(source, R.id.zztext, "field 'zztext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttestationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.organizationName = null;
    target.information = null;
    target.etName = null;
    target.etPhone = null;
    target.etCode = null;
    target.btCommit = null;
    target.vSendCode = null;
    target.etEmail = null;
    target.zztext = null;

    // Clearing the listener stops the button from keeping the activity reachable after unbind.
    view2131297806.setOnClickListener(null);
    view2131297806 = null;
  }
}
