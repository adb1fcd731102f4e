/*
 * A row with an icon and a title, both taken from the row_publish styleable attributes when it is
 * created. The view ids come from com.rallerel.R, while the layout and the styleable come from
 * com.rallerel.zhengying.R.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.StyleableRes;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rallerel.R;

public class PublishRowView extends BaseView {

    @BindView(R.id.image)
    ImageView ivIcon;
    @BindView(R.id.title)
    TextView tvTitle;

    public PublishRowView(Context context) {
        super(context);
    }

    public PublishRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return com.rallerel.zhengying.R.layout.view_publish_row;
    }

    @Override
    protected void initView(TypedArray array) {
        // Indexes 1 and 0 are positions in the row_publish array; a missing title gives null text
        // and a missing icon gives resource 0, which leaves the image empty.
        String title = array.getString(1);
        int iconId = array.getResourceId(0, 0);
        tvTitle.setText(title);
        ivIcon.setImageResource(iconId);
    }

    @Override
    protected
    @StyleableRes
    int[] getStyleResId() {
        return com.rallerel.zhengying.R.styleable.row_publish;
    }
}
