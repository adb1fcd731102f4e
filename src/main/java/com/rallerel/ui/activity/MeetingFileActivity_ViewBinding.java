// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a MeetingFileActivity to its layout with Butter Knife. The constructor stores the bottom
 * LinearLayout in vBottom and attaches debouncing listeners to the menu_set and btn_confirm views.
 * Both listeners pass the tapped view to the activity's onViewClicked. The two View fields keep
 * the clickable views so that unbind can clear their listeners along with vBottom, and unbind
 * throws if it is called a second time.
 */
public class MeetingFileActivity_ViewBinding implements Unbinder {
  private MeetingFileActivity target;

  private View view2131297856;

  private View view2131297857;

  @UiThread
  public MeetingFileActivity_ViewBinding(MeetingFileActivity target) {
    // The decor view serves as root, so this constructor needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingFileActivity_ViewBinding(final MeetingFileActivity target, View source) {
    this.target = target;

    View view;
    // Throws if vBottom is absent or is not a LinearLayout.
    target.vBottom = Utils.findRequiredViewAsType(source, R.id.vBottom, "field 'vBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.menu_set, "method 'onViewClicked'");
    view2131297856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like menu_set, this view has no activity field; it is only a click source that is routed to
    // the shared handler.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view2131297857 = view;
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
    MeetingFileActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBottom = null;

    view2131297856.setOnClickListener(null);
    view2131297856 = null;
    view2131297857.setOnClickListener(null);
    view2131297857 = null;
  }
}
