// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds group on a BaseTabPagerFragment and forwards debounced taps on vEdit to onViewClicked with
 * the tapped view.
 */
public class BaseTabPagerFragment_ViewBinding implements Unbinder {
  private BaseTabPagerFragment target;

  private View view2131298117;

  /**
   * This class has only a source-view constructor, so the caller supplies the fragment's inflated
   * root; every id must be present under it.
   */
  @UiThread
  public BaseTabPagerFragment_ViewBinding(final BaseTabPagerFragment target, View source) {
    this.target = target;

    View view;
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    // vEdit is used only for its click and is not stored on the target.
    view = Utils.findRequiredView(source, R.id.vEdit, "method 'onViewClicked'");
    view2131298117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTabPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group = null;

    // The listener captures the fragment, so detaching it stops the view from keeping the fragment
    // reachable.
    view2131298117.setOnClickListener(null);
    view2131298117 = null;
  }
}
