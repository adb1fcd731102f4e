// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Same wiring as for ShareOptionPop1, but for ShareOptionPop. ivUp and ivDown are looked up as
 * ImageViews, and v1, v2 and v3 all send clicks to target.onViewClicked with the view that was
 * clicked.
 */
public class ShareOptionPop_ViewBinding implements Unbinder {
  private ShareOptionPop target;

  /**
   * Kept only for unbind, which removes the listener from each of the three views.
   */
  private View view2131297739;

  private View view2131297740;

  private View view2131297741;

  /**
   * Call on the main thread with the popup's root view. Any missing id, or an ivUp or ivDown of
   * another type, throws IllegalStateException before any listener is attached.
   */
  @UiThread
  public ShareOptionPop_ViewBinding(final ShareOptionPop target, View source) {
    this.target = target;

    View view;
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.ivUp, "field 'ivUp'", ImageView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.ivDown, "field 'ivDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.v1, "method 'onViewClicked'");
    view2131297739 = view;
    // The clicked view is passed as p0. It is the only thing that tells onViewClicked whether v1,
    // v2 or v3 was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v2, "method 'onViewClicked'");
    view2131297740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v3, "method 'onViewClicked'");
    view2131297741 = view;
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
    // Copied to a local before this.target is cleared. A repeated unbind therefore finds null and
    // throws IllegalStateException.
    ShareOptionPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUp = null;
    target.ivDown = null;

    // The listeners, which captured the popup, are removed so the views stop referring to it.
    view2131297739.setOnClickListener(null);
    view2131297739 = null;
    view2131297740.setOnClickListener(null);
    view2131297740 = null;
    view2131297741.setOnClickListener(null);
    view2131297741 = null;
  }
}
