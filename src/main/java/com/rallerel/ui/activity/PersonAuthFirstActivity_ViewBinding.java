/*
 * Binds the first step's two text fields and two photo views by resource ID. A required view that
 * is missing or of the wrong type fails at once. unbind clears every field and can run only once.
 */
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallerel.ui.widgets.ImageSelectView;
import com.rallerel.zhengying.R;

public class PersonAuthFirstActivity_ViewBinding implements Unbinder {
  private PersonAuthFirstActivity target;

  @UiThread
  public PersonAuthFirstActivity_ViewBinding(PersonAuthFirstActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonAuthFirstActivity_ViewBinding(PersonAuthFirstActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.evName, "field 'etName'", EditText.class);
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.etCardNo, "field 'etCardNo'", EditText.class);
    target.vImageSelect1 = Utils.findRequiredViewAsType(source, R.id.vImageSelect1, "field 'vImageSelect1'", ImageSelectView.class);
    target.vImageSelect2 = Utils.findRequiredViewAsType(source, R.id.vImageSelect2, "field 'vImageSelect2'", ImageSelectView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonAuthFirstActivity target = this.target;
    // The target is nulled on the first unbind, so calling unbind a second time throws instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etCardNo = null;
    target.vImageSelect1 = null;
    target.vImageSelect2 = null;
  }
}
