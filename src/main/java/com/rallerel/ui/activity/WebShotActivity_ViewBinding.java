/*
 * Connects WebShotActivity to its layout view for ButterKnife. The one-argument constructor looks
 * views up under the activity's decor view. The two-argument constructor writes the found WebView
 * into target.mWeb. unbind then clears both the field and the stored target.
 */
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallerel.zhengying.R;

public class WebShotActivity_ViewBinding implements Unbinder {
  private WebShotActivity target;

  @UiThread
  public WebShotActivity_ViewBinding(WebShotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebShotActivity_ViewBinding(WebShotActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not a WebView, so a
    // broken layout fails at bind time.
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.mWeb, "field 'mWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebShotActivity target = this.target;
    // Because target is cleared below, a second call to unbind reaches this check and throws
    // instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeb = null;
  }
}
