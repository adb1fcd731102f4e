/*
 * Shows two tabs, connections and groups, backed by a UserFragment and by a GroupSubListFragment
 * for the passed id. Callers build the launch intent with the static getIntent, which sets the id
 * and the starting tab.
 */
package com.rallerel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.rallerel.base.BaseActivity;
import com.rallerel.plugin.smart.SmartTabLayout;
import com.rallerel.ui.fragment.UserFragment;
import com.rallerel.ui.fragment.GroupSubListFragment;
import com.rallerel.ui.widgets.MyPagerAdapter;
import com.rallerel.ui.widgets.TitleView;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

public class CommunityActivity extends BaseActivity {
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.smartTab)
    SmartTabLayout smartTab;
    @BindView(R.id.titleView)
    TitleView titleView;

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_community;
    }

    @Override
    protected void initView() {
        String id = getIntent().getStringExtra("id");
        // Pages are connections then groups, matching the order in getTitleList; only the groups
        // page is filtered by id.
        pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), getTitleList(), new UserFragment(),GroupSubListFragment.getFragment(id)));
        // position defaults to 0, the connections tab; 1 opens the groups tab.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
        // The tab strip is attached after the adapter and starting page are set on the pager.
        smartTab.setViewPager(pager);
    }

    /**
     * A static builder that shares its name with Activity.getIntent but only returns a new Intent
     * for this screen carrying id and position.
     */
    public static Intent getIntent(Context context, String id, int position) {
        Intent intent = new Intent(context, CommunityActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("position", position);
        return intent;
    }

    private List<String> getTitleList() {
        List<String> list = new ArrayList<>();
        list.add("人脉");
        list.add("社群");
        return list;
    }
}
