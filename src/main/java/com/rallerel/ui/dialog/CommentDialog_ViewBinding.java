// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds CommentDialog's etInput and tvName fields and routes taps on ivFull, ivEmoji and vSend to
 * one onViewClicked(View), which must branch on the tapped view.
 */
public class CommentDialog_ViewBinding implements Unbinder {
  private CommentDialog target;

  private View view2131296634;

  private View view2131296629;

  private View view2131297584;

  @UiThread
  public CommentDialog_ViewBinding(CommentDialog target) {
    // Resolves views from the dialog window's decor view, so content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDialog_ViewBinding(final CommentDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if etInput is absent or is not an EditText.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivFull, "method 'onViewClicked'");
    view2131296634 = view;
    // The debouncing listener ignores quick repeat taps on the same view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivEmoji exists only as a click source; its holder keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.ivEmoji, "method 'onViewClicked'");
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vSend is bound last but shares the same handler as ivFull and ivEmoji.
    view = Utils.findRequiredView(source, R.id.vSend, "method 'onViewClicked'");
    view2131297584 = view;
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
    CommentDialog target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.tvName = null;

    // Detaches all three listeners, since each captured the dialog.
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131297584.setOnClickListener(null);
    view2131297584 = null;
  }
}
