// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import com.rallerel.ui.widgets.EmptyView;
import com.rallerel.ui.widgets.TitleView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the shield settings screen: a TextView, a clickable LinearLayout, an EmptyView, a
 * RecyclerView, a SwipeRefreshLayout and a TitleView, all looked up from one root view. Only
 * vControll gets a click listener, and it calls the no-argument onViewClicked, so the activity's
 * handler is not told which view was pressed. unbind reverses both steps, fields first and then
 * the listener.
 */
public class SettingShieldActivity_ViewBinding implements Unbinder {
  private SettingShieldActivity target;

  private View view2131297759;

  @UiThread
  public SettingShieldActivity_ViewBinding(SettingShieldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingShieldActivity_ViewBinding(final SettingShieldActivity target, View source) {
    this.target = target;

    View view;
    // The id is st_Shieid while the field is stShieid; this lookup reads the id and writes the
    // field, so a rename of either must keep the other in step.
    target.stShieid = Utils.findRequiredViewAsType(source, R.id.st_Shieid, "field 'stShieid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vControll, "field 'vControll' and method 'onViewClicked'");
    // The same view object is stored in vControll and in view2131297759, so the activity field and
    // the listener share one view.
    target.vControll = Utils.castView(view, R.id.vControll, "field 'vControll'", LinearLayout.class);
    view2131297759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.vEmpty, "field 'vEmpty'", EmptyView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingShieldActivity target = this.target;
    // Guards against a second unbind; the target field is nulled right after, so the guard trips
    // on the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stShieid = null;
    target.vControll = null;
    target.vEmpty = null;
    target.recycle = null;
    target.refreshLayout = null;
    target.titleView = null;

    view2131297759.setOnClickListener(null);
    view2131297759 = null;
  }
}
