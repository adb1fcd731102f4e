// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import com.rallerel.base.BaseScrollActivity_ViewBinding;
import com.rallerel.ui.widgets.DrawableTextView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the detail screen on top of BaseScrollActivity_ViewBinding: it stores the header,
 * title-bar and text views into the activity and routes four clickable views to its handlers. The
 * superclass constructor binds first. unbind clears this class's fields and listeners before it
 * calls super.unbind(), so the base bindings are torn down last. Clicks on tvAttent call focus()
 * and then onViewClicked, while vSearch, ivBack and ivMore only call onViewClicked.
 */
public class FieldDetailActivity_ViewBinding extends BaseScrollActivity_ViewBinding {
  private FieldDetailActivity target;

  private View view2131297796;

  private View view2131297688;

  private View view2131296610;

  private View view2131297765;

  @UiThread
  public FieldDetailActivity_ViewBinding(FieldDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FieldDetailActivity_ViewBinding(final FieldDetailActivity target, View source) {
    // Java requires this call to come first, so the base class's views are bound from the same
    // source before any field here is set.
    super(target, source);

    this.target = target;

    View view;
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.ivTop, "field 'ivTop'", ImageView.class);
    target.vTop = Utils.findRequiredView(source, R.id.vTop, "field 'vTop'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    // One lookup serves the field and both methods, which is why the description names all three.
    view = Utils.findRequiredView(source, R.id.tvAttent, "field 'tvAttent', method 'focus', and method 'onViewClicked'");
    target.tvAttent = Utils.castView(view, R.id.tvAttent, "field 'tvAttent'", DrawableTextView.class);
    view2131297796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked runs only after focus() returns, and an exception thrown from focus()
        // would keep it from running for that click.
        target.focus();
        target.onViewClicked(p0);
      }
    });
    target.vStatus = Utils.findRequiredView(source, R.id.vStatus, "field 'vStatus'");
    target.vTitleBg = Utils.findRequiredView(source, R.id.vTitleBg, "field 'vTitleBg'");
    view = Utils.findRequiredView(source, R.id.vSearch, "field 'vSearch' and method 'onViewClicked'");
    // vSearch is stored as a plain View, so no castView type check applies to it.
    target.vSearch = view;
    view2131297688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.vTitleParent = Utils.findRequiredView(source, R.id.vTitleParent, "field 'vTitleParent'");
    // ivBack and ivMore have no activity fields, so these private fields are the only references
    // unbind can use to detach their listeners.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMore, "method 'onViewClicked'");
    view2131297765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FieldDetailActivity target = this.target;
    // The second call on the same binding fails here, before either this class or the base class
    // clears anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTop = null;
    target.vTop = null;
    target.tvName = null;
    target.tvTip = null;
    target.tvDesc = null;
    target.tvAttent = null;
    target.vStatus = null;
    target.vTitleBg = null;
    target.vSearch = null;
    target.tvText = null;
    target.vTitleParent = null;

    view2131297796.setOnClickListener(null);
    view2131297796 = null;
    view2131297688.setOnClickListener(null);
    view2131297688 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131297765.setOnClickListener(null);
    view2131297765 = null;

    // The base class's fields are cleared last, which reverses the order used in the constructor.
    super.unbind();
  }
}
