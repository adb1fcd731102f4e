/*
 * Butter Knife view binding for FindFragment. The constructor finds every bound view in source by
 * id, checks its type and stores it in the fragment's fields. It also connects vSchool and vZhiku
 * to onViewClicked. unbind undoes all of this and then lets the base binding clear its own views.
 * A binding can be unbound only once.
 */
package com.rallerel.ui.fragment;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallerel.base.BaseScrollFragment_ViewBinding;
import com.rallerel.plugin.smart.SmartTabLayout;
import com.rallerel.ui.widgets.AutoScrollTextView;
import com.rallerel.ui.widgets.FindTopView;
import com.rallerel.ui.widgets.LoadingView;
import com.rallerel.zhengying.R;

public class FindFragment_ViewBinding extends BaseScrollFragment_ViewBinding {
    /**
     * Non-null while bound; unbind sets it to null, and that null marks the binding as cleared.
     */
    private FindFragment target;

    /**
     * These hold the two clickable views so unbind can remove their listeners.
     */
    private View view2131297577;
    private View view2131297647;
    @UiThread
    public FindFragment_ViewBinding(final FindFragment target, View source) {
        // The base binding runs first, so the inherited fields are bound before these.
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
        // type, so a layout change that drops a view fails here, not later.
        target.tabTop = Utils.findRequiredViewAsType(source, R.id.tabTop, "field 'tabTop'", SmartTabLayout.class);
        target.vFindTop = Utils.findRequiredViewAsType(source, R.id.vFindTop, "field 'vFindTop'", FindTopView.class);
        target.vSearch = Utils.findRequiredViewAsType(source, R.id.vSearch, "field 'vSearch'", LinearLayout.class);
        target.rsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rsRecyclerView, "field 'rsRecyclerView'", RecyclerView.class);
        target.imageView9 = Utils.findRequiredViewAsType(source, R.id.imageView9, "field 'imageView9'", ImageView.class);
        target.textView33 = Utils.findRequiredViewAsType(source, R.id.textView33, "field 'textView33'", TextView.class);
        target.textView34 = Utils.findRequiredViewAsType(source, R.id.textView34, "field 'textView34'", TextView.class);
        // The view is looked up once and then cast, because the same object is needed both as the
        // field and as the click source.
        View view = Utils.findRequiredView(source, R.id.vSchool, "field 'vSchool' and method 'onViewClicked'");
        target.vSchool = Utils.castView(view, R.id.vSchool, "field 'vSchool'", ConstraintLayout.class);
        view2131297577 = view;
        // The debouncing listener drops a second click that arrives before it resets, so a rapid
        // double tap opens only one activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imageView10 = Utils.findRequiredViewAsType(source, R.id.imageView10, "field 'imageView10'", ImageView.class);
        target.textView35 = Utils.findRequiredViewAsType(source, R.id.textView35, "field 'textView35'", TextView.class);
        target.textView36 = Utils.findRequiredViewAsType(source, R.id.textView36, "field 'textView36'", TextView.class);
        view = Utils.findRequiredView(source, R.id.vZhiku, "field 'vZhiku' and method 'onViewClicked'");
        target.vZhiku = Utils.castView(view, R.id.vZhiku, "field 'vZhiku'", ConstraintLayout.class);
        view2131297647 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vLoading = Utils.findRequiredViewAsType(source, R.id.vLoading, "field 'vLoading'", LoadingView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", AutoScrollTextView.class);
    }

    @Override
    public void unbind() {
        FindFragment target = this.target;
        // A second unbind reaches here with target already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabTop = null;
        target.vFindTop = null;
        target.vSearch = null;
        target.rsRecyclerView = null;
        target.imageView9 = null;
        target.textView33 = null;
        target.textView34 = null;
        target.vSchool = null;
        target.imageView10 = null;
        target.textView35 = null;
        target.textView36 = null;
        target.vZhiku = null;
        target.vLoading = null;
        target.tvText = null;

        // Listeners are detached so the views no longer hold a path back to the fragment.
        view2131297577.setOnClickListener(null);
        view2131297577 = null;
        view2131297647.setOnClickListener(null);
        view2131297647 = null;
        // The base binding is cleared last, the reverse of the order in the constructor.
        super.unbind();
    }
}
