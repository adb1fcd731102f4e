// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import com.rallerel.ui.widgets.DrawableTextView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the activity's views inside a source view, writes them into its fields, and wires
 * clicks to its onViewClicked method; unbind reverses both. tvSelect is stored and clickable,
 * vBottom and tvSize are only stored, and btDownload is only clickable. Because btDownload has no
 * activity field, the binding's private field is its only reference here. The binding has to be
 * built after the activity's layout is in place, and unbind may run only once.
 */
public class DownloadListActivity_ViewBinding implements Unbinder {
  private DownloadListActivity target;

  private View view2131297799;

  private View view2131297801;

  @UiThread
  public DownloadListActivity_ViewBinding(DownloadListActivity target) {
    // Searches the window's decor view, so every id used below must already exist in the
    // activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadListActivity_ViewBinding(final DownloadListActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, Butter Knife throws IllegalStateException quoting this description, so
    // a layout without tvSelect fails at bind time.
    view = Utils.findRequiredView(source, R.id.tvSelect, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tvSelect, "field 'tvSelect'", DrawableTextView.class);
    // Kept here so that unbind can remove the listener, because unbind clears the activity's field
    // first.
    view2131297799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vBottom = Utils.findRequiredView(source, R.id.vBottom, "field 'vBottom'");
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btDownload, "method 'onViewClicked'");
    view2131297801 = view;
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
    DownloadListActivity target = this.target;
    // A cleared target marks the binding as spent, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelect = null;
    target.vBottom = null;
    target.tvSize = null;

    // Each anonymous listener captures target, so detaching it stops the view from holding on to
    // the activity.
    view2131297799.setOnClickListener(null);
    view2131297799 = null;
    view2131297801.setOnClickListener(null);
    view2131297801 = null;
  }
}
