// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import com.rallerel.ui.widgets.NavTabView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds tab1, tab2, pager and ivClear on a MessageHomeFragment and routes debounced taps on tab1,
 * tab2, ivClear, ivFind and ivMore to one onViewClicked, whose view argument is the only thing
 * that tells the five sources apart.
 */
public class MessageHomeFragment_ViewBinding implements Unbinder {
  private MessageHomeFragment target;

  /**
   * One saved reference per clickable view, five in all, so unbind can remove each listener;
   * ivFind and ivMore appear only here since the target has no fields for them.
   */
  private View view2131298112;

  private View view2131298113;

  private View view2131298120;

  private View view2131298121;

  private View view2131297765;

  @UiThread
  public MessageHomeFragment_ViewBinding(final MessageHomeFragment target, View source) {
    this.target = target;

    View view;
    // tab1 and tab2 are NavTabView instances; the cast fails with a described error if the layout
    // uses another type under these ids.
    view = Utils.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onViewClicked'");
    target.tab1 = Utils.castView(view, R.id.tab1, "field 'tab1'", NavTabView.class);
    view2131298112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onViewClicked'");
    target.tab2 = Utils.castView(view, R.id.tab2, "field 'tab2'", NavTabView.class);
    view2131298113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // pager has no click binding, so it needs no saved view field.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    view2131298120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view is reassigned for each clickable lookup only after the previous one was
    // saved.
    view = Utils.findRequiredView(source, R.id.ivFind, "method 'onViewClicked'");
    view2131298121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMore, "method 'onViewClicked'");
    view2131297765 = view;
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
    MessageHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing makes repeated unbind calls fail at the check.
    this.target = null;

    target.tab1 = null;
    target.tab2 = null;
    target.pager = null;
    target.ivClear = null;

    // Each of the five listeners captures the fragment; removing them releases those references
    // from the views.
    view2131298112.setOnClickListener(null);
    view2131298112 = null;
    view2131298113.setOnClickListener(null);
    view2131298113 = null;
    view2131298120.setOnClickListener(null);
    view2131298120 = null;
    view2131298121.setOnClickListener(null);
    view2131298121 = null;
    view2131297765.setOnClickListener(null);
    view2131297765 = null;
  }
}
