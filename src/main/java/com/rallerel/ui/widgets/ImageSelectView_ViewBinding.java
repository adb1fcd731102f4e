/*
 * ButterKnife Unbinder for ImageSelectView. The constructor assigns ivBig, ivCamera and tvLabel
 * from required lookups in the source view, and unbind sets them to null. A layout missing any of
 * these ids, or holding a view of the wrong type, throws while binding.
 */
package com.rallerel.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallerel.zhengying.R;

public class ImageSelectView_ViewBinding implements Unbinder {
    private ImageSelectView target;

    @UiThread
    public ImageSelectView_ViewBinding(ImageSelectView target) {
        // The view itself is the source, so its own hierarchy is searched.
        this(target, target);
    }

    @UiThread
    public ImageSelectView_ViewBinding(ImageSelectView target, View source) {
        this.target = target;

        // The quoted field name appears only in the exception message for a missing or mistyped
        // view.
        target.ivBig = Utils.findRequiredViewAsType(source, R.id.ivBig, "field 'ivBig'", ImageView.class);
        target.ivCamera = Utils.findRequiredViewAsType(source, R.id.ivCamera, "field 'ivCamera'", ImageView.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageSelectView target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, these fields are null, so ImageSelectView code that uses them would throw
        // NullPointerException.
        target.ivBig = null;
        target.ivCamera = null;
        target.tvLabel = null;
    }
}
