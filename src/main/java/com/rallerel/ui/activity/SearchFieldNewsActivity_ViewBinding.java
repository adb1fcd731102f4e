// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import com.rallerel.ui.widgets.SearchInputView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the activity's LinearLayout and SearchInputView by id, stores them in the activity's
 * fields, and clears those fields again when unbind is called. The constructor must run once the
 * content view exists, and unbind may run only once per binding.
 */
public class SearchFieldNewsActivity_ViewBinding implements Unbinder {
  private SearchFieldNewsActivity target;

  @UiThread
  public SearchFieldNewsActivity_ViewBinding(SearchFieldNewsActivity target) {
    // Uses the window's decor view as the root to search, so the activity's layout must already be
    // set; otherwise a required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFieldNewsActivity_ViewBinding(SearchFieldNewsActivity target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.vSearch, "field 'vSearch'", SearchInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFieldNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.vSearch = null;
  }
}
