// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the single EditText etInput in a source view and stores it into the activity; unbind sets
 * it back to null and throws IllegalStateException if the binding was already cleared.
 */
public class GroupApplyActivity_ViewBinding implements Unbinder {
  private GroupApplyActivity target;

  @UiThread
  public GroupApplyActivity_ViewBinding(GroupApplyActivity target) {
    // The decor view must already contain etInput, or construction throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupApplyActivity_ViewBinding(GroupApplyActivity target, View source) {
    this.target = target;

    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
  }
}
