// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the splash screen views and two click targets: tvTime calls onViewClicked() and vAdver
 * calls advertiseClick(), both with no arguments. Both clickable views are also kept in their own
 * view fields so unbind can detach their listeners after clearing the four activity fields.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View view2131297698;

  private View view2131297953;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onViewClicked'");
    // tvTime must be a TextView; otherwise the cast fails with IllegalStateException naming field
    // 'tvTime'.
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    view2131297698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // textView26 is bound for display only and gets no listener.
    target.textView26 = Utils.findRequiredViewAsType(source, R.id.textView26, "field 'textView26'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vAdver, "field 'vAdver' and method 'advertiseClick'");
    // vAdver is stored as a plain View without a cast, so any view type under this id is accepted.
    target.vAdver = view;
    view2131297953 = view;
    // With a debounced listener, a second tap on the advert view that arrives before the first has
    // been released is dropped rather than calling advertiseClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.advertiseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTime = null;
    target.textView26 = null;
    target.vAdver = null;

    view2131297698.setOnClickListener(null);
    view2131297698 = null;
    view2131297953.setOnClickListener(null);
    view2131297953 = null;
  }
}
