// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import com.rallerel.ui.widgets.SettingRowView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a MessageSettingActivity to its layout with Butter Knife. The constructor stores one
 * SettingRowView in vFollowSet and attaches debouncing listeners to two other views. Both
 * listeners call the activity's onViewClicked with the tapped view. The two View fields hold the
 * clickable views so that unbind can remove their listeners, and unbind also nulls vFollowSet and
 * then refuses any further call.
 */
public class MessageSettingActivity_ViewBinding implements Unbinder {
  private MessageSettingActivity target;

  private View view2131297739;

  private View view2131297741;

  @UiThread
  public MessageSettingActivity_ViewBinding(MessageSettingActivity target) {
    // Relies on the decor view already containing the layout, so call it after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSettingActivity_ViewBinding(final MessageSettingActivity target, View source) {
    this.target = target;

    View view;
    // The vFollowSet field comes from id v2, which gets no listener; only v1 and v3 are clickable,
    // and the activity sees them in the same handler.
    target.vFollowSet = Utils.findRequiredViewAsType(source, R.id.v2, "field 'vFollowSet'", SettingRowView.class);
    view = Utils.findRequiredView(source, R.id.v1, "method 'onViewClicked'");
    view2131297739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v3, "method 'onViewClicked'");
    view2131297741 = view;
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
    MessageSettingActivity target = this.target;
    // Nulling target first means that any repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vFollowSet = null;

    view2131297739.setOnClickListener(null);
    view2131297739 = null;
    view2131297741.setOnClickListener(null);
    view2131297741 = null;
  }
}
