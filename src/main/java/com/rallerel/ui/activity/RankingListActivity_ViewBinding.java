// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a RankingListActivity's three view fields with Butter Knife and sets no listeners, so
 * unbind only nulls those fields and rejects any repeated call.
 */
public class RankingListActivity_ViewBinding implements Unbinder {
  private RankingListActivity target;

  @UiThread
  public RankingListActivity_ViewBinding(RankingListActivity target) {
    // The decor view is the root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingListActivity_ViewBinding(RankingListActivity target, View source) {
    this.target = target;

    // Throws if layout is missing or is not a LinearLayout; vShareNav and vStatus2 are only
    // checked for presence.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.vShareNav = Utils.findRequiredView(source, R.id.vShareNav, "field 'vShareNav'");
    target.vStatus2 = Utils.findRequiredView(source, R.id.vStatus2, "field 'vStatus2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingListActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.vShareNav = null;
    target.vStatus2 = null;
  }
}
