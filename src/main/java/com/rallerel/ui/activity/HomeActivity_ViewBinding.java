// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.rallerel.zhengying.R;
import com.rallerel.ui.widgets.ScrollableViewPager;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Stores the activity's BottomNavigationBar, ScrollableViewPager and vStatus view into its fields.
 * vStatus is taken as a plain View, so only its presence is checked, not its type. No listeners
 * are set, so unbind only nulls the three fields and rejects a second call.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches the decor view, so the activity's layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationBar.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ScrollableViewPager.class);
    target.vStatus = Utils.findRequiredView(source, R.id.vStatus, "field 'vStatus'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation = null;
    target.pager = null;
    target.vStatus = null;
  }
}
