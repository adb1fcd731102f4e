// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Extends CourseBaseActivity_ViewBinding: the base lookups run first, then eleven fields and
 * eleven click sources are bound here, and the base unbind is chained at the end.
 */
public class CourseVoiceActivity_ViewBinding extends CourseBaseActivity_ViewBinding {
  /**
   * Typed as CourseVoiceActivity so the subclass fields can be set; it is kept apart from the base
   * binding's own state.
   */
  private CourseVoiceActivity target;

  /**
   * Each of these eleven view fields exists only so unbind can detach the listener set on that
   * view.
   */
  private View view2131297784;

  private View view2131297774;

  private View view2131297787;

  private View view2131297788;

  private View view2131297790;

  private View view2131297783;

  private View view2131297785;

  private View view2131297781;

  private View view2131297782;

  private View view2131297786;

  private View view2131297765;

  @UiThread
  public CourseVoiceActivity_ViewBinding(CourseVoiceActivity target) {
    // Searches the decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseVoiceActivity_ViewBinding(final CourseVoiceActivity target, View source) {
    // The base constructor runs first; if it throws, none of the bindings below are made.
    super(target, source);

    this.target = target;

    View view;
    // ivPlay is both a field, cast to ImageView, and a click source.
    view = Utils.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    view2131297784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Ten of the eleven click sources share onViewClicked and are told apart by the view
        // passed in; only vIvBack goes to ivBack.
        target.onViewClicked(p0);
      }
    });
    target.ivBig = Utils.findRequiredViewAsType(source, R.id.ivBig, "field 'ivBig'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivSpeed, "field 'ivSpeed' and method 'onViewClicked'");
    // Stored uncast, so ivSpeed holds the plain View; icContent and ivVideo below are stored the
    // same way.
    target.ivSpeed = view;
    view2131297774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tvCurrentTime, "field 'tvCurrentTime'", TextView.class);
    // timeSeekBar must be a SeekBar; this binding sets no listener on it.
    target.timeSeekBar = Utils.findRequiredViewAsType(source, R.id.timeSeekBar, "field 'timeSeekBar'", SeekBar.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tvTotalTime, "field 'tvTotalTime'", TextView.class);
    // vSort must be a TextView or the lookup throws.
    target.vSort = Utils.findRequiredViewAsType(source, R.id.vSort, "field 'vSort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icContent, "field 'icContent' and method 'onViewClicked'");
    target.icContent = view;
    view2131297787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivVideo, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = view;
    view2131297788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vIvBack calls ivBack with no argument, so that handler does not learn which view was tapped.
    view = Utils.findRequiredView(source, R.id.vIvBack, "method 'ivBack'");
    view2131297790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack();
      }
    });
    // ivGoLeft through ivMore have no activity field; only this binding holds their views.
    view = Utils.findRequiredView(source, R.id.ivGoLeft, "method 'onViewClicked'");
    view2131297783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivGoRight, "method 'onViewClicked'");
    view2131297785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivList, "method 'onViewClicked'");
    view2131297781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeftFif, "method 'onViewClicked'");
    view2131297782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRightFif2, "method 'onViewClicked'");
    view2131297786 = view;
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
  public void unbind() {
    // Local copy so the fields can be cleared after this.target is nulled; a second call throws at
    // the next check.
    CourseVoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears only the fields this subclass set; the base binding's fields are left to
    // super.unbind.
    target.ivPlay = null;
    target.ivBig = null;
    target.ivSpeed = null;
    target.ivLogo = null;
    target.tvName = null;
    target.tvCurrentTime = null;
    target.timeSeekBar = null;
    target.tvTotalTime = null;
    target.vSort = null;
    target.icContent = null;
    target.ivVideo = null;

    // Each listener captures the activity, so all eleven are detached and their view fields
    // nulled.
    view2131297784.setOnClickListener(null);
    view2131297784 = null;
    view2131297774.setOnClickListener(null);
    view2131297774 = null;
    view2131297787.setOnClickListener(null);
    view2131297787 = null;
    view2131297788.setOnClickListener(null);
    view2131297788 = null;
    view2131297790.setOnClickListener(null);
    view2131297790 = null;
    view2131297783.setOnClickListener(null);
    view2131297783 = null;
    view2131297785.setOnClickListener(null);
    view2131297785 = null;
    view2131297781.setOnClickListener(null);
    view2131297781 = null;
    view2131297782.setOnClickListener(null);
    view2131297782 = null;
    view2131297786.setOnClickListener(null);
    view2131297786 = null;
    view2131297765.setOnClickListener(null);
    view2131297765 = null;

    // The base unbind runs last, after this binding's own state is cleared.
    super.unbind();
  }
}
