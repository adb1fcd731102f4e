// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds an InviteActivity to its layout with Butter Knife. The constructor fills ivQrcode with the
 * ImageView and gives five other views debouncing listeners, and each listener forwards the tapped
 * view to the activity's one onViewClicked method. Those five views have no activity fields; this
 * binding keeps them in its own fields so that unbind can remove the listeners and drop the views.
 * unbind clears the activity's field, detaches every listener and refuses a second call.
 */
public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  private View view2131297684;

  private View view2131297849;

  private View view2131297686;

  private View view2131297850;

  private View view2131297685;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // The decor view is the search root, so this constructor only works once the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not an
    // ImageView, so a mismatched layout fails at bind time rather than on first use.
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.ivQrcode, "field 'ivQrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.vWechat, "method 'onViewClicked'");
    view2131297684 = view;
    // The five listeners are identical and share one handler, so the activity has to read the
    // passed view's id to tell the taps apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vWechatCircle, "method 'onViewClicked'");
    view2131297849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vSina, "method 'onViewClicked'");
    view2131297686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vQzone, "method 'onViewClicked'");
    view2131297850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vQQ, "method 'onViewClicked'");
    view2131297685 = view;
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
    InviteActivity target = this.target;
    // Clearing target before any other step makes a repeated unbind hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrcode = null;

    // Removing each listener also drops the listener's captured reference to the activity, so a
    // view that outlives the activity does not keep it reachable.
    view2131297684.setOnClickListener(null);
    view2131297684 = null;
    view2131297849.setOnClickListener(null);
    view2131297849 = null;
    view2131297686.setOnClickListener(null);
    view2131297686 = null;
    view2131297850.setOnClickListener(null);
    view2131297850 = null;
    view2131297685.setOnClickListener(null);
    view2131297685 = null;
  }
}
