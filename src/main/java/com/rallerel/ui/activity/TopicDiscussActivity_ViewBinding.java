// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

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
import jp.wasabeef.richeditor.RichEditor;

/**
 * Binds TopicDiscussActivity's title input, RichEditor and title text, and wires three views v1,
 * v2 and v3 to onViewClicked(View) through debounced listeners. Those three views are held only in
 * the view fields, not in activity fields, so the activity sees them solely as the argument passed
 * to onViewClicked and must tell them apart by that view. unbind nulls the three activity fields
 * and then detaches all three listeners.
 */
public class TopicDiscussActivity_ViewBinding implements Unbinder {
  private TopicDiscussActivity target;

  private View view2131297739;

  private View view2131297740;

  private View view2131297741;

  @UiThread
  public TopicDiscussActivity_ViewBinding(TopicDiscussActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDiscussActivity_ViewBinding(final TopicDiscussActivity target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    // contentEditor must be a RichEditor; the cast fails at bind time if the layout holds another
    // class under this id.
    target.contentEditor = Utils.findRequiredViewAsType(source, R.id.contentEditor, "field 'contentEditor'", RichEditor.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The description names only the method, because v1 has no field in the activity.
    view = Utils.findRequiredView(source, R.id.v1, "method 'onViewClicked'");
    view2131297739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v2, "method 'onViewClicked'");
    view2131297740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v3, "method 'onViewClicked'");
    view2131297741 = view;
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
    TopicDiscussActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeat unbind throws, since target is null from here on.
    this.target = null;

    target.etInput = null;
    target.contentEditor = null;
    target.tvTitle = null;

    // Removing each listener drops the reference its anonymous class holds to the activity.
    view2131297739.setOnClickListener(null);
    view2131297739 = null;
    view2131297740.setOnClickListener(null);
    view2131297740 = null;
    view2131297741.setOnClickListener(null);
    view2131297741 = null;
  }
}
