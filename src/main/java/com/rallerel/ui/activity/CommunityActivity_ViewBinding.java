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
import com.rallerel.ui.widgets.TitleView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Only assigns three fields and sets no listeners, so unbind has no views of its own to track.
 */
public class CommunityActivity_ViewBinding implements Unbinder {
  private CommunityActivity target;

  @UiThread
  public CommunityActivity_ViewBinding(CommunityActivity target) {
    // The decor view as root means the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityActivity_ViewBinding(CommunityActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is absent or the view is of the wrong
    // class; for example, pager must be a ViewPager.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.smartTab = Utils.findRequiredViewAsType(source, R.id.smartTab, "field 'smartTab'", SmartTabLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityActivity target = this.target;
    // Guards against unbinding twice, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.smartTab = null;
    target.titleView = null;
  }
}
