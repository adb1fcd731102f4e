// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import com.rallerel.ui.widgets.SettingRowView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Holds the activity and every view that received a click listener, so unbind can later clear the
 * activity's view fields and detach each listener this binding set.
 */
public class ChatInfoGroupActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and relies on that to reject a
   * second call.
   */
  private ChatInfoGroupActivity target;

  /**
   * Kept only so unbind can remove the listener set on vNotice; the other view fields below serve
   * the same purpose for their own views.
   */
  private View view2131297733;

  private View view2131297734;

  private View view2131297736;

  private View view2131297732;

  private View view2131297728;

  private View view2131297729;

  private View view2131297735;

  @UiThread
  public ChatInfoGroupActivity_ViewBinding(ChatInfoGroupActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched;
    // the content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatInfoGroupActivity_ViewBinding(final ChatInfoGroupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the "field 'ivIcon'" text, when
    // the id is missing from source or the view is not of the stated class.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.vNoDisturb = Utils.findRequiredViewAsType(source, R.id.vNoDisturb, "field 'vNoDisturb'", SettingRowView.class);
    target.vStick = Utils.findRequiredViewAsType(source, R.id.vStick, "field 'vStick'", SettingRowView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvName'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
    // Found as a plain View first because it plays two roles: castView gives the typed field, and
    // the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.vNotice, "field 'vNotice' and method 'click'");
    target.vNotice = Utils.castView(view, R.id.vNotice, "field 'vNotice'", SettingRowView.class);
    view2131297733 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run again
    // after the previous one was handled, so a fast double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Seven views share this one click method, so click has to tell them apart from the view
        // p0 it receives.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vNotice1, "field 'vNotice1' and method 'click'");
    target.vNotice1 = Utils.castView(view, R.id.vNotice1, "field 'vNotice1'", SettingRowView.class);
    view2131297734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.vMemberParent = Utils.findRequiredViewAsType(source, R.id.vMemberParent, "field 'vMemberParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.vNickName, "field 'vNickName' and method 'click'");
    target.vNickName = Utils.castView(view, R.id.vNickName, "field 'vNickName'", SettingRowView.class);
    view2131297736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vManager, "field 'vManager' and method 'click'");
    // Stored without a cast, so vManager holds the plain View.
    target.vManager = view;
    view2131297732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    // vInfo, vMember and vMeetingFile get only a listener and no field on the activity; their
    // views are kept here solely for unbind.
    view = Utils.findRequiredView(source, R.id.vInfo, "method 'click'");
    view2131297728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vMember, "method 'click'");
    view2131297729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vMeetingFile, "method 'click'");
    view2131297735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the activity's fields can still be cleared after this.target is
    // nulled.
    ChatInfoGroupActivity target = this.target;
    // A second call to unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity sees null in these fields rather than views from a layout it no
    // longer uses.
    target.ivIcon = null;
    target.vNoDisturb = null;
    target.vStick = null;
    target.tvName = null;
    target.tvSign = null;
    target.vNotice = null;
    target.vNotice1 = null;
    target.vMemberParent = null;
    target.vNickName = null;
    target.vManager = null;
    target.tvCount = null;

    // Each anonymous listener captures the activity, so removing it stops the view from keeping
    // the activity reachable; the field is then nulled as well.
    view2131297733.setOnClickListener(null);
    view2131297733 = null;
    view2131297734.setOnClickListener(null);
    view2131297734 = null;
    view2131297736.setOnClickListener(null);
    view2131297736 = null;
    view2131297732.setOnClickListener(null);
    view2131297732 = null;
    view2131297728.setOnClickListener(null);
    view2131297728 = null;
    view2131297729.setOnClickListener(null);
    view2131297729 = null;
    view2131297735.setOnClickListener(null);
    view2131297735 = null;
  }
}
