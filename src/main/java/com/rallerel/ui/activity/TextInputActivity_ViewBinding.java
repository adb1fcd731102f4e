// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the single EditText etInput of TextInputActivity and releases it on unbind, which may be
 * called only once.
 */
public class TextInputActivity_ViewBinding implements Unbinder {
  private TextInputActivity target;

  @UiThread
  public TextInputActivity_ViewBinding(TextInputActivity target) {
    // The decor view is the lookup root, so the activity must have set its content view before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextInputActivity_ViewBinding(TextInputActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if etInput is absent or is not an EditText.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextInputActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
  }
}
