// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import com.rallerel.plugin.smart.SmartTabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the SmartTabLayout and ViewPager of SimpleTabActivity by id so the activity can use both,
 * and releases both references on unbind.
 */
public class SimpleTabActivity_ViewBinding implements Unbinder {
  private SimpleTabActivity target;

  @UiThread
  public SimpleTabActivity_ViewBinding(SimpleTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleTabActivity_ViewBinding(SimpleTabActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is absent or the view has a different class, so the layout must
    // hold a SmartTabLayout under smartTab and a ViewPager under pager.
    target.smartTab = Utils.findRequiredViewAsType(source, R.id.smartTab, "field 'smartTab'", SmartTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so a repeat call throws at the check above.
    this.target = null;

    target.smartTab = null;
    target.pager = null;
  }
}
