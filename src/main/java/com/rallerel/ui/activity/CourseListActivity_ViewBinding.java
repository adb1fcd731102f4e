// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import com.rallerel.ui.widgets.DrawableTextView;
import com.rallerel.ui.widgets.PulllZoomScrollView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds fourteen view fields and four click sources, and routes all four clicks to onViewClicked.
 */
public class CourseListActivity_ViewBinding implements Unbinder {
  private CourseListActivity target;

  private View view2131297760;

  private View view2131297762;

  private View view2131296610;

  private View view2131297765;

  @UiThread
  public CourseListActivity_ViewBinding(CourseListActivity target) {
    // Searches the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseListActivity_ViewBinding(final CourseListActivity target, View source) {
    this.target = target;

    View view;
    // scrollView must be a PulllZoomScrollView; the type check throws IllegalStateException
    // otherwise.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", PulllZoomScrollView.class);
    // findRequiredView with no type, so vTitleBg, vTop, vStatus and vControll are kept as plain
    // Views.
    target.vTitleBg = Utils.findRequiredView(source, R.id.vTitleBg, "field 'vTitleBg'");
    target.vTop = Utils.findRequiredView(source, R.id.vTop, "field 'vTop'");
    target.vStatus = Utils.findRequiredView(source, R.id.vStatus, "field 'vStatus'");
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.ivTop, "field 'ivTop'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvInfos = Utils.findRequiredViewAsType(source, R.id.tvInfos, "field 'tvInfos'", TextView.class);
    target.tvall = Utils.findRequiredViewAsType(source, R.id.tvall, "field 'tvall'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    // tvPlay is both a field and a click source; castView requires it to be a DrawableTextView, as
    // does tvOrder below.
    view = Utils.findRequiredView(source, R.id.tvPlay, "field 'tvPlay' and method 'onViewClicked'");
    target.tvPlay = Utils.castView(view, R.id.tvPlay, "field 'tvPlay'", DrawableTextView.class);
    view2131297760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Four views share onViewClicked, which gets the clicked view to distinguish them.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOrder, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tvOrder, "field 'tvOrder'", DrawableTextView.class);
    view2131297762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a missing vControll matters here; like every required lookup it throws and stops the
    // remaining bindings.
    target.vControll = Utils.findRequiredView(source, R.id.vControll, "field 'vControll'");
    // ivBack and ivMore have no activity field; their views are held only by this binding.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMore, "method 'onViewClicked'");
    view2131297765 = view;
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
    // Local copy so the fields can be cleared after this.target is nulled.
    CourseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields are null instead of pointing at unbound views.
    target.scrollView = null;
    target.vTitleBg = null;
    target.vTop = null;
    target.vStatus = null;
    target.ivTop = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.tvInfos = null;
    target.tvall = null;
    target.tvNum = null;
    target.tvPlay = null;
    target.tvOrder = null;
    target.vControll = null;

    // Each listener captures the activity, so detaching all four releases those references.
    view2131297760.setOnClickListener(null);
    view2131297760 = null;
    view2131297762.setOnClickListener(null);
    view2131297762 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131297765.setOnClickListener(null);
    view2131297765 = null;
  }
}
