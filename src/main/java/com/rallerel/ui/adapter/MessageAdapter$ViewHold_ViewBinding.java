/*
 * Binds the vNum view of a MessageAdapter.ViewHold by its id and fails if the layout lacks it.
 * unbind clears that field. unbind works once; a second call throws IllegalStateException because
 * target is already null.
 */
package com.rallerel.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallerel.zhengying.R;

public class MessageAdapter$ViewHold_ViewBinding implements Unbinder {
  private MessageAdapter.ViewHold target;

  @UiThread
  public MessageAdapter$ViewHold_ViewBinding(MessageAdapter.ViewHold target, View source) {
    this.target = target;

    target.vNum = Utils.findRequiredView(source, R.id.vNum, "field 'vNum'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.ViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vNum = null;
  }
}
