// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import com.rallerel.ui.widgets.TitleView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds eleven views of a MyFragment and attaches debounced click listeners to fifteen views,
 * which feed three handlers: ten go to onViewClicked(View), vTop goes to checkInfo() with no
 * argument, and vFans, vZanNum, vFollow and vCreate go to click(View); unbind nulls the fields and
 * detaches all fifteen listeners.
 */
public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * One saved reference per clickable view, declared in the same order the constructor attaches
   * them and unbind detaches them; most have no matching target field, so these are the only
   * handles unbind has.
   */
  private View view2131298132;

  private View view2131298123;

  private View view2131297739;

  private View view2131297740;

  private View view2131297741;

  private View view2131298133;

  private View view2131298136;

  private View view2131298029;

  private View view2131298130;

  private View view2131298135;

  private View view2131297623;

  private View view2131298128;

  private View view2131298134;

  private View view2131298126;

  private View view2131298124;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Plain field lookups cast to the declared type; a mismatch between layout and field type
    // throws with the quoted field name.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCreatorNum = Utils.findRequiredViewAsType(source, R.id.tvCreatorNum, "field 'tvCreatorNum'", TextView.class);
    target.tvFocusNum = Utils.findRequiredViewAsType(source, R.id.tvFocusNum, "field 'tvFocusNum'", TextView.class);
    target.tvFanNum = Utils.findRequiredViewAsType(source, R.id.tvFanNum, "field 'tvFanNum'", TextView.class);
    target.tvVisitNum = Utils.findRequiredViewAsType(source, R.id.tvVisitNum, "field 'tvVisitNum'", TextView.class);
    // tvAffectNum is both a stored TextView and a click source, so one lookup feeds the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tvAffectNum, "field 'tvAffectNum' and method 'onViewClicked'");
    target.tvAffectNum = Utils.castView(view, R.id.tvAffectNum, "field 'tvAffectNum'", TextView.class);
    view2131298132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    // ivTopArrow is assigned the found view with no cast, so any view type under that id is
    // accepted.
    view = Utils.findRequiredView(source, R.id.ivTopArrow, "field 'ivTopArrow' and method 'onViewClicked'");
    target.ivTopArrow = view;
    view2131298123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvJob and tvworkArea are display-only, so they need no saved view field.
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tvJob, "field 'tvJob'", TextView.class);
    target.tvworkArea = Utils.findRequiredViewAsType(source, R.id.tvworkArea, "field 'tvworkArea'", TextView.class);
    // The ids on this and the following lookups up to vApply are click-only: none is stored on the
    // target, and all call onViewClicked with the tapped view, so that handler can tell them apart
    // only by the view passed.
    view = Utils.findRequiredView(source, R.id.v1, "method 'onViewClicked'");
    view2131297739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v2, "method 'onViewClicked'");
    view2131297740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v3, "method 'onViewClicked'");
    view2131297741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vHuizhangNum, "method 'onViewClicked'");
    view2131298133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v10, "method 'onViewClicked'");
    view2131298136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v9, "method 'onViewClicked'");
    view2131298029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vVisitor, "method 'onViewClicked'");
    view2131298130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vApply, "method 'onViewClicked'");
    view2131298135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vTop calls checkInfo, which takes no view, and it is the only binding here using that
    // handler.
    view = Utils.findRequiredView(source, R.id.vTop, "method 'checkInfo'");
    view2131297623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkInfo();
      }
    });
    // vFans, vZanNum, vFollow and vCreate share click(View), a handler separate from
    // onViewClicked, and are told apart there only by the view passed.
    view = Utils.findRequiredView(source, R.id.vFans, "method 'click'");
    view2131298128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vZanNum, "method 'click'");
    view2131298134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vFollow, "method 'click'");
    view2131298126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vCreate, "method 'click'");
    view2131298124 = view;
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
    MyFragment target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eleven stored fields are cleared on the target; the click-only views were never
    // assigned to it.
    target.ivIcon = null;
    target.tvName = null;
    target.tvCreatorNum = null;
    target.tvFocusNum = null;
    target.tvFanNum = null;
    target.tvVisitNum = null;
    target.tvAffectNum = null;
    target.titleView = null;
    target.ivTopArrow = null;
    target.tvJob = null;
    target.tvworkArea = null;

    // Each listener captures the fragment through target, so detaching all fifteen releases the
    // fragment from the views; a binding added to the constructor needs a matching pair of lines
    // here.
    view2131298132.setOnClickListener(null);
    view2131298132 = null;
    view2131298123.setOnClickListener(null);
    view2131298123 = null;
    view2131297739.setOnClickListener(null);
    view2131297739 = null;
    view2131297740.setOnClickListener(null);
    view2131297740 = null;
    view2131297741.setOnClickListener(null);
    view2131297741 = null;
    view2131298133.setOnClickListener(null);
    view2131298133 = null;
    view2131298136.setOnClickListener(null);
    view2131298136 = null;
    view2131298029.setOnClickListener(null);
    view2131298029 = null;
    view2131298130.setOnClickListener(null);
    view2131298130 = null;
    view2131298135.setOnClickListener(null);
    view2131298135 = null;
    view2131297623.setOnClickListener(null);
    view2131297623 = null;
    view2131298128.setOnClickListener(null);
    view2131298128 = null;
    view2131298134.setOnClickListener(null);
    view2131298134 = null;
    view2131298126.setOnClickListener(null);
    view2131298126 = null;
    view2131298124.setOnClickListener(null);
    view2131298124 = null;
  }
}
