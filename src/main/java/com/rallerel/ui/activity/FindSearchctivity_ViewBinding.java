/*
 * Butter Knife binding for FindSearchctivity. It looks up seven views by id in a source view,
 * which is the window's decor view by default, checks their types and assigns them to the target's
 * fields. unbind sets those fields back to null and throws if the bindings were already cleared.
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

public class FindSearchctivity_ViewBinding implements Unbinder {
  private FindSearchctivity target;

  @UiThread
  public FindSearchctivity_ViewBinding(FindSearchctivity target) {
    // With no source view given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindSearchctivity_ViewBinding(FindSearchctivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type, and the error
    // message names the field.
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
    FindSearchctivity target = this.target;
    // The target reference is checked and then cleared before the fields, so a second unbind call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
