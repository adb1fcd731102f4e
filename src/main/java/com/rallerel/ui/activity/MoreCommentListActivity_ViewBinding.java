// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a MoreCommentListActivity to its layout with Butter Knife. A single view is both stored in
 * the tvEditText field and given a debouncing click listener. That listener calls the activity's
 * no-argument onViewClicked. unbind nulls the field, detaches the listener and rejects a second
 * call.
 */
public class MoreCommentListActivity_ViewBinding implements Unbinder {
  private MoreCommentListActivity target;

  private View view2131297858;

  @UiThread
  public MoreCommentListActivity_ViewBinding(MoreCommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreCommentListActivity_ViewBinding(final MoreCommentListActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both uses: findRequiredView checks that the view is present, and castView
    // then checks that it is a TextView before the field is assigned.
    view = Utils.findRequiredView(source, R.id.TveditText, "field 'tvEditText' and method 'onViewClicked'");
    target.tvEditText = Utils.castView(view, R.id.TveditText, "field 'tvEditText'", TextView.class);
    view2131297858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument because this is the only view wired to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreCommentListActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEditText = null;

    view2131297858.setOnClickListener(null);
    view2131297858 = null;
  }
}
