/*
 * Binds SchoolIndexActivity's views and its two click handlers from a root view, and undoes that
 * binding. The constructor looks up six required views by id and type, and routes vLive and
 * vCourse clicks through DebouncingOnClickListener to onViewClicked. unbind clears the activity's
 * fields, removes both listeners and drops the binding's own references.
 */
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallerel.zhengying.R;
import com.youth.banner.Banner;

public class SchoolIndexActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws IllegalStateException.
   */
  private SchoolIndexActivity target;

  /**
   * Keeps the vLive view so unbind can remove its listener.
   */
  private View view2131297514;

  /**
   * Keeps the vCourse view for the same reason.
   */
  private View view2131297447;

  @UiThread
  public SchoolIndexActivity_ViewBinding(SchoolIndexActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolIndexActivity_ViewBinding(final SchoolIndexActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerPlan = Utils.findRequiredViewAsType(source, R.id.recyclerPlan, "field 'recyclerPlan'", RecyclerView.class);
    target.recyclerLive = Utils.findRequiredViewAsType(source, R.id.recyclerLive, "field 'recyclerLive'", RecyclerView.class);
    target.recyclerHot = Utils.findRequiredViewAsType(source, R.id.recyclerHot, "field 'recyclerHot'", RecyclerView.class);
    target.recyclerLove = Utils.findRequiredViewAsType(source, R.id.recyclerLove, "field 'recyclerLove'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, com.rallerel.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.vLive, "method 'onViewClicked'");
    view2131297514 = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a fast double
    // tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vCourse, "method 'onViewClicked'");
    view2131297447 = view;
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
    SchoolIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared first, so the guard above rejects any repeated call.
    this.target = null;

    target.recyclerPlan = null;
    target.recyclerLive = null;
    target.recyclerHot = null;
    target.recyclerLove = null;
    target.scrollView = null;
    target.banner = null;

    // Both listeners are detached and the view references are dropped, so the views no longer hold
    // the activity.
    view2131297514.setOnClickListener(null);
    view2131297514 = null;
    view2131297447.setOnClickListener(null);
    view2131297447 = null;
  }
}
