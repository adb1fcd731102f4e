// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import com.rallerel.ui.widgets.BubbleLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds six ImageViews iv1 to iv6 and bubbleLayout on a FontPop; each of the six images sends
 * debounced taps to the same onViewClicked with the tapped view, and unbind nulls the seven fields
 * and removes the six listeners.
 */
public class FontPop_ViewBinding implements Unbinder {
  private FontPop target;

  /**
   * One saved reference per image view; the target also holds each image, but these keep the
   * listener handles apart from the fields that unbind nulls first.
   */
  private View view2131298216;

  private View view2131298217;

  private View view2131298218;

  private View view2131298259;

  private View view2131298260;

  private View view2131298261;

  @UiThread
  public FontPop_ViewBinding(final FontPop target, View source) {
    this.target = target;

    View view;
    // Each image uses a single lookup for both the field cast and the listener, so the description
    // names the field and the method.
    view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'");
    target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", ImageView.class);
    view2131298216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The local view is reassigned for each image only after the previous one has been stored.
    view = Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onViewClicked'");
    target.iv2 = Utils.castView(view, R.id.iv2, "field 'iv2'", ImageView.class);
    view2131298217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv3, "field 'iv3' and method 'onViewClicked'");
    target.iv3 = Utils.castView(view, R.id.iv3, "field 'iv3'", ImageView.class);
    view2131298218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All six listeners call one handler, so the view passed in is the only way it can know which
    // image was tapped.
    view = Utils.findRequiredView(source, R.id.iv4, "field 'iv4' and method 'onViewClicked'");
    target.iv4 = Utils.castView(view, R.id.iv4, "field 'iv4'", ImageView.class);
    view2131298259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv5, "field 'iv5' and method 'onViewClicked'");
    target.iv5 = Utils.castView(view, R.id.iv5, "field 'iv5'", ImageView.class);
    view2131298260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv6, "field 'iv6' and method 'onViewClicked'");
    target.iv6 = Utils.castView(view, R.id.iv6, "field 'iv6'", ImageView.class);
    view2131298261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bubbleLayout is looked up last and has no click binding, so a failure on any image above
    // leaves it unset.
    target.bubbleLayout = Utils.findRequiredViewAsType(source, R.id.bubbleLayout, "field 'bubbleLayout'", BubbleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FontPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind throws at the check instead of
    // repeating.
    this.target = null;

    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.iv6 = null;
    target.bubbleLayout = null;

    // Each listener captures the pop through target; removing all six lets the image views drop
    // that reference.
    view2131298216.setOnClickListener(null);
    view2131298216 = null;
    view2131298217.setOnClickListener(null);
    view2131298217 = null;
    view2131298218.setOnClickListener(null);
    view2131298218 = null;
    view2131298259.setOnClickListener(null);
    view2131298259 = null;
    view2131298260.setOnClickListener(null);
    view2131298260 = null;
    view2131298261.setOnClickListener(null);
    view2131298261 = null;
  }
}
