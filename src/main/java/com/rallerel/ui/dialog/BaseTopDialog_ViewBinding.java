// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.ui.widgets.SearchInputView;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds BaseTopDialog's vCancel (TextView) and linearLayout13 (LinearLayout) as both fields and
 * click sources, plus vSearchss as a field only. Both taps go to one onViewClicked(View).
 */
public class BaseTopDialog_ViewBinding implements Unbinder {
  private BaseTopDialog target;

  private View view2131297854;

  private View view2131297869;

  @UiThread
  public BaseTopDialog_ViewBinding(BaseTopDialog target) {
    // Searches from the window's decor view, so the dialog's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseTopDialog_ViewBinding(final BaseTopDialog target, View source) {
    this.target = target;

    View view;
    // The same view fills target.vCancel through castView and is stored in the holder for unbind.
    view = Utils.findRequiredView(source, R.id.vCancel, "field 'vCancel' and method 'onViewClicked'");
    // castView throws IllegalStateException if the vCancel view is not a TextView.
    target.vCancel = Utils.castView(view, R.id.vCancel, "field 'vCancel'", TextView.class);
    view2131297854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // linearLayout13 is a container that is clickable here, and its taps go to the same handler as
    // vCancel.
    view = Utils.findRequiredView(source, R.id.linearLayout13, "field 'linearLayout13' and method 'onViewClicked'");
    target.linearLayout13 = Utils.castView(view, R.id.linearLayout13, "field 'linearLayout13'", LinearLayout.class);
    view2131297869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vSearchss gets no listener, so unbind only nulls its field.
    target.vSearchss = Utils.findRequiredViewAsType(source, R.id.vSearchss, "field 'vSearchss'", SearchInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTopDialog target = this.target;
    // The first unbind nulls target, so a second call stops here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vCancel = null;
    target.linearLayout13 = null;
    target.vSearchss = null;

    // Detaching the listeners drops their hold on the dialog.
    view2131297854.setOnClickListener(null);
    view2131297854 = null;
    view2131297869.setOnClickListener(null);
    view2131297869 = null;
  }
}
