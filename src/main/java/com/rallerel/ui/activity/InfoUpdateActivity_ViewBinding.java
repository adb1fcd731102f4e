// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import com.rallerel.ui.widgets.InfoRowView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds eleven views into the activity, the ivHeadIcon ImageView and ten InfoRowView rows, and
 * routes clicks on eight of them. A click on ivHeadIcon goes to onViewClicked. Clicks on vFields,
 * vName, vOrgan, vJob, vIdStatus, vAddress and vSign go to a separate click method. vFace, vSex
 * and vIdNum are stored but get no listener. The eight clickable views are also kept in private
 * fields so that unbind can detach their listeners after it nulls the activity's fields, and
 * unbind works only once.
 */
public class InfoUpdateActivity_ViewBinding implements Unbinder {
  private InfoUpdateActivity target;

  private View view2131297832;

  private View view2131297844;

  private View view2131297837;

  private View view2131297838;

  private View view2131297843;

  private View view2131297846;

  private View view2131297845;

  private View view2131297839;

  @UiThread
  public InfoUpdateActivity_ViewBinding(InfoUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoUpdateActivity_ViewBinding(final InfoUpdateActivity target, View source) {
    this.target = target;

    View view;
    // This is the only view here routed to onViewClicked; every other listener below calls click.
    view = Utils.findRequiredView(source, R.id.ivHeadIcon, "field 'ivHeadIcon' and method 'onViewClicked'");
    target.ivHeadIcon = Utils.castView(view, R.id.ivHeadIcon, "field 'ivHeadIcon'", ImageView.class);
    view2131297832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vFace is looked up and type-checked as an InfoRowView but gets no listener from this
    // binding.
    target.vFace = Utils.findRequiredViewAsType(source, R.id.vFace, "field 'vFace'", InfoRowView.class);
    // Like onViewClicked, click receives the tapped row as its argument, so one method serves
    // seven rows.
    view = Utils.findRequiredView(source, R.id.vFields, "field 'vFields' and method 'click'");
    target.vFields = Utils.castView(view, R.id.vFields, "field 'vFields'", InfoRowView.class);
    view2131297844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // vSex is stored without a listener, so taps on it never reach click through this binding.
    target.vSex = Utils.findRequiredViewAsType(source, R.id.vSex, "field 'vSex'", InfoRowView.class);
    view = Utils.findRequiredView(source, R.id.vName, "field 'vName' and method 'click'");
    target.vName = Utils.castView(view, R.id.vName, "field 'vName'", InfoRowView.class);
    view2131297837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vOrgan, "field 'vOrgan' and method 'click'");
    target.vOrgan = Utils.castView(view, R.id.vOrgan, "field 'vOrgan'", InfoRowView.class);
    view2131297838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vJob, "field 'vJob' and method 'click'");
    target.vJob = Utils.castView(view, R.id.vJob, "field 'vJob'", InfoRowView.class);
    view2131297843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // A row added to the layout reaches click only if it gets its own lookup and listener like
    // this one.
    view = Utils.findRequiredView(source, R.id.vIdStatus, "field 'vIdStatus' and method 'click'");
    target.vIdStatus = Utils.castView(view, R.id.vIdStatus, "field 'vIdStatus'", InfoRowView.class);
    view2131297846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vAddress, "field 'vAddress' and method 'click'");
    target.vAddress = Utils.castView(view, R.id.vAddress, "field 'vAddress'", InfoRowView.class);
    view2131297845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vSign, "field 'vSign' and method 'click'");
    target.vSign = Utils.castView(view, R.id.vSign, "field 'vSign'", InfoRowView.class);
    view2131297839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // vIdNum, like vFace and vSex, is bound without a listener, which is why it has no private
    // field here.
    target.vIdNum = Utils.findRequiredViewAsType(source, R.id.vIdNum, "field 'vIdNum'", InfoRowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated call fails at the check before touching any field.
    this.target = null;

    target.ivHeadIcon = null;
    target.vFace = null;
    target.vFields = null;
    target.vSex = null;
    target.vName = null;
    target.vOrgan = null;
    target.vJob = null;
    target.vIdStatus = null;
    target.vAddress = null;
    target.vSign = null;
    target.vIdNum = null;

    // All eight listeners are detached in the order they were attached, each through the binding's
    // own field, because the activity's fields are already null.
    view2131297832.setOnClickListener(null);
    view2131297832 = null;
    view2131297844.setOnClickListener(null);
    view2131297844 = null;
    view2131297837.setOnClickListener(null);
    view2131297837 = null;
    view2131297838.setOnClickListener(null);
    view2131297838 = null;
    view2131297843.setOnClickListener(null);
    view2131297843 = null;
    view2131297846.setOnClickListener(null);
    view2131297846 = null;
    view2131297845.setOnClickListener(null);
    view2131297845 = null;
    view2131297839.setOnClickListener(null);
    view2131297839 = null;
  }
}
