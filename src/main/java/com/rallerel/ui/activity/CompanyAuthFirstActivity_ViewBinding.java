/*
 * Binds CompanyAuthFirstActivity's tvDomin, etName, etInfo and etDomain fields to views in its
 * layout and sends debounced taps on tvDomin to domainClick; unbind undoes all of this.
 */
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

public class CompanyAuthFirstActivity_ViewBinding implements Unbinder {
  private CompanyAuthFirstActivity target;

  private View tvDominView;

  @UiThread
  public CompanyAuthFirstActivity_ViewBinding(CompanyAuthFirstActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAuthFirstActivity_ViewBinding(final CompanyAuthFirstActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.tvDomin, "field 'tvDomin' and method 'domainClick'");
    // tvDomin is found once and then cast, so one view serves as both the field and the click
    // target; a view of another type makes the cast throw with a message naming the field.
    target.tvDomin = Utils.castView(view, R.id.tvDomin, "field 'tvDomin'", TextView.class);
    tvDominView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.domainClick();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.etInfo, "field 'etInfo'", EditText.class);
    target.etDomain = Utils.findRequiredViewAsType(source, R.id.etDomain, "field 'etDomain'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAuthFirstActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDomin = null;
    target.etName = null;
    target.etInfo = null;
    target.etDomain = null;

    // With the listener dropped, the view no longer keeps the activity reachable after unbind.
    tvDominView.setOnClickListener(null);
    tvDominView = null;
  }
}
