// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import com.rallerel.plugin.roundedimageview.RoundedImageView;
import com.rallerel.ui.widgets.TitleView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds five fields and sets no listeners.
 */
public class CourseMoreActivity_ViewBinding implements Unbinder {
  private CourseMoreActivity target;

  @UiThread
  public CourseMoreActivity_ViewBinding(CourseMoreActivity target) {
    // Decor view root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseMoreActivity_ViewBinding(CourseMoreActivity target, View source) {
    this.target = target;

    // ivIcon must be a RoundedImageView, not just any ImageView, or the lookup throws.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // lanm and info are plain TextViews, each bound from its own id.
    target.lanm = Utils.findRequiredViewAsType(source, R.id.lanm, "field 'lanm'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMoreActivity target = this.target;
    // A second unbind throws because the first nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field this binding set.
    target.ivIcon = null;
    target.tvTitle = null;
    target.lanm = null;
    target.info = null;
    target.titleView = null;
  }
}
