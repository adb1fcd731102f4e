// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds NinePictureView's nine SquareImageView fields iv1 to iv9 and three LinearLayout fields,
 * and sends a click on any of the nine images to one shared onViewClicked(View), whose only
 * argument is the tapped image.
 */
public class NinePictureView_ViewBinding implements Unbinder {
  private NinePictureView target;

  /**
   * These nine fields hold the images in the order iv1 to iv9, so unbind() can remove their
   * listeners after target is dropped; if an image is added or removed, its field, lookup and
   * unbind lines must change together.
   */
  private View view2131298216;

  private View view2131298217;

  private View view2131298218;

  private View view2131298259;

  private View view2131298260;

  private View view2131298261;

  private View view2131298340;

  private View view2131298341;

  private View view2131298342;

  @UiThread
  public NinePictureView_ViewBinding(NinePictureView target) {
    // Uses the NinePictureView itself as the root for every lookup.
    this(target, target);
  }

  @UiThread
  public NinePictureView_ViewBinding(final NinePictureView target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click. A missing id throws IllegalStateException,
    // and castView throws if the view isn't a SquareImageView, so binding stops at the first bad
    // image: earlier fields stay set and later ones stay null.
    view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'");
    target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", SquareImageView.class);
    view2131298216 = view;
    // Each image gets its own debounced listener that captures target. Butter Knife's debounce
    // flag is shared by all such listeners, so two quick taps, even on different images, reach
    // onViewClicked once until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onViewClicked'");
    target.iv2 = Utils.castView(view, R.id.iv2, "field 'iv2'", SquareImageView.class);
    view2131298217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv3, "field 'iv3' and method 'onViewClicked'");
    target.iv3 = Utils.castView(view, R.id.iv3, "field 'iv3'", SquareImageView.class);
    view2131298218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv4, "field 'iv4' and method 'onViewClicked'");
    target.iv4 = Utils.castView(view, R.id.iv4, "field 'iv4'", SquareImageView.class);
    view2131298259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv5, "field 'iv5' and method 'onViewClicked'");
    target.iv5 = Utils.castView(view, R.id.iv5, "field 'iv5'", SquareImageView.class);
    view2131298260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv6, "field 'iv6' and method 'onViewClicked'");
    target.iv6 = Utils.castView(view, R.id.iv6, "field 'iv6'", SquareImageView.class);
    view2131298261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv7, "field 'iv7' and method 'onViewClicked'");
    target.iv7 = Utils.castView(view, R.id.iv7, "field 'iv7'", SquareImageView.class);
    view2131298340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv8, "field 'iv8' and method 'onViewClicked'");
    target.iv8 = Utils.castView(view, R.id.iv8, "field 'iv8'", SquareImageView.class);
    view2131298341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv9, "field 'iv9' and method 'onViewClicked'");
    target.iv9 = Utils.castView(view, R.id.iv9, "field 'iv9'", SquareImageView.class);
    view2131298342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three fields get no listener; they are typed lookups that unbind() only nulls.
    target.v1 = Utils.findRequiredViewAsType(source, R.id.v1, "field 'v1'", LinearLayout.class);
    target.v2 = Utils.findRequiredViewAsType(source, R.id.v2, "field 'v2'", LinearLayout.class);
    target.v3 = Utils.findRequiredViewAsType(source, R.id.v3, "field 'v3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NinePictureView target = this.target;
    // A second unbind() throws here, before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails at the guard even if a step below throws.
    this.target = null;

    // Drops every view reference the target was given, so it no longer points into this view tree.
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
    target.iv6 = null;
    target.iv7 = null;
    target.iv8 = null;
    target.iv9 = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;

    // Each listener holds target, so removing it releases the NinePictureView; every image field
    // is also nulled so this binding keeps nothing alive.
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
    view2131298340.setOnClickListener(null);
    view2131298340 = null;
    view2131298341.setOnClickListener(null);
    view2131298341 = null;
    view2131298342.setOnClickListener(null);
    view2131298342 = null;
  }
}
