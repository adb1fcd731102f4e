// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import com.rallerel.plugin.roundedimageview.RoundedImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the ivIcon, tvTitle, tvDesc, tvXin and ivPlay fields of a CourseItemView. Clicks on ivPlay
 * go to target.onViewClicked, which takes no argument.
 */
public class CourseItemView_ViewBinding implements Unbinder {
  private CourseItemView target;

  /**
   * The ivPlay view, also held as target.ivPlay. It is kept here so unbind can still remove its
   * listener after the target field has been cleared.
   */
  private View view2131297784;

  @UiThread
  public CourseItemView_ViewBinding(CourseItemView target) {
    // Used when the item view is its own layout root, so it is both the target and the source.
    this(target, target);
  }

  @UiThread
  public CourseItemView_ViewBinding(final CourseItemView target, View source) {
    // Main thread only. ivIcon must be a RoundedImageView and the others a TextView or ImageView;
    // a missing id or a wrong type throws IllegalStateException.
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvXin = Utils.findRequiredViewAsType(source, R.id.tvXin, "field 'tvXin'", TextView.class);
    // Found once and used both as the ImageView field and as the source of clicks.
    view = Utils.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    view2131297784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is set to null. A second unbind
    // throws IllegalStateException.
    CourseItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvXin = null;
    target.ivPlay = null;

    // The listener captured target, so removing it stops the play view from keeping the item view
    // reachable.
    view2131297784.setOnClickListener(null);
    view2131297784 = null;
  }
}
