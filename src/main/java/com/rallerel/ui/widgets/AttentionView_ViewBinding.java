// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up tvFollow, vAttLoading and image inside an AttentionView and assigns them to its fields.
 * No listeners are set, so unbind only clears those fields.
 */
public class AttentionView_ViewBinding implements Unbinder {
  private AttentionView target;

  @UiThread
  public AttentionView_ViewBinding(AttentionView target) {
    // Used when the view is its own layout root, so it is the source for every lookup.
    this(target, target);
  }

  @UiThread
  public AttentionView_ViewBinding(AttentionView target, View source) {
    // Main thread only. vAttLoading is taken as a plain View. tvFollow must be a TextView and
    // image an ImageView, or IllegalStateException is thrown.
    this.target = target;

    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'tvFollow'", TextView.class);
    target.vAttLoading = Utils.findRequiredView(source, R.id.vAttLoading, "field 'vAttLoading'");
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is set to null. A repeated call
    // throws.
    AttentionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFollow = null;
    target.vAttLoading = null;
    target.image = null;
  }
}
