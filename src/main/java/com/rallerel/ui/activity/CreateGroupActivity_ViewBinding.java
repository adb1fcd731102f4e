/*
 * Binds the views of CreateGroupActivity's layout onto its fields and routes clicks on ivIcon to
 * ivIcon(); unbind later clears those fields and that listener.
 */
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.rallerel.zhengying.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class CreateGroupActivity_ViewBinding implements Unbinder {
  private CreateGroupActivity target;

  private View viewIcon;

  @UiThread
  public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
    // Uses the window's decor view as root, so each id is looked up across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so every view bound here must exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.ivIcon, "field 'ivIcon' and method 'ivIcon'");
    target.ivIcon = Utils.castView(view, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    // Kept so unbind can detach the click listener.
    viewIcon = view;
    // The debouncing listener ignores a repeat click until it re-enables, so quick repeat taps
    // call ivIcon() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivIcon();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.etIntro, "field 'etIntro'", EditText.class);
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'flexboxLayout'", FlexboxLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // This id comes from com.rallerel.R, not the app's R.
    target.scrollView = Utils.findRequiredViewAsType(source, com.rallerel.R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tvCheck, "field 'tvCheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGroupActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.etName = null;
    target.etIntro = null;
    target.flexboxLayout = null;
    target.recycler = null;
    target.scrollView = null;
    target.tvCheck = null;

    // The listener is detached before the reference is dropped, so the view stops calling into the
    // activity.
    viewIcon.setOnClickListener(null);
    viewIcon = null;
  }
}
