/*
 * Binds the third step's views by resource ID. The domain and job views also get debounced click
 * listeners that call the activity's click method, which tells them apart by view ID. The two
 * clickable views are kept in fields, so unbind can remove their listeners after it clears the
 * activity's fields. A second unbind throws.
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

import com.rallerel.ui.widgets.ImageSelectView;
import com.rallerel.zhengying.R;

public class PersonAuthThirdActivity_ViewBinding implements Unbinder {
  private PersonAuthThirdActivity target;

  /**
   * Holds the domain view so unbind can remove its listener later; the job view is held the same
   * way.
   */
  private View view2131297191;

  private View view2131297214;

  @UiThread
  public PersonAuthThirdActivity_ViewBinding(PersonAuthThirdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonAuthThirdActivity_ViewBinding(final PersonAuthThirdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvDomin, "field 'tvDomin' and method 'click'");
    target.tvDomin = Utils.castView(view, R.id.tvDomin, "field 'tvDomin'", TextView.class);
    view2131297191 = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another one,
    // which stops a double tap from opening the selection screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJob, "field 'tvJob' and method 'click'");
    target.tvJob = Utils.castView(view, R.id.tvJob, "field 'tvJob'", TextView.class);
    view2131297214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These views are bound without listeners, but each is still required and must match its type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.evName, "field 'etName'", EditText.class);
    target.etDomain = Utils.findRequiredViewAsType(source, R.id.etDomain, "field 'etDomain'", EditText.class);
    target.etJob = Utils.findRequiredViewAsType(source, R.id.etJob, "field 'etJob'", EditText.class);
    target.etExtra = Utils.findRequiredViewAsType(source, R.id.etExtra, "field 'etExtra'", EditText.class);
    target.vImageSelect = Utils.findRequiredViewAsType(source, R.id.vImageSelect, "field 'vImageSelect'", ImageSelectView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonAuthThirdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDomin = null;
    target.tvJob = null;
    target.etName = null;
    target.etDomain = null;
    target.etJob = null;
    target.etExtra = null;
    target.vImageSelect = null;

    // Removes both listeners, whose anonymous classes hold the activity, so the views no longer
    // call into it after unbind.
    view2131297191.setOnClickListener(null);
    view2131297191 = null;
    view2131297214.setOnClickListener(null);
    view2131297214 = null;
  }
}
