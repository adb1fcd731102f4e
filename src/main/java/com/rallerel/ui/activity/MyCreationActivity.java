/*
 * Builds the "我的创作" tab screen from four MyCreationListFragment instances and the titles from
 * StrUtils.getTabList. The title bar's right text opens DraftsActivity. A search bar, shown here,
 * opens PersonAllSearchActivityActivity.
 */
package com.rallerel.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.rallerel.ui.fragment.MyCreationListFragment;
import com.rallerel.utils.AppUtils;
import com.rallerel.utils.StrUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 我的创作
 */
public class MyCreationActivity extends SimpleTabsActivity {

    @Override
    protected void initView() {
        // Base setup runs before the title bar and the search view are configured here.
        super.initView();
        titleView.setTitle("我的创作");
        titleView.setRightText("草稿箱");
        titleView.setRightTextClickListener(view -> startActivity(DraftsActivity.class));
        //我的创作添加一个搜索
        vSearch.setVisibility(View.VISIBLE);
        vSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, PersonAllSearchActivityActivity.class);
                // The search screen receives the signed-in user's id under "userid".
                // AppUtils.getUser() must not be null at this point, since its id is read
                // directly.
                intent.putExtra("userid",AppUtils.getUser().id);
                startActivity(intent);
            }
        });
    }

    @Override
    protected List<Fragment> getFragmentList() {
        List<Fragment> list = new ArrayList<>();
        // The first tab passes null and the others pass "5", "4" and "3". The order of adds here
        // is the tab order.
        list.add(MyCreationListFragment.getFragment(null));
        list.add(MyCreationListFragment.getFragment("5"));
        list.add(MyCreationListFragment.getFragment("4"));
        list.add(MyCreationListFragment.getFragment("3"));
        return list;
    }

    @Override
    protected List<String> getTabList() {
        return StrUtils.getTabList();
    }
}
