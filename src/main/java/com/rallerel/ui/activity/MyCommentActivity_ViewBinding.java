// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a MyCommentActivity with Butter Knife on top of SimpleTabActivity_ViewBinding. The parent
 * constructor runs first, and then this class fills tvSelect, vBottom and vSelectParent. It also
 * attaches debouncing listeners to tvSelect, vClear and vDelete, and all three call the activity's
 * onViewClicked with the tapped view. unbind reverses this: it clears this class's fields and
 * listeners and then calls super.unbind. The target field here is separate from any target the
 * parent keeps.
 */
public class MyCommentActivity_ViewBinding extends SimpleTabActivity_ViewBinding {
  private MyCommentActivity target;

  private View view2131297799;

  private View view2131297860;

  private View view2131297861;

  @UiThread
  public MyCommentActivity_ViewBinding(MyCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCommentActivity_ViewBinding(final MyCommentActivity target, View source) {
    // super must be the first statement, so the parent's bindings are in place before any of the
    // lookups here run.
    super(target, source);

    this.target = target;

    View view;
    // tvSelect is both a field and a click source, so one lookup feeds both. castView throws if
    // the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvSelect, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tvSelect, "field 'tvSelect'", TextView.class);
    view2131297799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vBottom and vSelectParent are bound as plain Views with no type check.
    target.vBottom = Utils.findRequiredView(source, R.id.vBottom, "field 'vBottom'");
    target.vSelectParent = Utils.findRequiredView(source, R.id.vSelectParent, "field 'vSelectParent'");
    view = Utils.findRequiredView(source, R.id.vClear, "method 'onViewClicked'");
    view2131297860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vDelete, "method 'onViewClicked'");
    view2131297861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Repeated unbind calls stop here, before super.unbind is reached.
    this.target = null;

    target.tvSelect = null;
    target.vBottom = null;
    target.vSelectParent = null;

    view2131297799.setOnClickListener(null);
    view2131297799 = null;
    view2131297860.setOnClickListener(null);
    view2131297860 = null;
    view2131297861.setOnClickListener(null);
    view2131297861 = null;

    // The parent is unbound last, which mirrors the constructor order.
    super.unbind();
  }
}
