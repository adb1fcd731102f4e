// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Assigns the recycler field of a StrListBottomDialog and forwards debounced taps on vCancel to
 * its no-argument onViewClicked.
 */
public class StrListBottomDialog_ViewBinding implements Unbinder {
  private StrListBottomDialog target;

  /**
   * Only the vCancel view is kept here, since no target field holds it and unbind needs it to
   * detach the listener.
   */
  private View view2131297854;

  @UiThread
  public StrListBottomDialog_ViewBinding(StrListBottomDialog target) {
    // Searches under the dialog window's decor view, so the content layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StrListBottomDialog_ViewBinding(final StrListBottomDialog target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // vCancel is found but never stored on the target; a missing id throws with the method name in
    // the message.
    view = Utils.findRequiredView(source, R.id.vCancel, "method 'onViewClicked'");
    view2131297854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StrListBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    // Removing the listener drops the view's hold on the anonymous listener, which captures the
    // dialog through target.
    view2131297854.setOnClickListener(null);
    view2131297854 = null;
  }
}
