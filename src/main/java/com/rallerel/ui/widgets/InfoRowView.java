/*
 * Detail-screen row that shows a label, a value or hint, an optional right arrow, an optional
 * required-field star and an optional pair of mutually exclusive choice buttons. Layout attributes
 * read in initView set the first state. After that, callers read and write the value text and the
 * chosen option through the public methods, and a tap on either option moves the selection to it.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.zhengying.R;

/**
 * @description 一行文字 常用于详情界面 右侧可以放一个箭头
 */

public class InfoRowView extends BaseView {

    @BindView(R.id.tvLable)
    TextView tvLable;
    @BindView(R.id.tvValue)
    TextView tvValue;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.vRadio1)
    DrawableTextView vRadio1;
    @BindView(R.id.vRadio2)
    DrawableTextView vRadio2;
    @BindView(R.id.vRadio)
    LinearLayout vRadio;
    @BindView(R.id.vStar)//必填符号
    View vStar;

    public InfoRowView(Context context) {
        super(context);
    }

    public InfoRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InfoRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_info_row;
    }

    @Override
    protected void initView(TypedArray array) {
        // The array may be null, and then every view keeps its layout defaults. Indexes point into
        // the styleable returned by getStyleResId: 0 is read as the hint, 1 the label, 2 the
        // selected option, 3 the option labels, 4 the arrow flag, 5 the star flag, 6 the max lines
        // and 7 the single-line flag.
        if (array != null) {
            String lable = array.getString(1);
            String hint = array.getString(0);
            boolean showArrow = array.getBoolean(4, true);//默认显示右箭头
            boolean showStar = array.getBoolean(5, false);//默认不显示必填 *
            boolean singleLine = array.getBoolean(7, true);//默认该控件限制为单行
            int MaxLines = array.getInteger(6, 0);

            tvLable.setText(lable);
            tvValue.setHint(hint);
            tvValue.setMaxLines(MaxLines);
            // When max lines is exactly 2 the single-line flag is not applied, so setSingleLine
            // cannot undo the two-line limit.
            if (MaxLines != 2) {
                tvValue.setSingleLine(singleLine);
            }
            // INVISIBLE rather than GONE keeps the space of the arrow and the star reserved even
            // when they are hidden.
            ivArrow.setVisibility(showArrow ? VISIBLE : INVISIBLE);
            vStar.setVisibility(showStar ? VISIBLE : INVISIBLE);

            String radioValue = array.getString(3);
            int radioPosition = array.getInteger(2, 0);
            // The choice pair appears only when option text is given. The text is split on '#',
            // and the first part labels the first button and the second part the second, so
            // "Yes#No" gives "Yes" and "No". Position 0 selects the first button and any other
            // value selects the second.
            if (!TextUtils.isEmpty(radioValue)) {
                vRadio.setVisibility(VISIBLE);
                vRadio1.setSelected(radioPosition == 0);
                vRadio2.setSelected(radioPosition != 0);
                vRadio1.setText(radioValue.split("#")[0]);
                vRadio2.setText(radioValue.split("#")[1]);
            }
        }
    }

    @Override
    protected int[] getStyleResId() {
        return R.styleable.info_row;
    }

    /**
     * @param position select  0:第一个  1 第二个
     */
    public void setRadioSelectIndex(int position) {
        vRadio1.setSelected(position == 0);
        vRadio2.setSelected(position != 0);
    }

    /**
     * Returns 0 when the first button is selected and 1 otherwise, so it also returns 1 when
     * neither button is selected.
     */
    public int getRadioSelectIndex() {
        return vRadio1.isSelected() ? 0 : 1;
    }

    public void setText(String text) {
        tvValue.setText(text);
    }

    public String getText() {
        return tvValue.getText().toString();
    }

    @OnClick({R.id.vRadio1, R.id.vRadio2})
    public void onViewClicked(View view) {
        vRadio1.setSelected(vRadio1 == view);
        vRadio2.setSelected(vRadio2 == view);
    }
}
