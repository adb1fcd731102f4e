// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds seven clickable labels and two line views of RuleView, and sends a click on any of the
 * seven labels to the single method target.onViewClicked.
 */
public class RuleView_ViewBinding implements Unbinder {
  private RuleView target;

  /**
   * Each of these seven fields keeps a label found in the constructor, so unbind can take its
   * click listener off again.
   */
  private View view2131298347;

  private View view2131298348;

  private View view2131298349;

  private View view2131298350;

  private View view2131298351;

  private View view2131298352;

  private View view2131298353;

  @UiThread
  public RuleView_ViewBinding(RuleView target) {
    this(target, target);
  }

  @UiThread
  public RuleView_ViewBinding(final RuleView target, View source) {
    this.target = target;

    View view;
    // vLine1 and vLine7 are only looked up, with no click handling and no type check beyond View.
    target.vLine1 = Utils.findRequiredView(source, R.id.vLine1, "field 'vLine1'");
    target.vLine7 = Utils.findRequiredView(source, R.id.vLine7, "field 'vLine7'");
    // The lookup fails if tv1 is missing, and castView then fails if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    view2131298347 = view;
    // All seven listeners forward the clicked view as p0, so onViewClicked has to tell the labels
    // apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
        target.onViewClicked(p0);
      }
    });
    // tv2 to tv7 repeat the same four steps as tv1: find, cast, store the view, attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    view2131298348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    view2131298349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onViewClicked'");
    target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
    view2131298350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "field 'tv5' and method 'onViewClicked'");
    target.tv5 = Utils.castView(view, R.id.tv5, "field 'tv5'", TextView.class);
    view2131298351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv6, "field 'tv6' and method 'onViewClicked'");
    target.tv6 = Utils.castView(view, R.id.tv6, "field 'tv6'", TextView.class);
    view2131298352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv7, "field 'tv7' and method 'onViewClicked'");
    target.tv7 = Utils.castView(view, R.id.tv7, "field 'tv7'", TextView.class);
    view2131298353 = view;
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
    RuleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching the views again.
    this.target = null;

    // The nine target fields are cleared before the listeners, in the order they were bound.
    target.vLine1 = null;
    target.vLine7 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;

    // Removing each listener drops the reference to target that it holds, so the labels no longer
    // call into it.
    view2131298347.setOnClickListener(null);
    view2131298347 = null;
    view2131298348.setOnClickListener(null);
    view2131298348 = null;
    view2131298349.setOnClickListener(null);
    view2131298349 = null;
    view2131298350.setOnClickListener(null);
    view2131298350 = null;
    view2131298351.setOnClickListener(null);
    view2131298351 = null;
    view2131298352.setOnClickListener(null);
    view2131298352 = null;
    view2131298353.setOnClickListener(null);
    view2131298353 = null;
  }
}
