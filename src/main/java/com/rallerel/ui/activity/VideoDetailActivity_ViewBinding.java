// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import com.rallerel.base.BaseScrollActivity_ViewBinding;
import com.rallerel.plugin.expandtext.ExpandableTextView;
import com.rallerel.ui.widgets.NormalGSYVideoPlayer;
import com.rallerel.ui.widgets.ShareCommentView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the video detail screen on top of the base scroll binding. The base binding receives the
 * activity first, then this class binds the name, time, icon, video player, expandable content
 * text, collect icon and share/comment view, and attaches debounced listeners to seven views that
 * all call onViewClicked(View). unbind clears this class's fields and listeners and then calls the
 * base unbind, so teardown mirrors setup.
 */
public class VideoDetailActivity_ViewBinding extends BaseScrollActivity_ViewBinding {
  /**
   * Holds the activity for this class's unbind; the base binding is handed the same target through
   * super(target, source).
   */
  private VideoDetailActivity target;

  private View view2131297973;

  private View view2131297968;

  private View view2131297972;

  private View view2131297970;

  private View view2131297967;

  private View view2131297969;

  private View view2131297971;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    // The base binding receives the same activity and root view before any field here is set.
    super(target, source);

    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    // player must be a NormalGSYVideoPlayer and tvContent an ExpandableTextView; both casts fail
    // at bind time if the layout puts another class under those ids.
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", NormalGSYVideoPlayer.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", ExpandableTextView.class);
    // ivCollect is bound as a field only; it has no listener in this binding.
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
    target.vShareComment = Utils.findRequiredViewAsType(source, R.id.vShareComment, "field 'vShareComment'", ShareCommentView.class);
    // The id here is literally named view and has no activity field, so the handler sees it only
    // as the argument to onViewClicked.
    view = Utils.findRequiredView(source, R.id.view, "method 'onViewClicked'");
    view2131297973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivShare and llShare, ivZan and llZan, ivComment and llComment each get their own listener,
    // and all six call the same onViewClicked(View), so the handler receives whichever one was
    // tapped.
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onViewClicked'");
    view2131297968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivZan, "method 'onViewClicked'");
    view2131297972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivComment, "method 'onViewClicked'");
    view2131297970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShare, "method 'onViewClicked'");
    view2131297967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llComment, "method 'onViewClicked'");
    view2131297969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llZan, "method 'onViewClicked'");
    view2131297971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second call throws here before reaching super.unbind(), so this path never tears the base
    // binding down twice.
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.ivIcon = null;
    target.player = null;
    target.tvContent = null;
    target.ivCollect = null;
    target.vShareComment = null;

    // Each removal drops the captured activity reference held by that listener.
    view2131297973.setOnClickListener(null);
    view2131297973 = null;
    view2131297968.setOnClickListener(null);
    view2131297968 = null;
    view2131297972.setOnClickListener(null);
    view2131297972 = null;
    view2131297970.setOnClickListener(null);
    view2131297970 = null;
    view2131297967.setOnClickListener(null);
    view2131297967 = null;
    view2131297969.setOnClickListener(null);
    view2131297969 = null;
    view2131297971.setOnClickListener(null);
    view2131297971 = null;

    // Runs last so the base binding releases its own references after this class has cleared its
    // fields.
    super.unbind();
  }
}
