/*
 * Binds LiveInteractFragment to an inflated view. The constructor looks up vRoot, vBottom, etInput
 * and vLoading and routes clicks on vQuestion to target.vQuestion(). unbind nulls those fields and
 * detaches the click listener. Each lookup is required, so a missing id fails the binding with the
 * quoted field or method name in the message.
 */
package com.rallerel.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallerel.ui.widgets.LoadingView;
import com.rallerel.zhengying.R;

public class LiveInteractFragment_ViewBinding implements Unbinder {
  private LiveInteractFragment target;

  private View vQuestionView;

  @UiThread
  public LiveInteractFragment_ViewBinding(final LiveInteractFragment target, View source) {
    this.target = target;

    View view;
    target.vRoot = Utils.findRequiredView(source, R.id.vRoot, "field 'vRoot'");
    target.vBottom = Utils.findRequiredView(source, R.id.vBottom, "field 'vBottom'");
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    target.vLoading = Utils.findRequiredViewAsType(source, R.id.vLoading, "field 'vLoading'", LoadingView.class);
    view = Utils.findRequiredView(source, R.id.vQuestion, "method 'vQuestion'");
    // Kept only so unbind can remove its click listener.
    vQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vQuestion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveInteractFragment target = this.target;
    // A second unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vRoot = null;
    target.vBottom = null;
    target.etInput = null;
    target.vLoading = null;

    vQuestionView.setOnClickListener(null);
    vQuestionView = null;
  }
}
