// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import com.rallerel.ui.widgets.TitleView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the title bar, title text and tNei text of SystemNoticeNeiActivity into its fields, then
 * clears them on unbind; no click bindings are made.
 */
public class SystemNoticeNeiActivity_ViewBinding implements Unbinder {
  private SystemNoticeNeiActivity target;

  @UiThread
  public SystemNoticeNeiActivity_ViewBinding(SystemNoticeNeiActivity target) {
    // Searches from the window's decor view, so call it only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemNoticeNeiActivity_ViewBinding(SystemNoticeNeiActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or holds another view
    // class.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tNei = Utils.findRequiredViewAsType(source, R.id.tNei, "field 'tNei'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNoticeNeiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw.
    this.target = null;

    target.titleView = null;
    target.tvTitle = null;
    target.tNei = null;
  }
}
