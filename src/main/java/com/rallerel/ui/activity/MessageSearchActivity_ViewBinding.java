/*
 * Binds the views of a MessageSearchActivity to its fields by id and clears them again. The
 * one-argument constructor looks the views up under the window's decor view, while the
 * two-argument one searches any given root view. Each lookup fails at once if the id is missing or
 * the view has the wrong type. unbind may run only once, because a second call throws
 * IllegalStateException.
 */
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallerel.ui.widgets.SearchInputView;
import com.rallerel.zhengying.R;

public class MessageSearchActivity_ViewBinding implements Unbinder {
  private MessageSearchActivity target;

  @UiThread
  public MessageSearchActivity_ViewBinding(MessageSearchActivity target) {
    // Using the decor view as the root means the activity's content view must already be set
    // before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSearchActivity_ViewBinding(MessageSearchActivity target, View source) {
    this.target = target;

    target.vSearch = Utils.findRequiredViewAsType(source, R.id.vSearch, "field 'vSearch'", ConstraintLayout.class);
    target.lishi = Utils.findRequiredViewAsType(source, R.id.lishi, "field 'lishi'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.findDeletes = Utils.findRequiredViewAsType(source, R.id.findDeletes, "field 'findDeletes'", ImageView.class);
    target.vCancel = Utils.findRequiredViewAsType(source, R.id.vCancel, "field 'vCancel'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", TextView.class);
    target.vSearchss = Utils.findRequiredViewAsType(source, R.id.vSearchss, "field 'vSearchss'", SearchInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSearchActivity target = this.target;
    // A null target marks a binding that was already cleared, so a repeated unbind fails here
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields is what makes any later unbind call reach
    // the check above.
    this.target = null;

    target.vSearch = null;
    target.lishi = null;
    target.listView = null;
    target.findDeletes = null;
    target.vCancel = null;
    target.etInput = null;
    target.vSearchss = null;
  }
}
