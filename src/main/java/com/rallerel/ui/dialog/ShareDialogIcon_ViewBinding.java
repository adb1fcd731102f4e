/*
 * Binds ShareDialogIcon's two RecyclerViews and its cancel view from a root view, and releases
 * that binding once. The constructor looks up each view by id and fails fast if one is missing.
 * unbind() clears the fields and the click listener, and throws if it is called a second time.
 */
package com.rallerel.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallerel.zhengying.R;

public class ShareDialogIcon_ViewBinding implements Unbinder {
  private ShareDialogIcon target;

  private View vCancelView;

  @UiThread
  public ShareDialogIcon_ViewBinding(ShareDialogIcon target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content has to be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialogIcon_ViewBinding(final ShareDialogIcon target, View source) {
    this.target = target;

    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    View view;
    // Keeps the cancel view so unbind can detach its listener; the debouncing listener drops rapid
    // repeat taps before calling onViewClicked.
    vCancelView = view = Utils.findRequiredView(source, R.id.vCancel, "method 'onViewClicked'");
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
    ShareDialogIcon target = this.target;
    // target is nulled on the first call, so this guard rejects any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler1 = null;
    target.recycler2 = null;

    vCancelView.setOnClickListener(null);
    vCancelView = null;
  }
}
