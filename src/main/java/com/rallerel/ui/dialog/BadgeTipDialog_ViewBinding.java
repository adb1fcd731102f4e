// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds twelve view fields of BadgeTipDialog and three click sources, tvBadge, ivDelete and
 * ivShare, which all go to one onViewClicked(View). unbind nulls every field and detaches every
 * listener.
 */
public class BadgeTipDialog_ViewBinding implements Unbinder {
  private BadgeTipDialog target;

  /**
   * Listener holders. tvBadge is also a target field, but ivDelete and ivShare are reachable at
   * unbind only through these holders.
   */
  private View view2131298073;

  private View view2131298071;

  private View view2131297968;

  @UiThread
  public BadgeTipDialog_ViewBinding(BadgeTipDialog target) {
    // Searches the dialog window's decor view, so the dialog's layout must already be installed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BadgeTipDialog_ViewBinding(final BadgeTipDialog target, View source) {
    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // One lookup serves both the tvBadge field and its click listener, so the view object in both
    // places is the same.
    view = Utils.findRequiredView(source, R.id.tvBadge, "field 'tvBadge' and method 'onViewClicked'");
    // castView throws IllegalStateException if tvBadge is not a TextView.
    target.tvBadge = Utils.castView(view, R.id.tvBadge, "field 'tvBadge'", TextView.class);
    view2131298073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the tapped view and must tell tvBadge, ivDelete and ivShare apart
        // by it.
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvTeffect = Utils.findRequiredViewAsType(source, R.id.tvTeffect, "field 'tvTeffect'", TextView.class);
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tvHeadName, "field 'tvHeadName'", TextView.class);
    target.iconImg = Utils.findRequiredViewAsType(source, R.id.iconImg, "field 'iconImg'", ImageView.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.erWM = Utils.findRequiredViewAsType(source, R.id.erWM, "field 'erWM'", ImageView.class);
    // The field layout_image is filled from id layouts_image as a plain View. Because the field
    // name and id differ, a rename of either must keep this pairing.
    target.layout_image = Utils.findRequiredView(source, R.id.layouts_image, "field 'layout_image'");
    target.head_Icon = Utils.findRequiredViewAsType(source, R.id.head_Icon, "field 'head_Icon'", ImageView.class);
    // ivDelete has no target field; only the holder below keeps it.
    view = Utils.findRequiredView(source, R.id.ivDelete, "method 'onViewClicked'");
    view2131298071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivShare is likewise bound for its click only.
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onViewClicked'");
    view2131297968 = view;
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
    // Copying target to a local lets the field clearing below run after this.target is nulled,
    // which makes any further call throw.
    BadgeTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twelve fields so the dialog no longer holds its views after unbind.
    target.ivIcon = null;
    target.tvName = null;
    target.tvBadge = null;
    target.tvTime = null;
    target.tvInfo = null;
    target.tvTeffect = null;
    target.tvHeadName = null;
    target.iconImg = null;
    target.title_text = null;
    target.erWM = null;
    target.layout_image = null;
    target.head_Icon = null;

    // All three listeners are removed, releasing the target each one captured.
    view2131298073.setOnClickListener(null);
    view2131298073 = null;
    view2131298071.setOnClickListener(null);
    view2131298071 = null;
    view2131297968.setOnClickListener(null);
    view2131297968 = null;
  }
}
