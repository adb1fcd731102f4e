// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import com.rallerel.ui.widgets.SendCodeTextView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a PhoneLoginActivity with Butter Knife on top of BaseLoginActivity_ViewBinding. The parent
 * constructor binds first. Then the phone field, the code field and the send-code widget are
 * stored, and four views get debouncing listeners: back, login, password login and the check box.
 * All four listeners call the activity's onViewClicked with the tapped view. unbind nulls this
 * class's three fields, detaches the four listeners and ends with super.unbind, which reverses the
 * constructor order.
 */
public class PhoneLoginActivity_ViewBinding extends BaseLoginActivity_ViewBinding {
  private PhoneLoginActivity target;

  private View view2131296610;

  private View view2131297518;

  private View view2131297902;

  private View view2131297439;

  @UiThread
  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    // Uses the window's decor view, so setContentView must come first or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    // The parent's bindings are complete before anything below runs.
    super(target, source);

    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    // Throws unless the view is a SendCodeTextView, which catches a layout whose widget type no
    // longer matches.
    target.vSendCode = Utils.findRequiredViewAsType(source, R.id.vSendCode, "field 'vSendCode'", SendCodeTextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vLogin gets only a listener here and no activity field.
    view = Utils.findRequiredView(source, R.id.vLogin, "method 'onViewClicked'");
    view2131297518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vPwdLogin, "method 'onViewClicked'");
    view2131297902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vCheckBox, "method 'onViewClicked'");
    view2131297439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneLoginActivity target = this.target;
    // Repeated unbind calls fail here, before super.unbind runs again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.vSendCode = null;
    target.etCode = null;

    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131297518.setOnClickListener(null);
    view2131297518 = null;
    view2131297902.setOnClickListener(null);
    view2131297902 = null;
    view2131297439.setOnClickListener(null);
    view2131297439 = null;

    // The parent unbinds last, after this class has released its own references.
    super.unbind();
  }
}
