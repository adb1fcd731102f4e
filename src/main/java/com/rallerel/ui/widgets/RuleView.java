/*
 * A strip of seven day labels, tv1 to tv7, showing days of the month, with one label selected at a
 * time. setTextList fills the labels in reverse list order: entry 6 goes to tv1 and entry 0 to
 * tv7. A click posts a RuleViewEvent carrying the label's position, 0 to 6, on the default
 * EventBus. setOffset insets the two end lines.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.StyleableRes;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.event.RuleViewEvent;
import com.rallerel.model.EffectDataModel;
import com.rallerel.zhengying.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RuleView extends BaseView {

    @BindView(R.id.vLine1)
    View vLine1;
    @BindView(R.id.vLine7)
    View vLine7;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;

    public RuleView(Context context) {
        super(context);
    }

    public RuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_rule;
    }

    @Override
    protected void initView(TypedArray array) {
        // The last label, tv7, starts selected.
        setSelectPosition(6);
    }

    @Override
    protected
    @StyleableRes
    int[] getStyleResId() {
        return new int[0];
    }

    /**
     * The margins are in pixels, and both lines must sit in a ConstraintLayout, or the casts fail.
     */
    public void setOffset(int margin) {
        ConstraintLayout.LayoutParams p1 = (ConstraintLayout.LayoutParams) vLine1.getLayoutParams();
        p1.leftMargin = margin;
        vLine1.setLayoutParams(p1);
        ConstraintLayout.LayoutParams p7 = (ConstraintLayout.LayoutParams) vLine7.getLayoutParams();
        p7.rightMargin = margin;
        vLine7.setLayoutParams(p7);
    }

    /**
     * Any position outside 0 to 6 leaves every label deselected.
     */
    public void setSelectPosition(int position) {
        tv1.setSelected(0 == position);
        tv2.setSelected(1 == position);
        tv3.setSelected(2 == position);
        tv4.setSelected(3 == position);
        tv5.setSelected(4 == position);
        tv6.setSelected(5 == position);
        tv7.setSelected(6 == position);
    }

    /**
     * The list needs at least seven entries or get throws; entry 0 ends up on the last label, tv7.
     */
    public void setTextList(List<EffectDataModel> list) {
        tv1.setText(timestamp2ymd(list.get(6).getDate()));
        tv2.setText(timestamp2ymd(list.get(5).getDate()));
        tv3.setText(timestamp2ymd(list.get(4).getDate()));
        tv4.setText(timestamp2ymd(list.get(3).getDate()));
        tv5.setText(timestamp2ymd(list.get(2).getDate()));
        tv6.setText(timestamp2ymd(list.get(1).getDate()));
        tv7.setText(timestamp2ymd(list.get(0).getDate()));
    }

    /**
     * A new formatter is made on each call, using the default locale and time zone, since
     * SimpleDateFormat instances are not thread-safe; only the two-digit day is kept, so a day
     * part of 05 becomes 05日.
     */
    public static String timestamp2ymd(Date timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String format = sdf.format(timestamp);
        String substring = format.substring(format.length() - 2, format.length());
        return substring + "日";
    }


    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7})
    public void onViewClicked(View view) {
        // The posted positions match setSelectPosition's, and a click does not change the
        // selection here.
        switch (view.getId()) {
            case R.id.tv1:
                EventBus.getDefault().post(new RuleViewEvent(0));
                break;
            case R.id.tv2:
                EventBus.getDefault().post(new RuleViewEvent(1));
                break;
            case R.id.tv3:
                EventBus.getDefault().post(new RuleViewEvent(2));
                break;
            case R.id.tv4:
                EventBus.getDefault().post(new RuleViewEvent(3));
                break;
            case R.id.tv5:
                EventBus.getDefault().post(new RuleViewEvent(4));
                break;
            case R.id.tv6:
                EventBus.getDefault().post(new RuleViewEvent(5));
                break;
            case R.id.tv7:
                EventBus.getDefault().post(new RuleViewEvent(6));
                break;
        }
    }
}
