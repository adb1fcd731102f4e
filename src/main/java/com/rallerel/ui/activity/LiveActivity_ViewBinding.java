// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import com.rallerel.plugin.smart.SmartTabLayout;
import com.rallerel.ui.widgets.LiveGSYVideoPlayer;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a LiveActivity to its layout with Butter Knife. The constructor first fills seven activity
 * fields, including the video player, tab strip, pager and input text box. It then attaches
 * debouncing listeners to four views: back, cancel, send and like. All four listeners call the
 * activity's onViewClicked with the tapped view. The four clickable views are held only in this
 * class's fields, so that unbind can detach their listeners after it has nulled the activity
 * fields.
 */
public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;

  private View view2131296610;

  private View view2131297854;

  private View view2131297584;

  private View view2131297852;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target) {
    // Looks up views under the window's decor view, so setContentView has to come first or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    View view;
    // The AsType calls also check the class; for example, vPlayer must be a LiveGSYVideoPlayer.
    // Plain findRequiredView, used for vStatus, vRoot and vInput, only checks that the view is
    // present.
    target.player = Utils.findRequiredViewAsType(source, R.id.vPlayer, "field 'player'", LiveGSYVideoPlayer.class);
    target.vStatus = Utils.findRequiredView(source, R.id.vStatus, "field 'vStatus'");
    target.smartTab = Utils.findRequiredViewAsType(source, R.id.smartTab, "field 'smartTab'", SmartTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    target.vRoot = Utils.findRequiredView(source, R.id.vRoot, "field 'vRoot'");
    target.vInput = Utils.findRequiredView(source, R.id.vInput, "field 'vInput'");
    // If any lookup throws, the constructor stops there and leaves the fields assigned before it
    // set on the activity.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vCancel, "method 'onViewClicked'");
    view2131297854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vSend, "method 'onViewClicked'");
    view2131297584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLike, "method 'onViewClicked'");
    view2131297852 = view;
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
    LiveActivity target = this.target;
    // The first unbind nulls target, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of these steps only drops a reference, so the order between the field clearing and the
    // listener removal has no effect.
    target.player = null;
    target.vStatus = null;
    target.smartTab = null;
    target.pager = null;
    target.etInput = null;
    target.vRoot = null;
    target.vInput = null;

    // Detaching the listener breaks the path from the view back to the activity that the anonymous
    // listener captured.
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131297854.setOnClickListener(null);
    view2131297854 = null;
    view2131297584.setOnClickListener(null);
    view2131297584 = null;
    view2131297852.setOnClickListener(null);
    view2131297852 = null;
  }
}
