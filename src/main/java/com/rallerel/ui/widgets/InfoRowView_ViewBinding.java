/*
 * Connects an InfoRowView to its child views. The constructor finds each required view by id,
 * casts it, stores it in the target's fields and wires both option buttons to the target's
 * onViewClicked. unbind reverses this by clearing the fields and the click listeners, and it may
 * run only once for each binding.
 */
package com.rallerel.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallerel.zhengying.R;

public class InfoRowView_ViewBinding implements Unbinder {
  private InfoRowView target;

  private View view2131297567;

  private View view2131297568;

  @UiThread
  public InfoRowView_ViewBinding(InfoRowView target) {
    // Uses the view itself as the root in which the child views are looked up.
    this(target, target);
  }

  @UiThread
  public InfoRowView_ViewBinding(final InfoRowView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception that names the field if the id is missing or the view has
    // the wrong type, so the layout must contain every id used here.
    target.tvLable = Utils.findRequiredViewAsType(source, R.id.tvLable, "field 'tvLable'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.vRadio1, "field 'vRadio1' and method 'onViewClicked'");
    target.vRadio1 = Utils.castView(view, R.id.vRadio1, "field 'vRadio1'", DrawableTextView.class);
    // The button is kept in its own field so unbind can remove its listener later.
    view2131297567 = view;
    // The debouncing listener passes the click to onViewClicked together with the tapped view, and
    // the target compares that view against its two buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vRadio2, "field 'vRadio2' and method 'onViewClicked'");
    target.vRadio2 = Utils.castView(view, R.id.vRadio2, "field 'vRadio2'", DrawableTextView.class);
    view2131297568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vRadio = Utils.findRequiredViewAsType(source, R.id.vRadio, "field 'vRadio'", LinearLayout.class);
    target.vStar = Utils.findRequiredView(source, R.id.vStar, "field 'vStar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoRowView target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLable = null;
    target.tvValue = null;
    target.ivArrow = null;
    target.vRadio1 = null;
    target.vRadio2 = null;
    target.vRadio = null;
    target.vStar = null;

    // Removing the listeners drops the anonymous listener objects that hold the target, so the
    // buttons no longer reference it.
    view2131297567.setOnClickListener(null);
    view2131297567 = null;
    view2131297568.setOnClickListener(null);
    view2131297568 = null;
  }
}
