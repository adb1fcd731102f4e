// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import com.rallerel.ui.widgets.BubbleLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills recycler and bubbleLayout on a ChatPop from a given source view; it attaches no listeners,
 * so unbind only nulls the two fields.
 */
public class ChatPop_ViewBinding implements Unbinder {
  private ChatPop target;

  @UiThread
  public ChatPop_ViewBinding(ChatPop target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.bubbleLayout = Utils.findRequiredViewAsType(source, R.id.bubbleLayout, "field 'bubbleLayout'", BubbleLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeat of unbind fail at the check above.
    this.target = null;

    target.recycler = null;
    target.bubbleLayout = null;
  }
}
