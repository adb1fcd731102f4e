/*
 * Shows a fixed list of group labels below a grey "全部分组" header. Tapping a label opens the member
 * list for that group.
 */
package com.rallerel.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallerel.base.BaseListActivity;
import com.rallerel.ui.adapter.StrAdpater;
import com.rallerel.utils.DensityUtils;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

public class MyChannelListActivity extends BaseListActivity {
    @Override
    public BaseQuickAdapter getAdapter() {
        return new StrAdpater(3,true);
    }

    @Override
    public void initUi() {
        titleView.setTitle("我的分组");
        titleView.setRedBackground();
        TextView textView = new TextView(activity);
        textView.setText("全部分组");
        textView.setTextSize(12);
        textView.setTextColor(getResources().getColor(R.color.black9));
        // 16 dp is turned into pixels and used as padding on all four sides.
        int padding = DensityUtils.dp2px(activity, 16);
        textView.setPadding(padding,padding,padding,padding);
        textView.setBackgroundColor(Color.parseColor("#F5F5F5"));
        // The header view is built in code, so its layout params are set here to make it full
        // width and only as tall as its text.
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addHeaderView(textView);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The whole label, including any count suffix such as "好友圈（54）", is passed on as the group
        // name.
        startActivity(MyFocusMemberListActivity.getIntent(activity,adapter.getItem(position).toString()));
    }

    @Override
    public void startLoadData() {
        List<String> list = new ArrayList<>();
        list.add("好友圈（54）");
        list.add("特别好友（5）");
        list.add("分组1（78）");
        list.add("分组2");
        // The fixed labels are given to the base list as if they had been loaded.
        completeLoadDataDelay(list);
    }
}
