/*
 * View binder in the ButterKnife generated style. It fills ChannelPop's view fields and routes
 * clicks on tvEdit, vBottom and ivClose to its click handlers. The constructor does all the
 * lookups and wiring, and unbind reverses them once. After unbind the popup's view fields are
 * null.
 */
package com.rallerel.ui.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallerel.zhengying.R;

public class ChannelPop_ViewBinding implements Unbinder {
  private ChannelPop target;

  private View tvEditView;

  private View vBottomView;

  private View ivCloseView;

  @UiThread
  public ChannelPop_ViewBinding(final ChannelPop target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view has a different type.
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'tvEdit' and method 'click'");
    target.tvEdit = Utils.castView(view, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    // The view is kept so unbind can remove its listener later.
    tvEditView = view;
    // DebouncingOnClickListener ignores a repeat click arriving in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This id comes from the com.rallerel.R class, not the com.rallerel.zhengying.R used for the
    // other views.
    target.scrollView = Utils.findRequiredViewAsType(source, com.rallerel.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // vBottom and ivClose both call the same vBottom method, which dismisses the popup.
    view = Utils.findRequiredView(source, R.id.vBottom, "method 'vBottom'");
    vBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vBottom(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'vBottom'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vBottom(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelPop target = this.target;
    // A second unbind fails here, since the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler1 = null;
    target.recycler2 = null;
    target.tvEdit = null;
    target.scrollView = null;

    // Removing the listeners stops the views from keeping a reference to the popup after
    // unbinding.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    vBottomView.setOnClickListener(null);
    vBottomView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
