// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import com.github.mikephil.charting.charts.LineChart;
import com.rallerel.ui.widgets.DrawableTextView;
import com.rallerel.ui.widgets.RuleView;
import com.rallerel.ui.widgets.TitleView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the activity's title view, LineChart, RuleView and text views, and sends clicks on
 * titleView, vDetail, tvWH and button to onViewClicked. Each of the four clickable views is also
 * stored in an activity field, and castView checks it against TitleView, DrawableTextView,
 * ImageView and Button respectively. vStatus is stored as a plain View. unbind clears all nine
 * fields and then the four listeners, and it throws IllegalStateException if called again.
 */
public class InfluenceActivity_ViewBinding implements Unbinder {
  private InfluenceActivity target;

  private View view2131297676;

  private View view2131297828;

  private View view2131297826;

  private View view2131297831;

  @UiThread
  public InfluenceActivity_ViewBinding(InfluenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfluenceActivity_ViewBinding(final InfluenceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.titleView, "field 'titleView' and method 'onViewClicked'");
    // castView fails unless the view is a TitleView or a subclass of it, and the description in
    // the error names both the field and the method.
    target.titleView = Utils.castView(view, R.id.titleView, "field 'titleView'", TitleView.class);
    view2131297676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // LineChart comes from the MPAndroidChart library, and the lookup requires the layout to use
    // that class.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.ruleView = Utils.findRequiredViewAsType(source, R.id.ruleView, "field 'ruleView'", RuleView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tvPercent, "field 'tvPercent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vDetail, "field 'vDetail' and method 'onViewClicked'");
    target.vDetail = Utils.castView(view, R.id.vDetail, "field 'vDetail'", DrawableTextView.class);
    view2131297828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored without a cast, so vStatus may be any View type in the layout.
    target.vStatus = Utils.findRequiredView(source, R.id.vStatus, "field 'vStatus'");
    target.textView60 = Utils.findRequiredViewAsType(source, R.id.textView60, "field 'textView60'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvWH, "field 'tvWH' and method 'onViewClicked'");
    // castView requires an ImageView here, so the layout must declare tvWH as an ImageView or a
    // subclass of it, or construction throws.
    target.tvWH = Utils.castView(view, R.id.tvWH, "field 'tvWH'", ImageView.class);
    view2131297826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    view2131297831 = view;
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
    InfluenceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later call fail at the check above.
    this.target = null;

    target.titleView = null;
    target.chart = null;
    target.ruleView = null;
    target.tvPercent = null;
    target.vDetail = null;
    target.vStatus = null;
    target.textView60 = null;
    target.tvWH = null;
    target.button = null;

    // Each listener holds target, so it is detached through the binding's reference once the
    // activity's fields are gone.
    view2131297676.setOnClickListener(null);
    view2131297676 = null;
    view2131297828.setOnClickListener(null);
    view2131297828 = null;
    view2131297826.setOnClickListener(null);
    view2131297826 = null;
    view2131297831.setOnClickListener(null);
    view2131297831 = null;
  }
}
