// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds tvTitle, tvContent, tvCancel and tvSure on a TipDialog; tvCancel and tvSure both call the
 * same onViewClicked, and the view passed in is the only thing that tells the two apart there.
 */
public class TipDialog_ViewBinding implements Unbinder {
  private TipDialog target;

  /**
   * Separate references to the two clickable views let unbind detach their listeners independently
   * of the target's fields.
   */
  private View view2131297974;

  private View view2131298080;

  @UiThread
  public TipDialog_ViewBinding(TipDialog target) {
    // The dialog's window decor view is the lookup root, so its content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipDialog_ViewBinding(final TipDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // The local view is reused for each clickable lookup, so it must be stored in its own field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view2131297974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    view2131298080 = view;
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
    TipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clearing below means a repeated unbind throws rather than clearing
    // fields a second time.
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvCancel = null;
    target.tvSure = null;

    // Each listener captures the dialog, so removing them ends the views' references to it.
    view2131297974.setOnClickListener(null);
    view2131297974 = null;
    view2131298080.setOnClickListener(null);
    view2131298080 = null;
  }
}
