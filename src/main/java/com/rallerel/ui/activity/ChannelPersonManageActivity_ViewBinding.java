/*
 * Finds the views of a ChannelPersonManageActivity under a root view and stores them in the
 * activity's fields. tvName, vPeopleOut and tvFinish get debounced click listeners, and each
 * listener passes the clicked view to the activity's onViewClicked. The binding also keeps those
 * three clickable views so that unbind can detach their listeners after it clears the activity's
 * fields.
 */
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallerel.ui.widgets.DrawableTextView;
import com.rallerel.ui.widgets.SettingRowView;
import com.rallerel.zhengying.R;

/**
 * Binds ChannelPersonManageActivity's views and sends clicks on tvName, vPeopleOut and tvFinish to
 * its onViewClicked. The binding can be unbound only once.
 */
public class ChannelPersonManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which reads a null value as a sign of an earlier call.
   */
  private ChannelPersonManageActivity target;

  /**
   * The clickable views are held here only so unbind can remove their listeners. Each one is
   * assigned in the constructor right after it is looked up.
   */
  private View view7f0800b7;

  private View view7f0801bb;

  private View view7f0801cf;

  @UiThread
  public ChannelPersonManageActivity_ViewBinding(ChannelPersonManageActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelPersonManageActivity_ViewBinding(final ChannelPersonManageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is not found, so every view
    // looked up here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tvName, "field 'tvName'", DrawableTextView.class);
    view7f0801bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
    target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
    // scrollView is resolved through com.rallerel.R, while the other ids come from
    // com.rallerel.zhengying.R.
    target.scrollView = Utils.findRequiredViewAsType(source, com.rallerel.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.vPeopleOut, "field 'vPeopleOut' and method 'onViewClicked'");
    target.vPeopleOut = view;
    view7f0801cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vSwitch = Utils.findRequiredViewAsType(source, R.id.vSwitch, "field 'vSwitch'", SettingRowView.class);
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    // tvFinish is looked up only to attach its click listener. No activity field receives it.
    view = Utils.findRequiredView(source, R.id.tvFinish, "method 'onViewClicked'");
    view7f0800b7 = view;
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
    ChannelPersonManageActivity target = this.target;
    // target is read and cleared before any view is touched, so a repeated call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.recycler1 = null;
    target.recycler2 = null;
    target.scrollView = null;
    target.vPeopleOut = null;
    target.vSwitch = null;
    target.vLine = null;

    // Removing the listeners drops the anonymous listener objects, and each of them holds a
    // reference to the activity.
    view7f0801bb.setOnClickListener(null);
    view7f0801bb = null;
    view7f0801cf.setOnClickListener(null);
    view7f0801cf = null;
    view7f0800b7.setOnClickListener(null);
    view7f0800b7 = null;
  }
}
