/*
 * Butter Knife binding for AppAudioView. The constructor finds each @BindView id under a source
 * view and assigns the matching field. A missing id, or a view of the wrong type, makes the Utils
 * lookup throw. unbind sets every field back to null.
 */
package com.rallerel.plugin.floatview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallerel.ui.widgets.ColorfulRingProgressView;
import com.rallerel.zhengying.R;

public class AppAudioView_ViewBinding implements Unbinder {
    private AppAudioView target;

    @UiThread
    public AppAudioView_ViewBinding(AppAudioView target) {
        // Binds against the view itself, so the ids are looked up among its own children.
        this(target, target);
    }

    @UiThread
    public AppAudioView_ViewBinding(AppAudioView target, View source) {
        this.target = target;

        // These lookups only succeed after the layout has been inflated into source.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.ivPause = Utils.findRequiredViewAsType(source, R.id.ivPause, "field 'ivPause'", ImageView.class);
        target.ivNext = Utils.findRequiredViewAsType(source, R.id.ivNext, "field 'ivNext'", ImageView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
        // The field is typed as a plain View, so no cast type is given.
        target.vBtControll = Utils.findRequiredView(source, R.id.vBtControll, "field 'vBtControll'");
        target.ivSmall = Utils.findRequiredViewAsType(source, R.id.ivSmall, "field 'ivSmall'", ImageView.class);
        target.vProgress = Utils.findRequiredViewAsType(source, R.id.vProgress, "field 'vProgress'", ColorfulRingProgressView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AppAudioView target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.ivPause = null;
        target.ivNext = null;
        target.ivClose = null;
        target.vBtControll = null;
        target.ivSmall = null;
        target.vProgress = null;
    }
}
