/*
 * Binds TranspondActivity's view fields. The constructor looks up each view by id in the source
 * view, checks its type and assigns it to the activity, and routes clicks on ivEmoji to
 * onViewClicked through a debouncing listener. unbind reverses this by clearing the fields and the
 * listener, and a second call throws.
 */
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shuyu.textutillib.RichEditText;
import com.rallerel.ui.widgets.RichEdittext;
import com.rallerel.ui.widgets.ScrollScrollView;
import com.rallerel.zhengying.R;

import io.github.rockerhieu.emojicon.EmojiconEditText;

public class TranspondActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that to detect a repeated call.
     */
    private TranspondActivity target;

    /**
     * Kept so unbind can remove the click listener after the target's fields are cleared.
     */
    private View ivEmojiView;

    @UiThread
    public TranspondActivity_ViewBinding(TranspondActivity target) {
        // Searches the activity's whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TranspondActivity_ViewBinding(final TranspondActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the layout lacks the id or the view
        // has another type.
        target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EmojiconEditText.class);
        target.vEmojiconsLayout = Utils.findRequiredViewAsType(source, R.id.vEmojiconsLayout, "field 'vEmojiconsLayout'", FrameLayout.class);
        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.ivPicture, "field 'ivPicture'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        target.vEmoji = Utils.findRequiredViewAsType(source, R.id.vEmoji, "field 'vEmoji'", LinearLayout.class);
        target.richEditText = Utils.findRequiredViewAsType(source, R.id.emoji_edit_text, "field 'richEditText'", RichEditText.class);
        target.scrollView = Utils.findRequiredViewAsType(source, com.rallerel.R.id.scrollView, "field 'scrollView'", ScrollScrollView.class);
        // One lookup serves both the field and the click binding, so its error message names both.
        View view = Utils.findRequiredView(source, R.id.ivEmoji, "field 'ivEmoji' and method 'onViewClicked'");
        target.ivEmoji = Utils.castView(view, R.id.ivEmoji, "field 'ivEmoji'", ImageView.class);
        ivEmojiView = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself on the
        // main thread, so a quick double tap toggles the emoji panel once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", RichEdittext.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TranspondActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind fail at the check above.
        this.target = null;

        target.etInput = null;
        target.vEmojiconsLayout = null;
        target.ivPicture = null;
        target.tvName = null;
        target.tvDesc = null;
        target.vEmoji = null;
        target.richEditText = null;
        target.scrollView = null;
        target.ivEmoji = null;
        target.edittext = null;

        // Removing the listener drops the view's reference to the activity captured in that
        // listener.
        ivEmojiView.setOnClickListener(null);
        ivEmojiView = null;
    }
}
