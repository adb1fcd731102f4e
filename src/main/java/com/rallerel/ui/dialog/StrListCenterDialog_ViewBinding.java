// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills only the recycler field of a StrListCenterDialog; with no click bindings, unbind just
 * nulls that field.
 */
public class StrListCenterDialog_ViewBinding implements Unbinder {
  private StrListCenterDialog target;

  @UiThread
  public StrListCenterDialog_ViewBinding(StrListCenterDialog target) {
    // Searches from the window decor view, so binding must come after the dialog's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StrListCenterDialog_ViewBinding(StrListCenterDialog target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrListCenterDialog target = this.target;
    // A second unbind hits this check because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
