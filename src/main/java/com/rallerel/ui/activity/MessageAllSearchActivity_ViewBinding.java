/*
 * Binds the four view fields of MessageAllSearchActivity by id from a source view, which is the
 * window's decor view by default, and clears them again on unbind.
 */
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallerel.plugin.smart.SmartTabLayout;
import com.rallerel.ui.widgets.SearchInputView;
import com.rallerel.zhengying.R;

public class MessageAllSearchActivity_ViewBinding implements Unbinder {
  private MessageAllSearchActivity target;

  @UiThread
  public MessageAllSearchActivity_ViewBinding(MessageAllSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageAllSearchActivity_ViewBinding(MessageAllSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or, for typed lookups, has the wrong type, and the
    // message names the field.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.smartTab = Utils.findRequiredViewAsType(source, R.id.smartTab, "field 'smartTab'", SmartTabLayout.class);
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.vSearch, "field 'vSearch'", SearchInputView.class);
    target.vNoView = Utils.findRequiredView(source, R.id.vNoView, "field 'vNoView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAllSearchActivity target = this.target;
    // A second unbind fails here, because target is nulled on the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.pager = null;
    target.smartTab = null;
    target.vSearch = null;
    target.vNoView = null;
  }
}
