// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds recycle1, recycle2 and scrollView on a MyFocusRecommendFragment and sends debounced taps
 * on vExchange1 and vExchange2 to onViewClicked with the tapped view.
 */
public class MyFocusRecommendFragment_ViewBinding implements Unbinder {
  private MyFocusRecommendFragment target;

  /**
   * Click views are kept here because the target holds no fields for vExchange1 or vExchange2, and
   * unbind needs them to remove listeners.
   */
  private View view2131297461;

  private View view2131297462;

  @UiThread
  public MyFocusRecommendFragment_ViewBinding(final MyFocusRecommendFragment target, View source) {
    this.target = target;

    View view;
    target.recycle1 = Utils.findRequiredViewAsType(source, R.id.recycle1, "field 'recycle1'", RecyclerView.class);
    target.recycle2 = Utils.findRequiredViewAsType(source, R.id.recycle2, "field 'recycle2'", RecyclerView.class);
    // scrollView is cast to NestedScrollView; a different widget in the layout makes the cast fail
    // with a described error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.vExchange1, "method 'onViewClicked'");
    view2131297461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The second exchange view reuses the local after the first was saved, and calls the same
    // handler, so the view passed is what separates the two.
    view = Utils.findRequiredView(source, R.id.vExchange2, "method 'onViewClicked'");
    view2131297462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFocusRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle1 = null;
    target.recycle2 = null;
    target.scrollView = null;

    // Both listeners capture the fragment through target, so detaching them releases it from the
    // views.
    view2131297461.setOnClickListener(null);
    view2131297461 = null;
    view2131297462.setOnClickListener(null);
    view2131297462 = null;
  }
}
