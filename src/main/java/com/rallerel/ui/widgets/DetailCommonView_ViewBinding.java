// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a DetailCommonView. ivRecomment, tvRecommentTitle and tvCommentAuth become fields. vShare1
 * to vShare6 and vRecomment all send clicks to target.onViewClicked with the clicked view, and
 * none of those seven views is stored on the target.
 */
public class DetailCommonView_ViewBinding implements Unbinder {
  private DetailCommonView target;

  /**
   * There are seven View fields, one for each clicked view. They are kept only so unbind can
   * remove each listener.
   */
  private View view2131297588;

  private View view2131297589;

  private View view2131297590;

  private View view2131297591;

  private View view2131297592;

  private View view2131297593;

  private View view2131297569;

  @UiThread
  public DetailCommonView_ViewBinding(DetailCommonView target) {
    // Used when the view is its own layout root, so it is both the target and the source.
    this(target, target);
  }

  @UiThread
  public DetailCommonView_ViewBinding(final DetailCommonView target, View source) {
    // Must run on the main thread. The three fields are filled before any listener is attached, so
    // a click always finds them set.
    this.target = target;

    View view;
    // IllegalStateException is thrown if an id is missing or if the view is not an ImageView or
    // TextView as required.
    target.ivRecomment = Utils.findRequiredViewAsType(source, R.id.ivRecomment, "field 'ivRecomment'", ImageView.class);
    target.tvRecommentTitle = Utils.findRequiredViewAsType(source, R.id.tvRecommentTitle, "field 'tvRecommentTitle'", TextView.class);
    target.tvCommentAuth = Utils.findRequiredViewAsType(source, R.id.tvCommentAuth, "field 'tvCommentAuth'", TextView.class);
    // vShare1 to vShare6 use one handler. The view passed as p0 is the only thing that tells which
    // share option was tapped.
    view = Utils.findRequiredView(source, R.id.vShare1, "method 'onViewClicked'");
    view2131297588 = view;
    // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
    // main thread after the previous one. This stops a double tap from calling onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vShare2, "method 'onViewClicked'");
    view2131297589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vShare3, "method 'onViewClicked'");
    view2131297590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vShare4, "method 'onViewClicked'");
    view2131297591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vShare5, "method 'onViewClicked'");
    view2131297592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vShare6, "method 'onViewClicked'");
    view2131297593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vRecomment shares the handler with the six share views. Only the passed view sets its click
    // apart from theirs.
    view = Utils.findRequiredView(source, R.id.vRecomment, "method 'onViewClicked'");
    view2131297569 = view;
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
    // A local copy lets the three fields be cleared after this.target is set to null. A second
    // unbind finds null and throws.
    DetailCommonView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the view's references to the bound children.
    target.ivRecomment = null;
    target.tvRecommentTitle = null;
    target.tvCommentAuth = null;

    // The listeners captured target, so each is removed and its field is set to null. After that
    // the seven views no longer keep the DetailCommonView reachable.
    view2131297588.setOnClickListener(null);
    view2131297588 = null;
    view2131297589.setOnClickListener(null);
    view2131297589 = null;
    view2131297590.setOnClickListener(null);
    view2131297590 = null;
    view2131297591.setOnClickListener(null);
    view2131297591 = null;
    view2131297592.setOnClickListener(null);
    view2131297592 = null;
    view2131297593.setOnClickListener(null);
    view2131297593 = null;
    view2131297569.setOnClickListener(null);
    view2131297569 = null;
  }
}
