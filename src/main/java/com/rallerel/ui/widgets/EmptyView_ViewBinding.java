/*
 * ButterKnife Unbinder for EmptyView. The constructor finds each bound id in the source view and
 * assigns it to the matching field; unbind clears those fields again. Every lookup is required, so
 * a layout that lacks any of the six ids throws while binding. The fields must stay non-private so
 * that this class, in the same package, can assign them.
 */
package com.rallerel.ui.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallerel.zhengying.R;

public class EmptyView_ViewBinding implements Unbinder {
    private EmptyView target;

    @UiThread
    public EmptyView_ViewBinding(EmptyView target) {
        // The view itself is the source, so ids are searched within its own hierarchy.
        this(target, target);
    }

    @UiThread
    public EmptyView_ViewBinding(EmptyView target, View source) {
        this.target = target;

        // The quoted field name is used only in the exception message when the id is missing or
        // has the wrong type.
        target.imageError = Utils.findRequiredViewAsType(source, R.id.imageError, "field 'imageError'", ImageView.class);
        target.tvTipError = Utils.findRequiredViewAsType(source, R.id.tvTipError, "field 'tvTipError'", TextView.class);
        target.imageEmpty = Utils.findRequiredViewAsType(source, R.id.imageEmpty, "field 'imageEmpty'", ImageView.class);
        target.tvTipEmpty = Utils.findRequiredViewAsType(source, R.id.tvTipEmpty, "field 'tvTipEmpty'", TextView.class);
        target.vEmpty = Utils.findRequiredViewAsType(source, R.id.vEmptyParent, "field 'vEmpty'", ViewGroup.class);
        // vError is bound as a plain View, so no type check is made.
        target.vError = Utils.findRequiredView(source, R.id.vErrorParent, "field 'vError'");
    }

    @Override
    @CallSuper
    public void unbind() {
        EmptyView target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binding holds no link to
        // the view afterwards.
        this.target = null;

        target.imageError = null;
        target.tvTipError = null;
        target.imageEmpty = null;
        target.tvTipEmpty = null;
        target.vEmpty = null;
        target.vError = null;
    }
}
