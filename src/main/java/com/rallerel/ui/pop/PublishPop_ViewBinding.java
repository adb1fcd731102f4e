// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects eight views inside a PublishPop's content view so that a click on any of them reaches
 * target.onViewClicked with the clicked view, and removes that connection again in unbind. Create
 * it with the popup and the root view that holds all eight ids; unbind may run only once.
 */
public class PublishPop_ViewBinding implements Unbinder {
  /**
   * The popup that receives the clicks. It becomes null in unbind, which is how a second unbind is
   * detected.
   */
  private PublishPop target;

  /**
   * Each of the eight View fields keeps one clicked view so that unbind can remove its listener.
   * This binding keeps no other reference to these views.
   */
  private View view2131297739;

  private View view2131297740;

  private View view2131297741;

  private View view2131297947;

  private View view2131298008;

  private View view2131298014;

  private View view2131297623;

  private View view2131297718;

  /**
   * Must run on the main thread. If any of the eight ids is missing from source, findRequiredView
   * throws IllegalStateException with a message naming "method 'onViewClicked'". The layout
   * therefore fails here instead of when it is clicked.
   */
  @UiThread
  public PublishPop_ViewBinding(final PublishPop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.v1, "method 'onViewClicked'");
    view2131297739 = view;
    // DebouncingOnClickListener ignores a click that comes before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap calls onViewClicked only once. Each of
    // the eight listeners passes the view that was clicked as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v2, "method 'onViewClicked'");
    view2131297740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v3, "method 'onViewClicked'");
    view2131297741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v4, "method 'onViewClicked'");
    view2131297947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v5, "method 'onViewClicked'");
    view2131298008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v6, "method 'onViewClicked'");
    view2131298014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vTop and vBottom go to the same handler as v1 to v6. The only clue the handler gets about
    // which one was clicked is the view passed in.
    view = Utils.findRequiredView(source, R.id.vTop, "method 'onViewClicked'");
    view2131297623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vBottom, "method 'onViewClicked'");
    view2131297718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super. target is cleared before the views, so a second
   * call throws instead of touching the views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Each anonymous listener captured target. Removing the listeners stops these views from
    // keeping the popup reachable, and each field is then set to null.
    view2131297739.setOnClickListener(null);
    view2131297739 = null;
    view2131297740.setOnClickListener(null);
    view2131297740 = null;
    view2131297741.setOnClickListener(null);
    view2131297741 = null;
    view2131297947.setOnClickListener(null);
    view2131297947 = null;
    view2131298008.setOnClickListener(null);
    view2131298008 = null;
    view2131298014.setOnClickListener(null);
    view2131298014 = null;
    view2131297623.setOnClickListener(null);
    view2131297623 = null;
    view2131297718.setOnClickListener(null);
    view2131297718 = null;
  }
}
