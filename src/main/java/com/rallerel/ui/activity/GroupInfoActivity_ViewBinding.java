/*
 * Connects GroupInfoActivity's annotated fields to views found under a source view, and routes
 * clicks on ivBack and ivMore to its onViewClicked through debouncing listeners. The constructor
 * must run before the activity uses those fields. unbind nulls every field and detaches both
 * listeners, and it may be called only once.
 */
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallerel.ui.widgets.DrawableTextView;
import com.rallerel.ui.widgets.PullZoomNestedScrollView;
import com.rallerel.zhengying.R;

public class GroupInfoActivity_ViewBinding implements Unbinder {
  private GroupInfoActivity target;

  /**
   * Holds the ivBack view so unbind can remove its click listener; the next field does the same
   * for ivMore.
   */
  private View view2131296610;

  private View view2131296653;

  @UiThread
  public GroupInfoActivity_ViewBinding(GroupInfoActivity target) {
    // Without an explicit source, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupInfoActivity_ViewBinding(final GroupInfoActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or one of the wrong type fails binding at once
    // instead of leaving a null field.
    target.ivBig = Utils.findRequiredViewAsType(source, R.id.ivBig, "field 'ivBig'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.vImageGroup = Utils.findRequiredViewAsType(source, R.id.vImageGroup, "field 'vImageGroup'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", DrawableTextView.class);
    target.view28 = Utils.findRequiredView(source, R.id.view28, "field 'view28'");
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tvIntro, "field 'tvIntro'", TextView.class);
    target.vStatus = Utils.findRequiredView(source, R.id.vStatus, "field 'vStatus'");
    target.vStatus2 = Utils.findRequiredView(source, R.id.vStatus2, "field 'vStatus2'");
    target.vRoot = Utils.findRequiredViewAsType(source, R.id.vRoot, "field 'vRoot'", PullZoomNestedScrollView.class);
    target.vTop = Utils.findRequiredView(source, R.id.vTop, "field 'vTop'");
    target.btCommit = Utils.findRequiredViewAsType(source, R.id.btCommit, "field 'btCommit'", Button.class);
    View view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131296610 = view;
    // Both buttons use debouncing listeners, so a fast repeat tap does not call onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMore, "method 'onViewClicked'");
    view2131296653 = view;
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
    GroupInfoActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBig = null;
    target.ivIcon = null;
    target.tvName = null;
    target.vImageGroup = null;
    target.tvNum = null;
    target.view28 = null;
    target.tvIntro = null;
    target.vStatus = null;
    target.vStatus2 = null;
    target.vRoot = null;
    target.vTop = null;
    target.btCommit = null;

    // Listeners are removed as well as fields nulled, so the views no longer call back into the
    // activity after unbinding.
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
  }
}
