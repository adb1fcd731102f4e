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
 * Stores five TextViews, for the name, the description and three labels, into the activity and
 * routes clicks on v1, v2 and v3 to onViewClicked. The activity keeps no fields for those three
 * views. Only this binding's private fields refer to them, and unbind uses these fields to detach
 * the listeners after it nulls the activity's fields. Each binding can be unbound once.
 */
public class GroupSimpleInfoActivity_ViewBinding implements Unbinder {
  private GroupSimpleInfoActivity target;

  private View view2131297739;

  private View view2131297740;

  private View view2131297741;

  @UiThread
  public GroupSimpleInfoActivity_ViewBinding(GroupSimpleInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupSimpleInfoActivity_ViewBinding(final GroupSimpleInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each of these five lookups throws IllegalStateException at construction if its id is missing
    // or the view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tvLabel1, "field 'tvLabel1'", TextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tvLabel2, "field 'tvLabel2'", TextView.class);
    target.tvLabel3 = Utils.findRequiredViewAsType(source, R.id.tvLabel3, "field 'tvLabel3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v1, "method 'onViewClicked'");
    view2131297739 = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until a reset it posts to
    // the main thread has run, so a quick double tap reaches onViewClicked only once.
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
    GroupSimpleInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDesc = null;
    target.tvLabel1 = null;
    target.tvLabel2 = null;
    target.tvLabel3 = null;

    // The listeners are detached in the same order they were attached, through the binding's own
    // references.
    view2131297739.setOnClickListener(null);
    view2131297739 = null;
    view2131297740.setOnClickListener(null);
    view2131297740 = null;
    view2131297741.setOnClickListener(null);
    view2131297741 = null;
  }
}
