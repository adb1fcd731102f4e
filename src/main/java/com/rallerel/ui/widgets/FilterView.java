/*
 * Filter bar with three tap targets. The address label opens CitySelectActivity for a result, the
 * filter area shows a FilterPop dropdown under vLine, and the toggle area passes the tap to an
 * OnFilterListener. The starting city comes from the "location_city" preference, and the host
 * pushes the chosen city back in through setLocation. Call bindFragment before the address can be
 * tapped, because the activity is started through that fragment.
 */
package com.rallerel.ui.widgets;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.base.BaseListFragment;
import com.rallerel.inter.OnFilterListener;
import com.rallerel.ui.activity.CitySelectActivity;
import com.rallerel.ui.pop.FilterPop;
import com.rallerel.utils.PreferenceUtils;
import com.rallerel.zhengying.R;

public class FilterView extends BaseView {

    @BindView(R.id.tvAddress)
    DrawableTextView tvAddress;
    @BindView(R.id.vLine)
    View vLine;
    private FilterPop filterPop;
    private FilterPop.OnSelectListener popSelectListener;
    /**
     * Read only when the popup is first created.
     */
    private boolean isShowJob = true;

    private OnFilterListener listener;
    private BaseListFragment fragment;

    public FilterView(Context context) {
        super(context);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnFilterListener listener) {
        this.listener = listener;
    }

    public void setPopSelectListener(FilterPop.OnSelectListener popSelectListener) {
        this.popSelectListener = popSelectListener;
    }

    public void bindFragment(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_filter;
    }

    @Override
    protected void initView(TypedArray typedArray) {
        String city = PreferenceUtils.getString(getContext(), "location_city");
        tvAddress.setText(city);
    }

    @Override
    protected int[] getStyleResId() {
        return new int[0];
    }

    @OnClick({R.id.tvAddress, R.id.vFillter, R.id.vToggle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAddress:
                Intent intent = new Intent(getContext(), CitySelectActivity.class);
                // Request code 1 is what the bound fragment's onActivityResult receives, so its
                // result handling must match it.
                fragment.startActivityForResult(intent, 1);
                break;
            case R.id.vFillter:
                // The popup is created once and then reused, so setShowJob or setPopSelectListener
                // calls made afterwards do not reach it.
                if (filterPop == null) {
                    filterPop = new FilterPop(getContext(), isShowJob, popSelectListener);
                }
                // Anchoring to vLine places the dropdown directly below the divider.
                filterPop.showAsDropDown(vLine);
                break;
            case R.id.vToggle:
                // With no listener set, the toggle tap is ignored.
                if (listener != null) {
                    listener.toggle(view);
                }
                break;
        }
    }

    public void setLocation(String city) {
        tvAddress.setText(city);
    }

    public void setShowJob(boolean showJob) {
        isShowJob = showJob;
    }
}
