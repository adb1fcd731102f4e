/*
 * ButterKnife binding for NotifyAdapter.ViewHold: the constructor looks up the required vNum view
 * and assigns it to the holder, and unbind clears both references.
 */
package com.rallerel.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallerel.zhengying.R;

public class NotifyAdapter$ViewHold_ViewBinding implements Unbinder {
  private NotifyAdapter.ViewHold target;

  @UiThread
  public NotifyAdapter$ViewHold_ViewBinding(NotifyAdapter.ViewHold target, View source) {
    this.target = target;

    target.vNum = Utils.findRequiredView(source, R.id.vNum, "field 'vNum'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyAdapter.ViewHold target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vNum = null;
  }
}
