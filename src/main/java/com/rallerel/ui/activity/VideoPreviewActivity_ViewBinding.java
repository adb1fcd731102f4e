// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import com.rallerel.ui.widgets.PreviewGSYVideoPlayer;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for VideoPreviewActivity. The constructor fills target.player and connects
 * the tvCancel tap to target.onViewClicked(), which takes no view argument. unbind undoes both and
 * can run only once.
 */
public class VideoPreviewActivity_ViewBinding implements Unbinder {
  private VideoPreviewActivity target;

  /**
   * Holds the tvCancel view only so unbind can detach its listener, because the activity has no
   * field for it.
   */
  private View view2131297974;

  @UiThread
  public VideoPreviewActivity_ViewBinding(VideoPreviewActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPreviewActivity_ViewBinding(final VideoPreviewActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if videoplayer is missing or is not a PreviewGSYVideoPlayer.
    target.player = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'player'", PreviewGSYVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    view2131297974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPreviewActivity target = this.target;
    // target is nulled next, so a second unbind fails here instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;

    // The anonymous listener captures target, so detaching it drops the view's reference to the
    // activity.
    view2131297974.setOnClickListener(null);
    view2131297974 = null;
  }
}
