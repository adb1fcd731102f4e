// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a ChatInputView's input bar. ivVoice, ivEmotion, ivAdd and vSend each get a field and
 * their own no-argument handler. etInput, vVoice, vBottom and tvVoiceTip get fields only. v1 to v4
 * share onViewClicked, which receives the clicked view.
 */
public class ChatInputView_ViewBinding implements Unbinder {
  private ChatInputView target;

  /**
   * There are eight View fields, one for each view given a listener, so that unbind can remove
   * every listener.
   */
  private View view2131297775;

  private View view2131298287;

  private View view2131298288;

  private View view2131297584;

  private View view2131297739;

  private View view2131297740;

  private View view2131297741;

  private View view2131297947;

  @UiThread
  public ChatInputView_ViewBinding(ChatInputView target) {
    this(target, target);
  }

  @UiThread
  public ChatInputView_ViewBinding(final ChatInputView target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click. findRequiredView finds the view and
    // castView checks its type, so the listener goes on the same instance the field holds.
    view = Utils.findRequiredView(source, R.id.ivVoice, "field 'ivVoice' and method 'voiceClick'");
    target.ivVoice = Utils.castView(view, R.id.ivVoice, "field 'ivVoice'", ImageView.class);
    view2131297775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Debounced like every listener here; voiceClick gets no argument, so it cannot see which
        // view was tapped.
        target.voiceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEmotion, "field 'ivEmotion' and method 'emotionClick'");
    target.ivEmotion = Utils.castView(view, R.id.ivEmotion, "field 'ivEmotion'", ImageView.class);
    view2131298287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emotionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'addClick'");
    target.ivAdd = Utils.castView(view, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    view2131298288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClick();
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    // vSend is kept as a plain View, so any view type at that id is accepted.
    view = Utils.findRequiredView(source, R.id.vSend, "field 'vSend' and method 'send'");
    target.vSend = view;
    view2131297584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    // Like etInput, these three get no listener from this binding; any handling of them is left to
    // ChatInputView.
    target.vVoice = Utils.findRequiredView(source, R.id.vVoice, "field 'vVoice'");
    target.vBottom = Utils.findRequiredViewAsType(source, R.id.vBottom, "field 'vBottom'", LinearLayout.class);
    target.tvVoiceTip = Utils.findRequiredViewAsType(source, R.id.tvVoiceTip, "field 'tvVoiceTip'", TextView.class);
    // v1 to v4 are not stored on the target. Each one passes itself to onViewClicked, which is the
    // only way the handler can tell them apart.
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
    view = Utils.findRequiredView(source, R.id.v4, "method 'onViewClicked'");
    view2131297947 = view;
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
    // A local copy lets the fields below be cleared after this.target is set to null. A second
    // unbind throws.
    ChatInputView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the eight target fields before the listeners, so the view no longer refers to these
    // children through them.
    target.ivVoice = null;
    target.ivEmotion = null;
    target.ivAdd = null;
    target.etInput = null;
    target.vSend = null;
    target.vVoice = null;
    target.vBottom = null;
    target.tvVoiceTip = null;

    // Removes each listener, dropping the anonymous objects that captured target, then sets the
    // field to null.
    view2131297775.setOnClickListener(null);
    view2131297775 = null;
    view2131298287.setOnClickListener(null);
    view2131298287 = null;
    view2131298288.setOnClickListener(null);
    view2131298288 = null;
    view2131297584.setOnClickListener(null);
    view2131297584 = null;
    view2131297739.setOnClickListener(null);
    view2131297739 = null;
    view2131297740.setOnClickListener(null);
    view2131297740 = null;
    view2131297741.setOnClickListener(null);
    view2131297741 = null;
    view2131297947.setOnClickListener(null);
    view2131297947 = null;
  }
}
