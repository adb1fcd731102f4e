/*
 * Search screen that pairs a tab strip with a pager of seven result fragments and broadcasts each
 * query through EventBus. The text box drives doSearch, which posts a SearchChangeEvent and
 * toggles the empty placeholder. A SearchAllEvent posted elsewhere can switch the visible tab. A
 * touch outside the focused text field closes the soft keyboard.
 */
package com.rallerel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;

import com.rallerel.base.BaseActivity;
import com.rallerel.event.RxIEvent;
import com.rallerel.event.SearchAllEvent;
import com.rallerel.event.SearchChangeEvent;
import com.rallerel.plugin.smart.SmartTabLayout;
import com.rallerel.ui.fragment.SearchAllListFragment;
import com.rallerel.ui.fragment.SearchArticleListFragment;
import com.rallerel.ui.fragment.SearchFieldListFragment;
import com.rallerel.ui.fragment.SearchGroupListFragment;
import com.rallerel.ui.fragment.SearchTopicListFragment;
import com.rallerel.ui.fragment.SearchUserListFragment;
import com.rallerel.ui.fragment.SearchZhengyingListFragment;
import com.rallerel.ui.widgets.MyPagerAdapter;
import com.rallerel.ui.widgets.SearchInputView;
import com.rallerel.utils.StrUtils;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AllSearchActivity extends BaseActivity implements ViewPager.OnPageChangeListener, SearchInputView.OnDoSearchListener {

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.smartTab)
    SmartTabLayout smartTab;
    @BindView(R.id.vSearch)
    SearchInputView vSearch;
    @BindView(R.id.vNoView)
    View vNoView;

    @Override
    protected void initView() {
        // The adapter matches tab titles to getFragmentList by position, so both lists must keep
        // the same length and order.
        List<String> tabList = StrUtils.getAllSearchList();
        smartTab.setDistributeEvenly(false);
        pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), tabList, getFragmentList()));
        smartTab.setOnPageChangeListener(this);
        smartTab.setViewPager(pager);

        vSearch.setOnDoSearchListener(this);
        vSearch.focus();

        // A title passed through startActivity fills the search box and hides the placeholder;
        // without it the screen opens empty with focus on the input.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            vSearch.setInputValue(title);
            vNoView.setVisibility(View.GONE);
        }
    }

    public static void startActivity(Context context, String title) {
        Intent intent = new Intent(context, AllSearchActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    private List<Fragment> getFragmentList() {
        List<Fragment> fragList = new ArrayList<>();
        fragList.add(new SearchAllListFragment());
        fragList.add(new SearchUserListFragment());
        fragList.add(new SearchGroupListFragment());
        fragList.add(new SearchFieldListFragment());
        fragList.add(new SearchTopicListFragment());
        fragList.add(new SearchArticleListFragment());
        fragList.add(new SearchZhengyingListFragment());

        return fragList;
    }

    @Override
    public void finish() {
        super.finish();
        // Zero for both animations removes the exit transition when the screen closes.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        pager.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.act_all_search;
    }

    @Override
    public void doSearch(String text) {
        // The query is posted even when it is empty, so subscribers also receive the cleared
        // state.
        EventBus.getDefault().post(new SearchChangeEvent(text));

        // An empty query shows the placeholder view, and any text hides it.
        if (TextUtils.isEmpty(text)) {
            vNoView.setVisibility(View.VISIBLE);
        } else {
            vNoView.setVisibility(View.GONE);
        }
    }

    public String getSearchKey() {
        return vSearch.getInputValue();
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        if (event instanceof SearchAllEvent) {
            // The position uses the same order as getFragmentList, so 1 selects the user results
            // tab.
            pager.setCurrentItem(((SearchAllEvent) event).position);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each new touch the keyboard is hidden first, and the event is then dispatched
        // normally so the tapped view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }

            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Other actions go to the window's views first and reach onTouchEvent only if none of them
        // consumed the event.
        return onTouchEvent(ev);
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // Bounds come from the field's position in the window, which matches the
            // window-relative event coordinates. Example: a field at left 100 and top 200, 300
            // wide and 50 tall, gives right 400 and bottom 250. A tap at (50, 220) falls outside,
            // so the method returns true. The comparisons are strict, so a tap exactly on an edge
            // also counts as outside.
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // With no focus, or with focus on a view that is not an EditText, the keyboard is left
        // alone.
        return false;
    }
}
