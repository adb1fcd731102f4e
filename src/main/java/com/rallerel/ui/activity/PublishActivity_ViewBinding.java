/*
 * Binds the publish screen's text editors, picture list, control bar, emoji panel, location, rich
 * editor, scroll view and video view into fields of PublishActivity, looking each one up by id
 * with a type check. No listeners are attached, so unbind only has to null the fields. unbind must
 * be called once, after the constructor; it clears the stored target, so a repeat call throws.
 */
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallerel.ui.widgets.DrawableTextView;
import com.rallerel.ui.widgets.PublicVideoView;
import com.rallerel.ui.widgets.PublishControllView;
import com.rallerel.ui.widgets.ScrollScrollView;
import com.rallerel.zhengying.R;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import jp.wasabeef.richeditor.RichEditor;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    // Uses the window's decor view as the search root, so every id must exist in the activity's
    // whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws here instead of
    // leaving a null field.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EmojiconEditText.class);
    target.etVideoTitle = Utils.findRequiredViewAsType(source, R.id.etVideoTitle, "field 'etVideoTitle'", EditText.class);
    target.picRecycler = Utils.findRequiredViewAsType(source, R.id.picRecycler, "field 'picRecycler'", RecyclerView.class);
    target.vPubControll = Utils.findRequiredViewAsType(source, R.id.vPubControll, "field 'vPubControll'", PublishControllView.class);
    target.vEmojiconsLayout = Utils.findRequiredViewAsType(source, R.id.vEmojiconsLayout, "field 'vEmojiconsLayout'", FrameLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", DrawableTextView.class);
    // vTitle and vLine are bound as plain Views with no type check, so any View subclass in the
    // layout satisfies them.
    target.vTitle = Utils.findRequiredView(source, R.id.vTitle, "field 'vTitle'");
    target.contentEditor = Utils.findRequiredViewAsType(source, R.id.contentEditor, "field 'contentEditor'", RichEditor.class);
    // This id comes from com.rallerel.R, not com.rallerel.zhengying.R like the others. It must still
    // resolve to a ScrollScrollView in the layout.
    target.scrollView = Utils.findRequiredViewAsType(source, com.rallerel.R.id.scrollView, "field 'scrollView'", ScrollScrollView.class);
    target.vDomainParent = Utils.findRequiredViewAsType(source, R.id.vDomainParent, "field 'vDomainParent'", LinearLayout.class);
    target.vLine = Utils.findRequiredView(source, R.id.vLine, "field 'vLine'");
    target.vPublicVideo = Utils.findRequiredViewAsType(source, R.id.vPublicVideo, "field 'vPublicVideo'", PublicVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishActivity target = this.target;
    // The target is nulled right after this check, so a second unbind throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.etVideoTitle = null;
    target.picRecycler = null;
    target.vPubControll = null;
    target.vEmojiconsLayout = null;
    target.tvLocation = null;
    target.vTitle = null;
    target.contentEditor = null;
    target.scrollView = null;
    target.vDomainParent = null;
    target.vLine = null;
    target.vPublicVideo = null;
  }
}
