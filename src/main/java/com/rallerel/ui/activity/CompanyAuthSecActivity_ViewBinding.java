/*
 * Binds CompanyAuthSecActivity's annotated fields to views in its layout and wires vApplyInfo's
 * click to vApplyInfoClick. unbind reverses this by nulling the fields and detaching the listener,
 * and it may run only once.
 */
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallerel.ui.widgets.ImageSelectView;
import com.rallerel.zhengying.R;

public class CompanyAuthSecActivity_ViewBinding implements Unbinder {
    private CompanyAuthSecActivity target;

    /**
     * Holds the vApplyInfo view so that unbind can remove its click listener.
     */
    private View view2131297411;

    @UiThread
    public CompanyAuthSecActivity_ViewBinding(CompanyAuthSecActivity target) {
        // When only an activity is given, the window's decor view is the root searched for every
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyAuthSecActivity_ViewBinding(final CompanyAuthSecActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife's required lookup throws if the id is missing or the view has the wrong
        // type, so a layout change fails here.
        target.vImageSelect1 = Utils.findRequiredViewAsType(source, R.id.vImageSelect1, "field 'vImageSelect1'", ImageSelectView.class);
        target.vImageSelect2 = Utils.findRequiredViewAsType(source, R.id.vImageSelect2, "field 'vImageSelect2'", ImageSelectView.class);
        target.vImageSelect3 = Utils.findRequiredViewAsType(source, R.id.vImageSelect3, "field 'vImageSelect3'", ImageSelectView.class);
        view = Utils.findRequiredView(source, R.id.vApplyInfo, "field 'vApplyInfo' and method 'vApplyInfoClick'");
        target.vApplyInfo = Utils.castView(view, R.id.vApplyInfo, "field 'vApplyInfo'", TextView.class);
        view2131297411 = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession before
        // passing the click to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.vApplyInfoClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyAuthSecActivity target = this.target;
        // A second call finds target already null and throws instead of clearing fields that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.vImageSelect1 = null;
        target.vImageSelect2 = null;
        target.vImageSelect3 = null;
        target.vApplyInfo = null;
        view2131297411.setOnClickListener(null);
        view2131297411 = null;
    }
}
