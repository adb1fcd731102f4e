// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the share, comment and zan labels of ShareCommentView as DrawableTextViews and routes a
 * click on any of them to target.onViewClicked.
 */
public class ShareCommentView_ViewBinding implements Unbinder {
  private ShareCommentView target;

  /**
   * These three fields keep the labels so unbind can detach the listeners set on them.
   */
  private View view2131297820;

  private View view2131297823;

  private View view2131297824;

  @UiThread
  public ShareCommentView_ViewBinding(ShareCommentView target) {
    this(target, target);
  }

  /**
   * target is final so the listeners can hold it and call it on later clicks.
   */
  @UiThread
  public ShareCommentView_ViewBinding(final ShareCommentView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onViewClicked'");
    // castView fails if the view with this id is not a DrawableTextView.
    target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", DrawableTextView.class);
    view2131297820 = view;
    // All three listeners call the same method with the clicked view, so onViewClicked must branch
    // on which label it got.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvComment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tvComment, "field 'tvComment'", DrawableTextView.class);
    view2131297823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvZan, "field 'tvZan' and method 'onViewClicked'");
    target.tvZan = Utils.castView(view, R.id.tvZan, "field 'tvZan'", DrawableTextView.class);
    view2131297824 = view;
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
    ShareCommentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    this.target = null;

    target.tvShare = null;
    target.tvComment = null;
    target.tvZan = null;

    // Taking the listeners off stops clicks reaching a target whose fields are now null.
    view2131297820.setOnClickListener(null);
    view2131297820 = null;
    view2131297823.setOnClickListener(null);
    view2131297823 = null;
    view2131297824.setOnClickListener(null);
    view2131297824 = null;
  }
}
