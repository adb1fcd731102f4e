// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills recycler1, recycler2 and group on a FilterPop from the supplied source view; with no click
 * bindings, unbind just clears those three fields.
 */
public class FilterPop_ViewBinding implements Unbinder {
  private FilterPop target;

  @UiThread
  public FilterPop_ViewBinding(FilterPop target, View source) {
    this.target = target;

    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    // group is a ConstraintLayout Group; the cast fails if the layout places another widget under
    // that id.
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler1 = null;
    target.recycler2 = null;
    target.group = null;
  }
}
