/*
 * Hosts a ViewPager of channel tabs driven by typeList. initUi finds the pager and tab views,
 * builds the initial list and adapter, and then creates a channel pop whose dismiss rebuilds the
 * tabs from the saved channel choices. Subclasses supply the page fragment for each position and a
 * type that selects which channel set is used.
 */
package com.rallerel.ui.fragment;

import android.support.constraint.Group;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallerel.base.NoPreloadBaseFragment;
import com.rallerel.model.FieldModel;
import com.rallerel.plugin.smart.SmartTabLayout;
import com.rallerel.ui.pop.ChannelPop;
import com.rallerel.ui.widgets.ChangedPagerAdapter;
import com.rallerel.utils.AppUtils;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 父类
 *
 */

public abstract class BaseTabPagerFragment extends NoPreloadBaseFragment {

    /**
     * Looked up by id in initUi instead of being bound, so they are null until initUi runs.
     */
    ViewPager pager;
    SmartTabLayout smartTab;
    @BindView(R.id.group)
    Group group;

    protected List<FieldModel> typeList;
    private ChannelPop channelPop;
    private ChangedPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutViewId() {
        return R.layout.frag_hot;
    }

    @Override
    protected void initUi() {
        pager = rootView.findViewById(R.id.viewpager);
        smartTab = rootView.findViewById(R.id.smartTab);
        initData();

        // Created after initData, because its dismiss reuses the pagerAdapter and pager set up
        // there.
        channelPop = new ChannelPop(activity, getType()) {
            @Override
            public void dismiss() {
                super.dismiss();
                // On every dismiss the tabs are rebuilt from the fields marked added. The adapter
                // is reattached, the pager jumps to the position the pop reports, and the tab
                // strip gets the new titles.
                typeList = getAddedFieldsList();
                pagerAdapter.setTitleList(typeList);
                pagerAdapter.notifyDataSetChanged();
                pager.setAdapter(pagerAdapter);
                pager.setCurrentItem(channelPop.getSelectPosition());
                smartTab.setTitle(getTitles());
            }
        };
    }

    @OnClick(R.id.vEdit)
    public void onViewClicked(View view) {
        // Passes the current page so the pop can start from the channel being viewed.
        channelPop.showPop(view, pager.getCurrentItem());
    }

    private void initData() {
        // 类型 1 使用已添加的频道
        if (getType() == 1) {
            typeList = getAddedFieldsList();
        } else {
            //初始化只添加第一项
            typeList = new ArrayList<>();
            typeList.add(0, AppUtils.getRecommentField());
        }
        pager.setAdapter(pagerAdapter = new ChangedPagerAdapter(
                getChildFragmentManager(), typeList) {
            @Override
            public Fragment getItem(int position) {
                return BaseTabPagerFragment.this.getItem(position);
            }
        });
        smartTab.setViewPager(pager);
    }

    /**
     * Keeps the order of AppUtils.getPopFieldsList and drops fields whose isAdd is not 1; for
     * example, fields A(1), B(0), C(1) give [A, C].
     */
    private List<FieldModel> getAddedFieldsList() {
        List<FieldModel> models = AppUtils.getPopFieldsList(getType());
        List<FieldModel> addList = new ArrayList<>();
        for (FieldModel model : models) {
            if (model.isAdd == 1) {
                addList.add(model);
            }
        }
        return addList;
    }

    private List<String> getTitles() {
        List<String> titles = new ArrayList<>();
        for (FieldModel bean : typeList) {
            titles.add(bean.name);
        }
        return titles;
    }

    protected abstract Fragment getItem(int position);

    protected abstract int getType();
}
