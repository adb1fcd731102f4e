/*
 * Binds ShareDialog1's two RecyclerView fields and its cancel view from a source view, and routes
 * cancel clicks to onViewClicked through a debouncing listener. unbind() clears the fields and the
 * listener and may run only once; a second call throws IllegalStateException.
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

public class ShareDialog1_ViewBinding implements Unbinder {
  private ShareDialog1 target;

  private View view2131297428;

  @UiThread
  public ShareDialog1_ViewBinding(ShareDialog1 target) {
    // Searches the dialog window's decor view, so the window must already exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog1_ViewBinding(final ShareDialog1 target, View source) {
    this.target = target;

    View view;
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.vCancel, "method 'onViewClicked'");
    view2131297428 = view;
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
    ShareDialog1 target = this.target;
    // this.target is cleared first, which is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler1 = null;
    target.recycler2 = null;

    view2131297428.setOnClickListener(null);
    view2131297428 = null;
  }
}
