// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import com.rallerel.ui.widgets.CourselGSYVideoPlayer;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Extends CourseBaseActivity_ViewBinding, so the base lookups run first and the base unbind is
 * chained at the end.
 */
public class CourseVideoActivity_ViewBinding extends CourseBaseActivity_ViewBinding {
  /**
   * Typed as CourseVideoActivity so the subclass fields below can be set; it is separate from
   * whatever the base binding stores.
   */
  private CourseVideoActivity target;

  private View view2131297774;

  private View view2131297770;

  private View view2131296610;

  private View view2131297765;

  private View view2131297775;

  @UiThread
  public CourseVideoActivity_ViewBinding(CourseVideoActivity target) {
    // Uses the decor view as root, so the content view must be set before construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseVideoActivity_ViewBinding(final CourseVideoActivity target, View source) {
    // The base constructor runs first; if one of its lookups throws, none of the bindings below
    // happen.
    super(target, source);

    this.target = target;

    View view;
    // player comes from the videoplayer id and must be a CourselGSYVideoPlayer.
    target.player = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'player'", CourselGSYVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.ivSpeed, "field 'ivSpeed' and method 'click'");
    // ivSpeed and ivContent are stored uncast, as plain Views, and also get listeners.
    target.ivSpeed = view;
    view2131297774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Five views call click with the tapped view, which click uses to tell them apart.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivContent, "field 'ivContent' and method 'click'");
    target.ivContent = view;
    view2131297770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // vVideoParent is only stored, as a plain View, with no listener.
    target.vVideoParent = Utils.findRequiredView(source, R.id.vVideoParent, "field 'vVideoParent'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tvIntro, "field 'tvIntro'", TextView.class);
    // ivBack, ivMore and ivVoice get no activity field; only this binding holds them.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'click'");
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMore, "method 'click'");
    view2131297765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivVoice, "method 'click'");
    view2131297775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * super.unbind runs last, after this class's own fields and listeners are cleared.
   */
  @Override
  public void unbind() {
    CourseVideoActivity target = this.target;
    // A second call throws here, before super.unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears only the fields this subclass binding set.
    target.player = null;
    target.ivSpeed = null;
    target.ivContent = null;
    target.vVideoParent = null;
    target.tvName = null;
    target.tvIntro = null;

    // Detaching each listener drops its captured reference to the activity.
    view2131297774.setOnClickListener(null);
    view2131297774 = null;
    view2131297770.setOnClickListener(null);
    view2131297770 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131297765.setOnClickListener(null);
    view2131297765 = null;
    view2131297775.setOnClickListener(null);
    view2131297775 = null;

    // Runs after this binding has nulled its own target, so the base clears its part last.
    super.unbind();
  }
}
