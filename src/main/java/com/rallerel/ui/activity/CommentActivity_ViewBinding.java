// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the input box as a field and routes taps on tvSend to onViewClicked.
 */
public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  private View view2131297743;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if etInput is missing or is not an EditText.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    // tvSend is not stored on the activity; only this binding keeps it, for unbind.
    view = Utils.findRequiredView(source, R.id.tvSend, "method 'onViewClicked'");
    view2131297743 = view;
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
    // Local copy so etInput can be cleared after this.target is set to null, which also makes a
    // second unbind throw.
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;

    // Removes the listener, and with it the listener's reference to the activity.
    view2131297743.setOnClickListener(null);
    view2131297743 = null;
  }
}
