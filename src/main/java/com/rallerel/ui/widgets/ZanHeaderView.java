/*
 * Hosts four tab items that act as a single-choice group. The first item starts selected, and a
 * click on any of the four marks that one selected and clears the other three.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.zhengying.R;

/**
 * 点赞头
 **/

public class ZanHeaderView extends BaseView implements View.OnClickListener {
    @BindView(R.id.v1)
    ZanTabItemView tabItemOne;
    @BindView(R.id.v2)
    ZanTabItemView tabItemTwo;
    @BindView(R.id.v3)
    ZanTabItemView tabItemThree;
    @BindView(R.id.v4)
    ZanTabItemView tabItemFour;

    public ZanHeaderView(Context context) {
        super(context);
    }

    public ZanHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_zan_header;
    }

    @Override
    protected void initView(TypedArray typedArray) {
        // Sets the default so exactly one item is highlighted before any click; initView ignores
        // the typed array it receives.
        tabItemOne.setSelected(true);
    }

    @Override
    protected int[] getStyleResId() {
        // An empty attribute list, because this header reads no styleable attributes of its own.
        return new int[0];
    }

    @Override
    public void onClick(View view) {

    }

    @OnClick({R.id.v1, R.id.v2, R.id.v3, R.id.v4})
    public void onViewClicked(View view) {
        // Comparing each field with the clicked view by reference leaves exactly one item
        // selected. For example, clicking v3 sets tabItemThree to true and the other three to
        // false.
        tabItemOne.setSelected(tabItemOne == view);
        tabItemTwo.setSelected(tabItemTwo == view);
        tabItemThree.setSelected(tabItemThree == view);
        tabItemFour.setSelected(tabItemFour == view);
        switch (view.getId()){
            case R.id.v1:
                break;
            case R.id.v2:
                break;
            case R.id.v3:
                break;
            case R.id.v4:
                break;
        }
    }
}
