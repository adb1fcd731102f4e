// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a ProgressBar and a TextView from the ShowFileActivity layout into its fields and nulls
 * them on unbind; no click listeners are attached, so unbind only clears fields.
 */
public class ShowFileActivity_ViewBinding implements Unbinder {
  private ShowFileActivity target;

  @UiThread
  public ShowFileActivity_ViewBinding(ShowFileActivity target) {
    // The decor view is the search root, so this constructor must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowFileActivity_ViewBinding(ShowFileActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind call throws because target is already null.
    this.target = null;

    target.progressBar = null;
    target.tvProgress = null;
  }
}
