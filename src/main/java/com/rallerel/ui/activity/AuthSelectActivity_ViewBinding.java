// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds two text fields and three click targets of AuthSelectActivity.
 */
public class AuthSelectActivity_ViewBinding implements Unbinder {
  private AuthSelectActivity target;

  private View view2131297701;

  private View view2131297702;

  private View view2131297703;

  @UiThread
  public AuthSelectActivity_ViewBinding(AuthSelectActivity target) {
    // Looks up views in the decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthSelectActivity_ViewBinding(final AuthSelectActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    // The id is ASbut as declared in the layout; like vCompany and vPerson, it calls onViewClicked
    // with the tapped view.
    view = Utils.findRequiredView(source, R.id.ASbut, "method 'onViewClicked'");
    view2131297701 = view;
    // Debounced, so a fast repeat tap on any of the three views is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vCompany, "method 'onViewClicked'");
    view2131297702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vPerson, "method 'onViewClicked'");
    view2131297703 = view;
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
    AuthSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second call fails at the check above.
    this.target = null;

    target.tvName = null;
    target.tvAccount = null;

    // The three listeners are removed so the views no longer refer to the activity.
    view2131297701.setOnClickListener(null);
    view2131297701 = null;
    view2131297702.setOnClickListener(null);
    view2131297702 = null;
    view2131297703.setOnClickListener(null);
    view2131297703 = null;
  }
}
