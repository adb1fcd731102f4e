// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a PasswordActivity to its layout with Butter Knife. The constructor fills tvTitle, etPwd,
 * vLogin and etPhone, and attaches debouncing listeners to vLogin and ivBack. Both listeners call
 * onViewClicked with the tapped view. The two View fields keep the clickable views so that unbind
 * can detach their listeners after it nulls the four activity fields.
 */
public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  private View view2131297518;

  private View view2131296610;

  @UiThread
  public PasswordActivity_ViewBinding(PasswordActivity target) {
    // The decor view is the lookup root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    // vLogin is both a field and a click source: the lookup checks that the view is present and
    // castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.vLogin, "field 'vLogin' and method 'onViewClicked'");
    target.vLogin = Utils.castView(view, R.id.vLogin, "field 'vLogin'", TextView.class);
    view2131297518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If any lookup throws, construction stops and the fields assigned above stay set on the
    // activity.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131296610 = view;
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
    PasswordActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPwd = null;
    target.vLogin = null;
    target.etPhone = null;

    view2131297518.setOnClickListener(null);
    view2131297518 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
  }
}
