// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the activity's head icon, name and sign EditTexts and the vMan and vFeman views. Clicks on
 * ivHeadIcon, vMan, vFeman, ivBack and vSubmit all go to onViewClicked, which receives one of
 * these five views and has only that argument to tell them apart. ivBack and vSubmit have no
 * activity fields and are held only by this binding. unbind nulls five fields, detaches five
 * listeners and works once.
 */
public class InfoActivity_ViewBinding implements Unbinder {
  private InfoActivity target;

  private View view2131297832;

  private View view2131297833;

  private View view2131297834;

  private View view2131296610;

  private View view2131297836;

  @UiThread
  public InfoActivity_ViewBinding(InfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    this.target = target;

    View view;
    // The view must be an ImageView or a subclass of it, or castView throws IllegalStateException
    // naming ivHeadIcon.
    view = Utils.findRequiredView(source, R.id.ivHeadIcon, "field 'ivHeadIcon' and method 'onViewClicked'");
    target.ivHeadIcon = Utils.castView(view, R.id.ivHeadIcon, "field 'ivHeadIcon'", ImageView.class);
    view2131297832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.vMan, "field 'vMan' and method 'onViewClicked'");
    // vMan and vFeman are stored as plain Views with no cast, so any widget type in the layout is
    // accepted.
    target.vMan = view;
    view2131297833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vFeman, "field 'vFeman' and method 'onViewClicked'");
    target.vFeman = view;
    view2131297834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSign = Utils.findRequiredViewAsType(source, R.id.etSign, "field 'etSign'", EditText.class);
    // The description names only the method because the activity keeps no field for ivBack or
    // vSubmit.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vSubmit, "method 'onViewClicked'");
    view2131297836 = view;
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
    InfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding is spent, and another unbind call throws at the check above.
    this.target = null;

    target.ivHeadIcon = null;
    target.etName = null;
    target.vMan = null;
    target.vFeman = null;
    target.etSign = null;

    view2131297832.setOnClickListener(null);
    view2131297832 = null;
    view2131297833.setOnClickListener(null);
    view2131297833 = null;
    view2131297834.setOnClickListener(null);
    view2131297834 = null;
    // The click-only views can be reached only through these binding fields, so skipping these
    // lines would leave their listeners holding the activity.
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131297836.setOnClickListener(null);
    view2131297836 = null;
  }
}
