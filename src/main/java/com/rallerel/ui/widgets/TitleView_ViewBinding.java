// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the eight title-bar views of TitleView: three texts plus a second right text, a back
 * image, two right images and a navigation view, every one required.
 */
public class TitleView_ViewBinding implements Unbinder {
  private TitleView target;

  @UiThread
  public TitleView_ViewBinding(TitleView target) {
    this(target, target);
  }

  @UiThread
  public TitleView_ViewBinding(TitleView target, View source) {
    this.target = target;

    // Most ids here are underscored and differ from the field names, so the quoted text is what
    // names the field in a lookup error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // vNavigation is the only one taken as a plain View, with no type check.
    target.vNavigation = Utils.findRequiredView(source, R.id.vNavigation, "field 'vNavigation'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
    target.tv_right2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tv_right2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleView target = this.target;
    // unbind works once; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.vNavigation = null;
    target.ivBack = null;
    target.ivRight = null;
    target.ivRight2 = null;
    target.tv_right2 = null;
  }
}
