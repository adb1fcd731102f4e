// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SelectGroupDialog's recycler and tvTitle fields and routes taps on vAdd, vCancle and vSave
 * to one onViewClicked(View), which must branch on the tapped view.
 */
public class SelectGroupDialog_ViewBinding implements Unbinder {
  private SelectGroupDialog target;

  private View view2131298077;

  private View view2131298078;

  private View view2131298079;

  @UiThread
  public SelectGroupDialog_ViewBinding(SelectGroupDialog target) {
    // Uses the dialog window's decor view as the search root, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGroupDialog_ViewBinding(final SelectGroupDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if recycler is missing or is not a RecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vAdd, "method 'onViewClicked'");
    view2131298077 = view;
    // The debouncing listener keeps a quick double tap on add from reaching the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id vCancle is used as written; it must match the layout's id exactly or this required
    // lookup throws.
    view = Utils.findRequiredView(source, R.id.vCancle, "method 'onViewClicked'");
    view2131298078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vSave, like vAdd and vCancle, has no target field; its holder keeps it only for unbind.
    view = Utils.findRequiredView(source, R.id.vSave, "method 'onViewClicked'");
    view2131298079 = view;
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
    SelectGroupDialog target = this.target;
    // A repeated unbind throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the two fields; the click views are released below.
    target.recycler = null;
    target.tvTitle = null;

    // Each listener is detached and its holder nulled, dropping the references to the dialog.
    view2131298077.setOnClickListener(null);
    view2131298077 = null;
    view2131298078.setOnClickListener(null);
    view2131298078 = null;
    view2131298079.setOnClickListener(null);
    view2131298079 = null;
  }
}
