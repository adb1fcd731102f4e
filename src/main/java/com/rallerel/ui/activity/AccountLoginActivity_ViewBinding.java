// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * super binds the base activity's views first, then this class binds its own two fields and four
 * click targets.
 */
public class AccountLoginActivity_ViewBinding extends BaseLoginActivity_ViewBinding {
  private AccountLoginActivity target;

  /**
   * Holds each clicked view so unbind can remove its listener; the numeric names stand as
   * generated.
   */
  private View view2131296610;

  private View view2131297682;

  private View view2131297518;

  private View view2131297683;

  @UiThread
  public AccountLoginActivity_ViewBinding(AccountLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountLoginActivity_ViewBinding(final AccountLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    // All four views call the same onViewClicked and pass the tapped view, so the activity tells
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131296610 = view;
    // The debouncing listener ignores further taps until its posted reset runs, so a fast double
    // tap triggers once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vForgetPwd, "method 'onViewClicked'");
    view2131297682 = view;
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
    view = Utils.findRequiredView(source, R.id.vPhoneLogin, "method 'onViewClicked'");
    view2131297683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;

    // Removing the listeners stops the views from keeping the inner classes, and through them the
    // activity, reachable.
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131297682.setOnClickListener(null);
    view2131297682 = null;
    view2131297518.setOnClickListener(null);
    view2131297518 = null;
    view2131297683.setOnClickListener(null);
    view2131297683 = null;

    // Runs last; a second unbind fails at this class's own check before the base class is reached.
    super.unbind();
  }
}
