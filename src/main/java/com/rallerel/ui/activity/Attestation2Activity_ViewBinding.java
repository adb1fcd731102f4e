/*
 * Binds Attestation2Activity's ButterKnife fields to views found under a source view, and routes
 * clicks on the checkbox, the download text and the submit button to onViewClicked. The
 * constructor keeps those three views so that unbind can detach their listeners. unbind then nulls
 * every bound field and may be called only once.
 */
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallerel.ui.widgets.ImageSelectView;
import com.rallerel.ui.widgets.TitleView;
import com.rallerel.zhengying.R;

public class Attestation2Activity_ViewBinding implements Unbinder {
  private Attestation2Activity target;

  /**
   * Kept only so that unbind can remove the click listeners set in the constructor.
   */
  private View vCheckBoxView;
  private View authenticationDownloadView;
  private View submissionView;

  @UiThread
  public Attestation2Activity_ViewBinding(Attestation2Activity target) {
    // Uses the window's decor view as the search root, so the required views are found only once
    // the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Attestation2Activity_ViewBinding(final Attestation2Activity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws with a message naming the field when the id is
    // missing or the view has the wrong type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // The same view is both assigned to a field and given a listener, so the description names
    // both the field and the method for error messages.
    View view = Utils.findRequiredView(source, R.id.vCheckBox, "field 'vCheckBox' and method 'onViewClicked'");
    target.vCheckBox = Utils.castView(view, R.id.vCheckBox, "field 'vCheckBox'", CheckBox.class);
    vCheckBoxView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession
    // before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vImageSelect1 = Utils.findRequiredViewAsType(source, R.id.vImageSelect1, "field 'vImageSelect1'", ImageSelectView.class);
    target.vImageSelect2 = Utils.findRequiredViewAsType(source, R.id.vImageSelect2, "field 'vImageSelect2'", ImageSelectView.class);
    target.Example = Utils.findRequiredViewAsType(source, R.id.Example, "field 'Example'", TextView.class);
    target.vImageSelect3 = Utils.findRequiredViewAsType(source, R.id.vImageSelect3, "field 'vImageSelect3'", ImageSelectView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tvAgree, "field 'tvAgree'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tvFee, "field 'tvFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.authentication_Download, "field 'authenticationDownload' and method 'onViewClicked'");
    target.authenticationDownload = Utils.castView(view, R.id.authentication_Download, "field 'authenticationDownload'", TextView.class);
    authenticationDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.Submission, "field 'Submission' and method 'onViewClicked'");
    target.Submission = Utils.castView(view, R.id.Submission, "field 'Submission'", Button.class);
    submissionView = view;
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
    Attestation2Activity target = this.target;
    // A second call throws instead of failing later on the already-cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.vCheckBox = null;
    target.vImageSelect1 = null;
    target.vImageSelect2 = null;
    target.Example = null;
    target.vImageSelect3 = null;
    target.tvAgree = null;
    target.tvFee = null;
    target.authenticationDownload = null;
    target.titleView = null;
    target.Submission = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // target through their click handlers.
    vCheckBoxView.setOnClickListener(null);
    vCheckBoxView = null;
    authenticationDownloadView.setOnClickListener(null);
    authenticationDownloadView = null;
    submissionView.setOnClickListener(null);
    submissionView = null;
  }
}
