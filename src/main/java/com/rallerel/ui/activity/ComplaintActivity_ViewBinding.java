// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds four fields and routes btSubmit taps to onViewClicked.
 */
public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;

  private View view2131297755;

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    // The decor view root requires the content view to be set before construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tvComplete, "field 'tvComplete'", TextView.class);
    // The description names both the field and the method, so an error for a missing btSubmit
    // mentions both uses.
    view = Utils.findRequiredView(source, R.id.btSubmit, "field 'btSubmit' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view under btSubmit is not a Button.
    target.btSubmit = Utils.castView(view, R.id.btSubmit, "field 'btSubmit'", Button.class);
    view2131297755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on; onViewClicked takes no argument because only this one
        // view triggers it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy so the four fields can be cleared after target is nulled.
    ComplaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.etInput = null;
    target.tvComplete = null;
    target.btSubmit = null;

    // Detaching the listener drops its captured reference to the activity.
    view2131297755.setOnClickListener(null);
    view2131297755 = null;
  }
}
