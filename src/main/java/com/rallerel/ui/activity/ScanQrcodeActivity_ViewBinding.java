// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a ScanQrcodeActivity to its layout with Butter Knife. The constructor stores vStatus and
 * attaches debouncing listeners to vAlbum and vBack, and both listeners pass the tapped view to
 * the activity's onViewClicked. The two View fields keep the clickable views so that unbind can
 * detach their listeners after clearing vStatus. unbind may run only once.
 */
public class ScanQrcodeActivity_ViewBinding implements Unbinder {
  private ScanQrcodeActivity target;

  private View view2131297920;

  private View view2131297919;

  @UiThread
  public ScanQrcodeActivity_ViewBinding(ScanQrcodeActivity target) {
    // Needs the content view to be set already, since the lookups search the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanQrcodeActivity_ViewBinding(final ScanQrcodeActivity target, View source) {
    this.target = target;

    View view;
    // vStatus is bound as a plain View, so only its presence is checked.
    target.vStatus = Utils.findRequiredView(source, R.id.vStatus, "field 'vStatus'");
    view = Utils.findRequiredView(source, R.id.vAlbum, "method 'onViewClicked'");
    view2131297920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view shares the handler with vAlbum, so the activity has to check the view's id.
    view = Utils.findRequiredView(source, R.id.vBack, "method 'onViewClicked'");
    view2131297919 = view;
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
    ScanQrcodeActivity target = this.target;
    // After the first unbind, target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStatus = null;

    view2131297920.setOnClickListener(null);
    view2131297920 = null;
    view2131297919.setOnClickListener(null);
    view2131297919 = null;
  }
}
