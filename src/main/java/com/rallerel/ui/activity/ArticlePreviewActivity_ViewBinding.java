// Generated code from Butter Knife. Do not modify!
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.rallerel.zhengying.R;
import java.lang.IllegalStateException;
import java.lang.Override;
import jp.wasabeef.richeditor.RichEditor;

/**
 * Fills eight view fields of ArticlePreviewActivity, among them a RichEditor, and nulls them on
 * unbind.
 */
public class ArticlePreviewActivity_ViewBinding implements Unbinder {
  private ArticlePreviewActivity target;

  @UiThread
  public ArticlePreviewActivity_ViewBinding(ArticlePreviewActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticlePreviewActivity_ViewBinding(ArticlePreviewActivity target, View source) {
    this.target = target;

    // Any missing id or wrong view type throws here, and none of the following fields is set.
    target.editor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'editor'", RichEditor.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.ivTop, "field 'ivTop'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.modify = Utils.findRequiredViewAsType(source, R.id.modify, "field 'modify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check with the assignment below makes a repeated unbind throw instead of silently
    // passing.
    ArticlePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the destroyed views.
    target.editor = null;
    target.ivTop = null;
    target.tvTitle = null;
    target.tvLabel = null;
    target.tvTime = null;
    target.tvName = null;
    target.ivIcon = null;
    target.modify = null;
  }
}
