/*
 * Connects GroupMangerActivity to its layout. The constructor looks up the three bound views and
 * the transfer view by id, and routes transfer clicks to onViewClicked; unbind clears all of them
 * again. Lookups go through the given source or the window's decor view, so the content view must
 * already exist, and a required view that is missing makes the lookup throw at once.
 */
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallerel.ui.widgets.SettingRowView;
import com.rallerel.zhengying.R;

public class GroupMangerActivity_ViewBinding implements Unbinder {
    private GroupMangerActivity target;

    private View view2131297627;

    @UiThread
    public GroupMangerActivity_ViewBinding(GroupMangerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupMangerActivity_ViewBinding(final GroupMangerActivity target, View source) {
        this.target = target;

        View view;
        target.vAdminParent = Utils.findRequiredViewAsType(source, R.id.vAdminParent, "field 'vAdminParent'", LinearLayout.class);
        target.vAllowInvite = Utils.findRequiredViewAsType(source, R.id.vAllowInvite, "field 'vAllowInvite'", SettingRowView.class);
        target.vJoinAudit = Utils.findRequiredViewAsType(source, R.id.vJoinAudit, "field 'vJoinAudit'", SettingRowView.class);
        view = Utils.findRequiredView(source, R.id.vTranfer, "method 'onViewClicked'");
        view2131297627 = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one burst opens the transfer
        // picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupMangerActivity target = this.target;
        // A second unbind throws rather than silently clearing nothing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vAdminParent = null;
        target.vAllowInvite = null;
        target.vJoinAudit = null;

        view2131297627.setOnClickListener(null);
        view2131297627 = null;
    }
}
