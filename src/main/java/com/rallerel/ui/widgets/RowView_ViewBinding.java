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
 * Wires RowView's ivIcon and tvTitle to the views with ids image and title, the same ids
 * PublishTypeView uses.
 */
public class RowView_ViewBinding implements Unbinder {
  private RowView target;

  @UiThread
  public RowView_ViewBinding(RowView target) {
    // Passing the target twice makes RowView both the object filled and the root searched.
    this(target, target);
  }

  @UiThread
  public RowView_ViewBinding(RowView target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RowView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first means a repeated unbind throws rather than clearing the two fields
    // again.
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
  }
}
