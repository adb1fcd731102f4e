/*
 * Placeholder that shows either an empty-state panel or an error panel in the same space, switched
 * by setEmptyStatus and setErrorStatus. The empty message is kept in defaultEmptyText, so it can
 * be changed before the empty state is shown. setEmptyStatusView replaces the empty panel's
 * content with a custom layout and points imageEmpty and tvTipEmpty at that layout's views.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rallerel.zhengying.R;

public class EmptyView extends BaseView {

    @BindView(R.id.vEmptyParent)
    ViewGroup vEmpty;
    @BindView(R.id.vErrorParent)
    View vError;

    @BindView(R.id.tvTipEmpty)
    TextView tvTipEmpty;

    @BindView(R.id.imageEmpty)
    ImageView imageEmpty;

    @BindView(R.id.tvTipError)
    TextView tvTipError;

    @BindView(R.id.imageError)
    ImageView imageError;

    /**
     * Written into tvTipEmpty only when setEmptyStatus runs.
     */
    private String defaultEmptyText = "这里什么也没有";

    public EmptyView(Context context) {
        super(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_empty;
    }

    @Override
    protected void initView(TypedArray typedArray) {

    }

    public void setEmptyStatus() {
        vEmpty.setVisibility(VISIBLE);
        vError.setVisibility(GONE);
        // Each call writes the stored text again, so text put straight onto tvTipEmpty is
        // overwritten here.
        tvTipEmpty.setText(defaultEmptyText);
    }

    public void setErrorStatus() {
        vError.setVisibility(VISIBLE);
        // The error text and image are left as they are in the layout.
        vEmpty.setVisibility(GONE);
    }

    public void setEmptyText(String emptyText) {
        // Takes effect only on the next setEmptyStatus call.
        defaultEmptyText = emptyText;
    }

    public void setEmptyTexts(String emptyText){
        defaultEmptyText = emptyText;
        // Updates the label at once and stores the text, so a later setEmptyStatus keeps it.
        tvTipEmpty.setText(emptyText);
    }

    @Override
    protected int[] getStyleResId() {
        return new int[0];
    }

    public void setEmptyStatusView(@LayoutRes int resource) {
        // The old empty content is removed, so only the custom layout stays inside vEmpty.
        vEmpty.removeAllViews();
        View view = LayoutInflater.from(context).inflate(resource, null);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        // The custom layout must contain imageEmpty and tvTipEmpty; without tvTipEmpty, the
        // getText call below throws NullPointerException.
        imageEmpty = view.findViewById(R.id.imageEmpty);
        tvTipEmpty = view.findViewById(R.id.tvTipEmpty);
        // The layout's own text becomes the default, so setEmptyStatus shows it instead of the
        // built-in string.
        defaultEmptyText = tvTipEmpty.getText().toString();
        vEmpty.addView(view);
    }
}
