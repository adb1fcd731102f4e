// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import com.rallerel.ui.widgets.ChatInputView;
import com.rallerel.ui.widgets.VoiceRecorderView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds four view fields of ChatActivity, with no click handlers, and nulls them on unbind.
 */
public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    target.chatInputView = Utils.findRequiredViewAsType(source, R.id.chatInputView, "field 'chatInputView'", ChatInputView.class);
    target.vEmojiconsLayout = Utils.findRequiredViewAsType(source, R.id.vEmojiconsLayout, "field 'vEmojiconsLayout'", FrameLayout.class);
    // Bound as a plain ViewGroup, so any layout type under this id satisfies the type check.
    target.vChatCenter = Utils.findRequiredViewAsType(source, R.id.vChatCenter, "field 'vChatCenter'", ViewGroup.class);
    // A missing id or a view that is not a VoiceRecorderView throws here.
    target.vRecord = Utils.findRequiredViewAsType(source, R.id.vRecord, "field 'vRecord'", VoiceRecorderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled right after the check, so a second unbind throws.
    this.target = null;

    target.chatInputView = null;
    target.vEmojiconsLayout = null;
    target.vChatCenter = null;
    target.vRecord = null;
  }
}
