/*
 * Binds CourseBaseActivity's view fields to views found under a root view and clears them again on
 * unbind. The constructor lets the base binding fill the inherited fields first, then looks up
 * each of this class's ten fields by id. unbind nulls them, then calls the base unbind, and may
 * run only once per binding.
 */
package com.rallerel.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.rallerel.R;
import com.rallerel.base.BaseScrollActivity_ViewBinding;
import com.rallerel.ui.widgets.DetailCommonView;
import com.rallerel.ui.widgets.ScrollableLayout;
import com.rallerel.ui.widgets.ShareCommentView;

public class CourseBaseActivity_ViewBinding extends BaseScrollActivity_ViewBinding {
  private CourseBaseActivity target;

  @UiThread
  public CourseBaseActivity_ViewBinding(CourseBaseActivity target) {
    // The window's decor view is the root, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseBaseActivity_ViewBinding(CourseBaseActivity target, View source) {
    super(target, source);

    this.target = target;

    // This id comes from com.rallerel.R, as in the field's annotation. The other ids use the app's R.
    // A missing view makes findRequired* throw, with the field name in the message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollableLayout.class);
    // Fields typed as View use findRequiredView; typed fields go through findRequiredViewAsType,
    // which checks the found view against the given class.
    target.vTop = Utils.findRequiredView(source, com.rallerel.zhengying.R.id.vTop, "field 'vTop'");
    target.vTitleBg = Utils.findRequiredView(source, com.rallerel.zhengying.R.id.vTitleBg, "field 'vTitleBg'");
    target.vTitleParent = Utils.findRequiredView(source, com.rallerel.zhengying.R.id.vTitleParent, "field 'vTitleParent'");
    target.vStatus = Utils.findRequiredView(source, com.rallerel.zhengying.R.id.vStatus, "field 'vStatus'");
    target.ivRecomment = Utils.findRequiredViewAsType(source, com.rallerel.zhengying.R.id.ivRecomment, "field 'ivRecomment'", ImageView.class);
    target.ivSpeed = Utils.findRequiredView(source, com.rallerel.zhengying.R.id.ivSpeed, "field 'ivSpeed'");
    target.vRoot = Utils.findRequiredView(source, com.rallerel.zhengying.R.id.vRoot, "field 'vRoot'");
    target.shareView = Utils.findRequiredViewAsType(source, com.rallerel.zhengying.R.id.vShare, "field 'shareView'", DetailCommonView.class);
    target.vShareComment = Utils.findRequiredViewAsType(source, com.rallerel.zhengying.R.id.vShareComment, "field 'vShareComment'", ShareCommentView.class);
  }

  @Override
  public void unbind() {
    CourseBaseActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.scrollView = null;
    target.vTop = null;
    target.vTitleBg = null;
    target.vTitleParent = null;
    target.vStatus = null;
    target.ivRecomment = null;
    target.ivSpeed = null;
    target.vRoot = null;
    target.shareView = null;
    target.vShareComment = null;

    // Base fields are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
