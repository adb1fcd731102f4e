/*
 * Binds a ChatLoadingView's spinner and error icon fields from a source view and routes clicks on
 * the error icon to errorClick; unbind releases them and can run only once.
 */
package com.rallerel.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallerel.zhengying.R;

public class ChatLoadingView_ViewBinding implements Unbinder {
  private ChatLoadingView target;

  private View view2131296631;

  @UiThread
  public ChatLoadingView_ViewBinding(ChatLoadingView target) {
    // The single-argument form uses the view itself as the lookup root.
    this(target, target);
  }

  @UiThread
  public ChatLoadingView_ViewBinding(final ChatLoadingView target, View source) {
    this.target = target;

    View view;
    target.vLoading = Utils.findRequiredViewAsType(source, R.id.vLoading, "field 'vLoading'", ProgressBar.class);
    // The error icon is looked up once and kept in view2131296631 so that unbind can remove its
    // click listener.
    view = Utils.findRequiredView(source, R.id.ivError, "field 'ivError' and method 'errorClick'");
    target.ivError = Utils.castView(view, R.id.ivError, "field 'ivError'", ImageView.class);
    view2131296631 = view;
    // Debounces rapid repeated clicks before calling errorClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.errorClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatLoadingView target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vLoading = null;
    target.ivError = null;

    view2131296631.setOnClickListener(null);
    view2131296631 = null;
  }
}
