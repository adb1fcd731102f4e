// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills three LoadingView fields from its own children and sets no listeners, so unbind() only has
 * to null them.
 */
public class LoadingView_ViewBinding implements Unbinder {
  private LoadingView target;

  @UiThread
  public LoadingView_ViewBinding(LoadingView target) {
    this(target, target);
  }

  @UiThread
  public LoadingView_ViewBinding(LoadingView target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is absent, or, for vEmpty and
    // refreshLayout, if the view has another type.
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.lvEmpty, "field 'vEmpty'", EmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.lvRefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.vLoading = Utils.findRequiredView(source, R.id.lvLoading, "field 'vLoading'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingView target = this.target;
    // A second call fails here because target is nulled below before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vEmpty = null;
    target.refreshLayout = null;
    target.vLoading = null;
  }
}
