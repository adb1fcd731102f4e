/*
 * Binds PublicVideoView's child views and click handlers in Butter Knife's style. The constructor
 * looks up each required id in source, casts it into the target's field, and wires debounced
 * listeners: ivVideo calls preview, and ivVideoDelete and modify both call onViewClicked with the
 * clicked view. The three clickable views are kept so that unbind can detach their listeners.
 * unbind nulls every bound field and may run only once.
 */
package com.rallerel.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallerel.zhengying.R;

public class PublicVideoView_ViewBinding implements Unbinder {
  private PublicVideoView target;

  private View ivVideoView;

  private View ivVideoDeleteView;

  private View modifyView;

  @UiThread
  public PublicVideoView_ViewBinding(PublicVideoView target) {
    // The target view itself is searched for its children.
    this(target, target);
  }

  @UiThread
  public PublicVideoView_ViewBinding(final PublicVideoView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this field and method if the layout lacks
    // the id, so layout and bindings must stay in step.
    view = Utils.findRequiredView(source, R.id.ivVideo, "field 'ivVideo' and method 'preview'");
    target.ivVideo = Utils.castView(view, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
    ivVideoView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so preview is not run twice for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preview();
      }
    });
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tvVideoTime, "field 'tvVideoTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivVideoDelete, "field 'ivVideoDelete' and method 'onViewClicked'");
    target.ivVideoDelete = Utils.castView(view, R.id.ivVideoDelete, "field 'ivVideoDelete'", ImageView.class);
    ivVideoDeleteView = view;
    // The delete and modify buttons share one handler, which tells them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    target.vVideo = Utils.findRequiredViewAsType(source, R.id.vVideo, "field 'vVideo'", RelativeLayout.class);
    target.tvTip = Utils.findRequiredView(source, R.id.tvTip, "field 'tvTip'");
    view = Utils.findRequiredView(source, R.id.modify, "field 'modify' and method 'onViewClicked'");
    target.modify = Utils.castView(view, R.id.modify, "field 'modify'", TextView.class);
    modifyView = view;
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
    PublicVideoView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideo = null;
    target.tvVideoTime = null;
    target.ivVideoDelete = null;
    target.ivPlay = null;
    target.vVideo = null;
    target.tvTip = null;
    target.modify = null;

    // Removing the listeners drops the last references from these views to the target.
    ivVideoView.setOnClickListener(null);
    ivVideoView = null;
    ivVideoDeleteView.setOnClickListener(null);
    ivVideoDeleteView = null;
    modifyView.setOnClickListener(null);
    modifyView = null;
  }
}
