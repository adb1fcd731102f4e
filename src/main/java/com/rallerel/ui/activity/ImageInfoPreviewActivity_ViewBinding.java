// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import com.rallerel.plugin.expandtext.ExpandableTextView;
import com.rallerel.ui.widgets.DrawableTextView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the preview's header and content views into the activity and routes clicks on four
 * DrawableTextViews, vExpand, tvShare, tvComment and tvZan, to onViewClicked. The other five
 * fields get no click handler. Among them, tvContent is an ExpandableTextView and group is a
 * ConstraintLayout Group, and both are type-checked at lookup. unbind nulls all nine activity
 * fields before detaching the four listeners, and a second call throws IllegalStateException.
 */
public class ImageInfoPreviewActivity_ViewBinding implements Unbinder {
  private ImageInfoPreviewActivity target;

  private View view2131297822;

  private View view2131297820;

  private View view2131297823;

  private View view2131297824;

  @UiThread
  public ImageInfoPreviewActivity_ViewBinding(ImageInfoPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageInfoPreviewActivity_ViewBinding(final ImageInfoPreviewActivity target, View source) {
    this.target = target;

    View view;
    // vLogo is bound as a plain View, so only its existence in the layout is required.
    target.vLogo = Utils.findRequiredView(source, R.id.vLogo, "field 'vLogo'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // The view is found once and then cast, so a missing id and a wrong type each produce their
    // own error naming vExpand.
    view = Utils.findRequiredView(source, R.id.vExpand, "field 'vExpand' and method 'onViewClicked'");
    target.vExpand = Utils.castView(view, R.id.vExpand, "field 'vExpand'", DrawableTextView.class);
    view2131297822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookup fails unless the layout's tvContent is this ExpandableTextView class or a
    // subclass of it.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", ExpandableTextView.class);
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tvShare, "field 'tvShare'", DrawableTextView.class);
    view2131297820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvComment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tvComment, "field 'tvComment'", DrawableTextView.class);
    view2131297823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvZan, "field 'tvZan' and method 'onViewClicked'");
    target.tvZan = Utils.castView(view, R.id.tvZan, "field 'tvZan'", DrawableTextView.class);
    view2131297824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The check uses the constraint library's Group class, so a layout that declares a different
    // Group type fails here.
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageInfoPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLogo = null;
    target.ivIcon = null;
    target.tvName = null;
    target.vExpand = null;
    target.tvContent = null;
    target.tvShare = null;
    target.tvComment = null;
    target.tvZan = null;
    target.group = null;

    // The activity's fields are already null at this point, so only these binding-held references
    // can reach the views to detach their listeners.
    view2131297822.setOnClickListener(null);
    view2131297822 = null;
    view2131297820.setOnClickListener(null);
    view2131297820 = null;
    view2131297823.setOnClickListener(null);
    view2131297823 = null;
    view2131297824.setOnClickListener(null);
    view2131297824 = null;
  }
}
