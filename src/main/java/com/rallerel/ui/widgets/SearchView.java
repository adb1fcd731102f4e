/*
 * Shows a search bar whose label text, uniform padding and gray or white look come from the
 * R.styleable.search attributes read in initView. setPadding is redirected to the inner root view.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rallerel.zhengying.R;

public class SearchView extends BaseView {
    @BindView(R.id.vRoot)
    View vRoot;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.vSearch)
    View vSearch;

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_search;
    }

    @Override
    protected void initView(TypedArray types) {
        // Nothing is styled when no attributes were supplied. An empty or missing text keeps the
        // layout's default label.
        if (types != null) {
            // attribute indices within R.styleable.search
            String text = types.getString(2);
            if (!TextUtils.isEmpty(text)) {
                tvText.setText(text);
            }

            // getDimension yields pixels as a float and -1 marks the attribute as absent. For
            // example, 12.7 px becomes 12 on all four sides, while an unset value leaves the
            // padding alone.
            int padding = (int) types.getDimension(1, -1);
            if (padding != -1) {
                vRoot.setPadding(padding, padding, padding, padding);
            }

            // One branch always runs, so the search field drawable and the root background are set
            // even when the flag is absent, which gives the white variant.
            boolean isGray = types.getBoolean(0, false);
            if (isGray) {
                vSearch.setBackgroundResource(R.drawable.shape_channel_search2);
                vRoot.setBackgroundColor(Color.parseColor("#F5F5F5"));
            } else {
                vSearch.setBackgroundResource(R.drawable.shape_channel_search);
                vRoot.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Only vRoot is padded; this view's own padding stays unchanged.
        vRoot.setPadding(left, top, right, bottom);
    }

    @Override
    protected int[] getStyleResId() {
        return R.styleable.search;
    }
}
