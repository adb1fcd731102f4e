// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up SearchView's root, text and search views; only tvText is checked to be a TextView, and
 * the other two stay plain Views.
 */
public class SearchView_ViewBinding implements Unbinder {
  private SearchView target;

  @UiThread
  public SearchView_ViewBinding(SearchView target) {
    // This constructor uses the SearchView itself as the tree to search.
    this(target, target);
  }

  @UiThread
  public SearchView_ViewBinding(SearchView target, View source) {
    this.target = target;

    target.vRoot = Utils.findRequiredView(source, R.id.vRoot, "field 'vRoot'");
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.vSearch = Utils.findRequiredView(source, R.id.vSearch, "field 'vSearch'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchView target = this.target;
    // A second unbind throws, since the first sets target to null before clearing the three
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRoot = null;
    target.tvText = null;
    target.vSearch = null;
  }
}
