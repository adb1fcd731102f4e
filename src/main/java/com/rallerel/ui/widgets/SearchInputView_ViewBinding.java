/*
 * Connects SearchInputView to its layout. The constructor looks up the input field and the cancel
 * view by id inside source and wires the cancel click to vCancel, and unbind() undoes both.
 */
package com.rallerel.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallerel.zhengying.R;

public class SearchInputView_ViewBinding implements Unbinder {
  private SearchInputView target;

  private View vCancelView;

  @UiThread
  public SearchInputView_ViewBinding(SearchInputView target) {
    this(target, target);
  }

  @UiThread
  public SearchInputView_ViewBinding(final SearchInputView target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vCancel, "method 'vCancel'");
    vCancelView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that follow in quick succession, so a
    // double tap calls vCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchInputView target = this.target;
    // A second unbind() throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;

    vCancelView.setOnClickListener(null);
    vCancelView = null;
  }
}
