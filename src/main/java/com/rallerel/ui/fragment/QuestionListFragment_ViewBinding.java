/*
 * Links the vQuestion view in the fragment's layout to QuestionListFragment.vQuestion through a
 * debouncing click listener, and removes that link again on unbind.
 */
package com.rallerel.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallerel.zhengying.R;

public class QuestionListFragment_ViewBinding implements Unbinder {
  private QuestionListFragment target;

  private View vQuestionView;

  @UiThread
  public QuestionListFragment_ViewBinding(final QuestionListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout has no vQuestion view, and its message names the bound
    // method.
    view = Utils.findRequiredView(source, R.id.vQuestion, "method 'vQuestion'");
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
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    vQuestionView.setOnClickListener(null);
    vQuestionView = null;
  }
}
