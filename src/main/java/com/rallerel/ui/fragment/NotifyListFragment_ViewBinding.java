/*
 * ButterKnife binding for NotifyListFragment, built on the UI thread from the fragment and its
 * root view. The constructor writes every bound field of the fragment and keeps each clickable row
 * in a private field. unbind later nulls those same fragment fields, detaches each listener and
 * drops the target. Construction must come before unbind, and unbind may run only once: a second
 * call throws IllegalStateException.
 */
package com.rallerel.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallerel.zhengying.R;

/**
 * ButterKnife binding for NotifyListFragment. It looks up each field's view in source and attaches
 * debounced listeners on v1 to v8 that call onViewClicked.
 */
public class NotifyListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private NotifyListFragment target;

  /**
   * Row views kept only so unbind can remove their click listeners; the fragment fields hold the
   * same views.
   */
  private View topicLayoutView;
  private View forwardLayoutView;
  private View commentLayoutView;
  private View zanLayoutView;
  private View collectionLayoutView;
  private View newFansLayoutView;
  private View systemNoticeLayoutView;
  private View topicInvitationLayoutView;

  @UiThread
  public NotifyListFragment_ViewBinding(final NotifyListFragment target, View source) {
    this.target = target;

    // Reused for each clickable row across lookup, cast and listener setup.
    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent from
    // source or the view is not a TextView.
    target.tv1Num = Utils.findRequiredViewAsType(source, R.id.tv1Num, "field 'tv1Num'", TextView.class);
    // The description string is used in the error thrown when v1 is missing; castView then checks
    // that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.v1, "field 'v1' and method 'onViewClicked'");
    target.topicLayout = Utils.castView(view, R.id.v1, "field 'v1'", LinearLayout.class);
    topicLayoutView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick, which passes the
    // clicked view to onViewClicked so it can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv2Num = Utils.findRequiredViewAsType(source, R.id.tv2Num, "field 'tv2Num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v2, "field 'v2' and method 'onViewClicked'");
    target.forwardLayout = Utils.castView(view, R.id.v2, "field 'v2'", LinearLayout.class);
    forwardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv3Num = Utils.findRequiredViewAsType(source, R.id.tv3Num, "field 'tv3Num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v3, "field 'v3' and method 'onViewClicked'");
    target.commentLayout = Utils.castView(view, R.id.v3, "field 'v3'", LinearLayout.class);
    commentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv4Num = Utils.findRequiredViewAsType(source, R.id.tv4Num, "field 'tv4Num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v4, "field 'v4' and method 'onViewClicked'");
    target.zanLayout = Utils.castView(view, R.id.v4, "field 'v4'", LinearLayout.class);
    zanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv5Num = Utils.findRequiredViewAsType(source, R.id.tv5Num, "field 'tv5Num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v5, "field 'v5' and method 'onViewClicked'");
    target.collectionLayout = Utils.castView(view, R.id.v5, "field 'v5'", LinearLayout.class);
    collectionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv6Num = Utils.findRequiredViewAsType(source, R.id.tv6Num, "field 'tv6Num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v6, "field 'v6' and method 'onViewClicked'");
    target.newFansLayout = Utils.castView(view, R.id.v6, "field 'v6'", LinearLayout.class);
    newFansLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // v7 has no count view looked up before it; tv7Num and tv8Num are both looked up after it. The
    // order only decides which missing view is reported first.
    view = Utils.findRequiredView(source, R.id.v7, "field 'v7' and method 'onViewClicked'");
    target.systemNoticeLayout = Utils.castView(view, R.id.v7, "field 'v7'", LinearLayout.class);
    systemNoticeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv7Num = Utils.findRequiredViewAsType(source, R.id.tv7Num, "field 'tv7Num'", TextView.class);
    target.tv8Num = Utils.findRequiredViewAsType(source, R.id.tv8Num, "field 'tv8Num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v8, "field 'v8' and method 'onViewClicked'");
    target.topicInvitationLayout = Utils.castView(view, R.id.v8, "field 'v8'", LinearLayout.class);
    topicInvitationLayoutView = view;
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
    // Copied to a local so the fragment fields can still be cleared after this.target is nulled.
    NotifyListFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1Num = null;
    target.topicLayout = null;
    target.tv2Num = null;
    target.forwardLayout = null;
    target.tv3Num = null;
    target.commentLayout = null;
    target.tv4Num = null;
    target.zanLayout = null;
    target.tv5Num = null;
    target.collectionLayout = null;
    target.tv6Num = null;
    target.newFansLayout = null;
    target.systemNoticeLayout = null;
    target.tv7Num = null;
    target.tv8Num = null;
    target.topicInvitationLayout = null;

    // Each anonymous listener captures the fragment, so detaching them keeps the row views from
    // holding a reference to it after unbinding.
    topicLayoutView.setOnClickListener(null);
    topicLayoutView = null;
    forwardLayoutView.setOnClickListener(null);
    forwardLayoutView = null;
    commentLayoutView.setOnClickListener(null);
    commentLayoutView = null;
    zanLayoutView.setOnClickListener(null);
    zanLayoutView = null;
    collectionLayoutView.setOnClickListener(null);
    collectionLayoutView = null;
    newFansLayoutView.setOnClickListener(null);
    newFansLayoutView = null;
    systemNoticeLayoutView.setOnClickListener(null);
    systemNoticeLayoutView = null;
    topicInvitationLayoutView.setOnClickListener(null);
    topicInvitationLayoutView = null;
  }
}
