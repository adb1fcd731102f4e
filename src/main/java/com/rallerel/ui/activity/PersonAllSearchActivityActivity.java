/*
 * Search screen whose five tabs are MyCreationListFragment2 pages in a ViewPager driven by a
 * SmartTabLayout, all scoped to the "userid" intent extra. Each search from the SearchInputView is
 * posted to the default EventBus as a SearchChangeEvent, and an empty query shows vNoView. A
 * SearchAllEvent arriving through onEvent switches the visible tab. Touch handling hides the soft
 * keyboard when a press lands outside the focused EditText.
 */
package com.rallerel.ui.activity;

import android.content.Context;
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
import com.rallerel.ui.fragment.MyCreationListFragment2;
import com.rallerel.ui.widgets.MyPagerAdapter;
import com.rallerel.ui.widgets.SearchInputView;
import com.rallerel.utils.StrUtils;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonAllSearchActivityActivity extends BaseActivity implements ViewPager.OnPageChangeListener, SearchInputView.OnDoSearchListener {

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.smartTab)
    SmartTabLayout smartTab;
    @BindView(R.id.vSearch)
    SearchInputView vSearch;
    @BindView(R.id.vNoView)
    View vNoView;


    /**
     * From the "userid" extra; null if the caller did not pass it. Every fragment receives it.
     */
    private String userid;

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_person_all_search_activity;
    }

    @Override
    protected void initView() {
        // userid must be read before the adapter is built below, because getFragmentList passes it
        // to each fragment.
        userid = getIntent().getStringExtra("userid");
        List<String> tabList = StrUtils.getPersonAllSearchList();
        smartTab.setDistributeEvenly(true);
        smartTab.setTabViewTextHorizontalPadding(0);
        // getFragmentList runs here, before the title prefill further down, so the fragments get
        // the search text as it is at this moment, not the title.
        pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), tabList, getFragmentList()));
        smartTab.setOnPageChangeListener(this);
        smartTab.setViewPager(pager);
        vSearch.setOnDoSearchListener(this);
        vSearch.focus();

        // A non-empty title is written into the search box and hides vNoView. doSearch is not
        // called here, so no SearchChangeEvent is posted for the title.
        String title = getIntent().getStringExtra("title");

        if (!TextUtils.isEmpty(title)) {
            vSearch.setInputValue(title);
            vNoView.setVisibility(View.GONE);
        }
    }

    /**
     * The page order matches the tab titles from StrUtils.getPersonAllSearchList. The first page
     * always gets an empty key; the other four get the current input value. The type strings are
     * passed through unchanged.
     */
    private List<Fragment> getFragmentList() {
        List<Fragment> fragList = new ArrayList<>();
        fragList.add(MyCreationListFragment2.getFragment("0","",userid));
        fragList.add(MyCreationListFragment2.getFragment("1",getSearchKey(),userid));
        fragList.add(MyCreationListFragment2.getFragment("5",getSearchKey(),userid));
        fragList.add(MyCreationListFragment2.getFragment("4",getSearchKey(),userid));
        fragList.add(MyCreationListFragment2.getFragment("3",getSearchKey(),userid));
        return fragList;
    }

    //无动画结束
    @Override
    public void finish() {
        // Passing 0, 0 to overridePendingTransition turns off the exit animation.
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onEvent(RxIEvent event) {
        // BaseActivity's handling runs first. For a SearchAllEvent, ViewPager clamps the position
        // to the valid page range, 0 to 4 here.
        super.onEvent(event);
        if (event instanceof SearchAllEvent) {
            pager.setCurrentItem(((SearchAllEvent) event).position);
        }
    }

    public String getSearchKey() {
        return vSearch.getInputValue();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean dispatchTouchEvent;
        // Only a press (ACTION_DOWN) can hide the keyboard; the normal Activity dispatch then
        // handles the event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            dispatchTouchEvent = super.dispatchTouchEvent(ev);
        } else {
            // Other actions go to the window first and fall back to onTouchEvent, which is the
            // path Activity's own dispatch takes for them.
            if (getWindow().superDispatchTouchEvent(ev)) {
                dispatchTouchEvent = true;
            } else {
                dispatchTouchEvent = onTouchEvent(ev);
            }
        }
        return dispatchTouchEvent;
    }

    /**
     * Returns true only when the focused view is an EditText and the touch is outside its
     * on-screen rectangle. For example, with the box at left 0, top 100 and size 300x50, a touch
     * at (150, 120) gives false and one at (150, 400) gives true. Because the comparisons are
     * strict, a touch exactly on an edge counts as outside. A null or non-EditText view gives
     * false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        boolean shouldHide = false;
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                shouldHide = false;
            } else {
                shouldHide = true;
            }
        }
        return shouldHide;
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
    public void doSearch(String text) {

        // The event is posted for every query, even an empty one, before vNoView is updated.
        EventBus.getDefault().post(new SearchChangeEvent(text));
        if (TextUtils.isEmpty(text)) {
            vNoView.setVisibility(View.VISIBLE);
        } else {
            vNoView.setVisibility(View.GONE);
        }
    }
}
