/*
 * Binds BaseToggleListFragment's vFilter from the given view and clears it on unbind. A second
 * unbind throws IllegalStateException because the target is already null.
 */
package com.rallerel.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallerel.ui.widgets.FilterView;
import com.rallerel.zhengying.R;

public class BaseToggleListFragment_ViewBinding implements Unbinder {
    private BaseToggleListFragment target;

    @UiThread
    public BaseToggleListFragment_ViewBinding(BaseToggleListFragment target, View source) {
        this.target = target;

        // Throws if the view with id vFilter is missing or is not a FilterView.
        target.vFilter = Utils.findRequiredViewAsType(source, R.id.vFilter, "field 'vFilter'", FilterView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseToggleListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vFilter = null;
    }
}
