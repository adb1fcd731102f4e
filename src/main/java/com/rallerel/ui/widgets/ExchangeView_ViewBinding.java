/*
 * Binds ExchangeView's ivRefresh field to the required R.id.ivRefresh view and clears it on
 * unbind; calling unbind a second time throws IllegalStateException.
 */
package com.rallerel.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallerel.zhengying.R;

public class ExchangeView_ViewBinding implements Unbinder {
    private ExchangeView target;

    @UiThread
    public ExchangeView_ViewBinding(ExchangeView target) {
        this(target, target);
    }

    @UiThread
    public ExchangeView_ViewBinding(ExchangeView target, View source) {
        this.target = target;

        // Throws if the layout lacks the id or the view is not an ImageView.
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field is nulled, so the binding keeps no reference to the view.
        this.target = null;

        target.ivRefresh = null;
    }
}
