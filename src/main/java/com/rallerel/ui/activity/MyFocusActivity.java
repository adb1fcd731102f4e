/*
 * Three-tab "我的关注" screen holding member, topic and domain list fragments. The tabs have equal
 * width and take their titles from StrUtils.getMyFocusTabList. The title bar icon opens
 * FindUserListActivity.
 */
package com.rallerel.ui.activity;

import android.support.v4.app.Fragment;

import com.rallerel.ui.fragment.MyFocusDomainListFragment;
import com.rallerel.ui.fragment.MyFocusMemberListFragment;
import com.rallerel.ui.fragment.MyFocusTopicListFragment;
import com.rallerel.utils.StrUtils;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 我的关注
 */
public class MyFocusActivity extends SimpleTabActivity {

    @Override
    protected void initView() {
        super.initView();
        titleView.setTitle("我的关注");
        titleView.setRightImage(R.drawable.img_m83);
        titleView.setRightImageClickListener(view -> startActivity(FindUserListActivity.class));
    }

    @Override
    protected List<Fragment> getFragmentList() {
        List<Fragment> list = new ArrayList<>();
        // The order of adds decides which tab shows which list, so it must match the title order
        // from StrUtils.getMyFocusTabList.
        list.add(new MyFocusMemberListFragment());
        list.add(new MyFocusTopicListFragment());
        list.add(new MyFocusDomainListFragment());
        return list;
    }

    @Override
    protected List<String> getTabList() {
        return StrUtils.getMyFocusTabList();
    }

    @Override
    protected boolean isTabWeightSame() {
        return true;
    }
}
