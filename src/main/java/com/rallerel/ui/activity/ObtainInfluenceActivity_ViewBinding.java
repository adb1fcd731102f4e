/*
 * Connects the fields of ObtainInfluenceActivity to views found under a root view, routes clicks
 * on nine LinearLayout rows to the activity's single onViewClicked method, and undoes all of it in
 * unbind. The constructor does every lookup at once, and a missing id or a wrong view type throws,
 * so a binding object exists only if every view was found. Besides writing the activity's fields,
 * the binding keeps its own reference to each clickable row, because unbind clears the activity's
 * fields before it detaches the listeners. unbind may run once per binding; a second call throws.
 */
package com.rallerel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallerel.ui.widgets.TitleView;
import com.rallerel.zhengying.R;

public class ObtainInfluenceActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills; set to null by unbind, and a null value marks the
     * binding as already cleared.
     */
    private ObtainInfluenceActivity target;

    /**
     * Each viewV field holds the same row as the matching target.vN field, so unbind can still
     * reach the row to remove its listener after target.vN is null.
     */
    private View viewV2;
    private View viewV4;
    private View viewV1;
    private View viewV3;
    private View viewV5;
    private View viewV6;
    private View viewV7;
    private View viewV8;
    private View viewV9;

    @UiThread
    public ObtainInfluenceActivity_ViewBinding(ObtainInfluenceActivity target) {
        // The window's decor view is the root of the whole window, so any id in the activity's
        // content can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ObtainInfluenceActivity_ViewBinding(final ObtainInfluenceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting this description, if no view
        // under source has the id. castView then throws if the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.v2, "field 'v2' and method 'onViewClicked'");
        target.v2 = Utils.castView(view, R.id.v2, "field 'v2'", LinearLayout.class);
        viewV2 = view;
        // Butterknife's DebouncingOnClickListener uses one flag shared by all such listeners, so a
        // second click on any bound row before the main thread re-enables it is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All nine rows call this same method, so onViewClicked has to tell them apart by
                // the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v4, "field 'v4' and method 'onViewClicked'");
        target.v4 = Utils.castView(view, R.id.v4, "field 'v4'", LinearLayout.class);
        viewV4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views need just the lookup and type check, with no listener. Each call
        // throws if the id is absent or the view is not a TextView.
        target.tvNamenum = Utils.findRequiredViewAsType(source, R.id.tvNamenum, "field 'tvNamenum'", TextView.class);
        target.tvNameWznum = Utils.findRequiredViewAsType(source, R.id.tvNameWznum, "field 'tvNameWznum'", TextView.class);
        target.tvNamenumHt = Utils.findRequiredViewAsType(source, R.id.tvNamenumHt, "field 'tvNamenumHt'", TextView.class);
        target.tvNamenumHttl = Utils.findRequiredViewAsType(source, R.id.tvNamenumHttl, "field 'tvNamenumHttl'", TextView.class);
        target.tvNamenumFx = Utils.findRequiredViewAsType(source, R.id.tvNamenumFx, "field 'tvNamenumFx'", TextView.class);
        target.tvNamenumRz = Utils.findRequiredViewAsType(source, R.id.tvNamenumRz, "field 'tvNamenumRz'", TextView.class);
        target.tvNamenumSq = Utils.findRequiredViewAsType(source, R.id.tvNamenumSq, "field 'tvNamenumSq'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvNameWz = Utils.findRequiredViewAsType(source, R.id.tvNameWz, "field 'tvNameWz'", TextView.class);
        target.tvNameHt = Utils.findRequiredViewAsType(source, R.id.tvNameHt, "field 'tvNameHt'", TextView.class);
        target.tvNameHttl = Utils.findRequiredViewAsType(source, R.id.tvNameHttl, "field 'tvNameHttl'", TextView.class);
        target.tvNameFx = Utils.findRequiredViewAsType(source, R.id.tvNameFx, "field 'tvNameFx'", TextView.class);
        target.tvNamePl = Utils.findRequiredViewAsType(source, R.id.tvNamePl, "field 'tvNamePl'", TextView.class);
        // Resource ids with underscores, such as v1_YXL, go into camel-case fields such as v1YXL.
        target.v1YXL = Utils.findRequiredViewAsType(source, R.id.v1_YXL, "field 'v1YXL'", TextView.class);
        target.v2YXL = Utils.findRequiredViewAsType(source, R.id.v2_YXL, "field 'v2YXL'", TextView.class);
        target.v3YXL = Utils.findRequiredViewAsType(source, R.id.v3_YXL, "field 'v3YXL'", TextView.class);
        target.v4YXL = Utils.findRequiredViewAsType(source, R.id.v4_YXL, "field 'v4YXL'", TextView.class);
        target.v5YXL = Utils.findRequiredViewAsType(source, R.id.v5_YXL, "field 'v5YXL'", TextView.class);
        target.v6YXL = Utils.findRequiredViewAsType(source, R.id.v6_YXL, "field 'v6YXL'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        // Lookups run one after another. If one throws, the fields already assigned stay set on
        // the activity, and no binding is returned that could clear them.
        view = Utils.findRequiredView(source, R.id.v1, "field 'v1' and method 'onViewClicked'");
        target.v1 = Utils.castView(view, R.id.v1, "field 'v1'", LinearLayout.class);
        viewV1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivLeftWZ = Utils.findRequiredViewAsType(source, R.id.ivLeftWZ, "field 'ivLeftWZ'", ImageView.class);
        target.ivLeftHt = Utils.findRequiredViewAsType(source, R.id.ivLeftHt, "field 'ivLeftHt'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.v3, "field 'v3' and method 'onViewClicked'");
        target.v3 = Utils.castView(view, R.id.v3, "field 'v3'", LinearLayout.class);
        viewV3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Clickable rows and plain views are mixed in this order. Each lookup is independent, so
        // reordering them changes nothing except which failure is reported first.
        target.ivLeftHttl = Utils.findRequiredViewAsType(source, R.id.ivLeftHttl, "field 'ivLeftHttl'", ImageView.class);
        target.ivLeftFx = Utils.findRequiredViewAsType(source, R.id.ivLeftFx, "field 'ivLeftFx'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.v5, "field 'v5' and method 'onViewClicked'");
        target.v5 = Utils.castView(view, R.id.v5, "field 'v5'", LinearLayout.class);
        viewV5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivLeftPl = Utils.findRequiredViewAsType(source, R.id.ivLeftPl, "field 'ivLeftPl'", ImageView.class);
        target.tvNamenumPl = Utils.findRequiredViewAsType(source, R.id.tvNamenumPl, "field 'tvNamenumPl'", TextView.class);
        view = Utils.findRequiredView(source, R.id.v6, "field 'v6' and method 'onViewClicked'");
        target.v6 = Utils.castView(view, R.id.v6, "field 'v6'", LinearLayout.class);
        viewV6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNameinfo = Utils.findRequiredViewAsType(source, R.id.tvNameinfo, "field 'tvNameinfo'", TextView.class);
        target.tvNamenuminfo = Utils.findRequiredViewAsType(source, R.id.tvNamenuminfo, "field 'tvNamenuminfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.v7, "field 'v7' and method 'onViewClicked'");
        target.v7 = Utils.castView(view, R.id.v7, "field 'v7'", LinearLayout.class);
        viewV7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNameRz = Utils.findRequiredViewAsType(source, R.id.tvNameRz, "field 'tvNameRz'", TextView.class);
        view = Utils.findRequiredView(source, R.id.v8, "field 'v8' and method 'onViewClicked'");
        target.v8 = Utils.castView(view, R.id.v8, "field 'v8'", LinearLayout.class);
        viewV8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNameSq = Utils.findRequiredViewAsType(source, R.id.tvNameSq, "field 'tvNameSq'", TextView.class);
        view = Utils.findRequiredView(source, R.id.v9, "field 'v9' and method 'onViewClicked'");
        target.v9 = Utils.castView(view, R.id.v9, "field 'v9'", LinearLayout.class);
        viewV9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining lookups fill text and image fields only; none of them gets a click
        // listener.
        target.tvNameGz = Utils.findRequiredViewAsType(source, R.id.tvNameGz, "field 'tvNameGz'", TextView.class);
        target.tvNameDz = Utils.findRequiredViewAsType(source, R.id.tvNameDz, "field 'tvNameDz'", TextView.class);
        target.tvNameSc = Utils.findRequiredViewAsType(source, R.id.tvNameSc, "field 'tvNameSc'", TextView.class);
        target.tvNameTj = Utils.findRequiredViewAsType(source, R.id.tvNameTj, "field 'tvNameTj'", TextView.class);
        target.v7YXL = Utils.findRequiredViewAsType(source, R.id.v7_YXL, "field 'v7YXL'", TextView.class);
        target.v8YXL = Utils.findRequiredViewAsType(source, R.id.v8_YXL, "field 'v8YXL'", TextView.class);
        target.v9YXL = Utils.findRequiredViewAsType(source, R.id.v9_YXL, "field 'v9YXL'", TextView.class);
        target.v1Button = Utils.findRequiredViewAsType(source, R.id.v1_Button, "field 'v1Button'", TextView.class);
        target.v2Button = Utils.findRequiredViewAsType(source, R.id.v2_Button, "field 'v2Button'", TextView.class);
        target.v3Button = Utils.findRequiredViewAsType(source, R.id.v3_Button, "field 'v3Button'", TextView.class);
        target.v4Button = Utils.findRequiredViewAsType(source, R.id.v4_Button, "field 'v4Button'", TextView.class);
        target.v5Button = Utils.findRequiredViewAsType(source, R.id.v5_Button, "field 'v5Button'", TextView.class);
        target.v6Button = Utils.findRequiredViewAsType(source, R.id.v6_Button, "field 'v6Button'", TextView.class);
        target.v7Button = Utils.findRequiredViewAsType(source, R.id.v7_Button, "field 'v7Button'", TextView.class);
        target.v8Button = Utils.findRequiredViewAsType(source, R.id.v8_Button, "field 'v8Button'", TextView.class);
        target.v9Button = Utils.findRequiredViewAsType(source, R.id.v9_Button, "field 'v9Button'", TextView.class);
        target.tvGZ = Utils.findRequiredViewAsType(source, R.id.tv_GZ, "field 'tvGZ'", TextView.class);
        target.tvDZ = Utils.findRequiredViewAsType(source, R.id.tv_DZ, "field 'tvDZ'", TextView.class);
        target.tvSC = Utils.findRequiredViewAsType(source, R.id.tv_SC, "field 'tvSC'", TextView.class);
        target.tvTJ = Utils.findRequiredViewAsType(source, R.id.tv_TJ, "field 'tvTJ'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled before any other work, so a
        // repeated call hits the null check and throws instead of clearing twice.
        ObtainInfluenceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigned is set back to null here, so the activity keeps no
        // references to the views after unbind.
        target.v2 = null;
        target.v4 = null;
        target.tvNamenum = null;
        target.tvNameWznum = null;
        target.tvNamenumHt = null;
        target.tvNamenumHttl = null;
        target.tvNamenumFx = null;
        target.tvNamenumRz = null;
        target.tvNamenumSq = null;
        target.tvName = null;
        target.tvNameWz = null;
        target.tvNameHt = null;
        target.tvNameHttl = null;
        target.tvNameFx = null;
        target.tvNamePl = null;
        target.v1YXL = null;
        target.v2YXL = null;
        target.v3YXL = null;
        target.v4YXL = null;
        target.v5YXL = null;
        target.v6YXL = null;
        target.titleView = null;
        target.ivLeft = null;
        target.v1 = null;
        target.ivLeftWZ = null;
        target.ivLeftHt = null;
        target.v3 = null;
        target.ivLeftHttl = null;
        target.ivLeftFx = null;
        target.v5 = null;
        target.ivLeftPl = null;
        target.tvNamenumPl = null;
        target.v6 = null;
        target.tvNameinfo = null;
        target.tvNamenuminfo = null;
        target.v7 = null;
        target.tvNameRz = null;
        target.v8 = null;
        target.tvNameSq = null;
        target.v9 = null;
        target.tvNameGz = null;
        target.tvNameDz = null;
        target.tvNameSc = null;
        target.tvNameTj = null;
        target.v7YXL = null;
        target.v8YXL = null;
        target.v9YXL = null;
        target.v1Button = null;
        target.v2Button = null;
        target.v3Button = null;
        target.v4Button = null;
        target.v5Button = null;
        target.v6Button = null;
        target.v7Button = null;
        target.v8Button = null;
        target.v9Button = null;
        target.tvGZ = null;
        target.tvDZ = null;
        target.tvSC = null;
        target.tvTJ = null;

        // The rows are reached through the saved viewV references, because target.vN was nulled
        // above. Removing each listener drops the anonymous listener's reference to the activity.
        viewV2.setOnClickListener(null);
        viewV2 = null;
        viewV4.setOnClickListener(null);
        viewV4 = null;
        viewV1.setOnClickListener(null);
        viewV1 = null;
        viewV3.setOnClickListener(null);
        viewV3 = null;
        viewV5.setOnClickListener(null);
        viewV5 = null;
        viewV6.setOnClickListener(null);
        viewV6 = null;
        viewV7.setOnClickListener(null);
        viewV7 = null;
        viewV8.setOnClickListener(null);
        viewV8 = null;
        viewV9.setOnClickListener(null);
        viewV9 = null;
    }
}
