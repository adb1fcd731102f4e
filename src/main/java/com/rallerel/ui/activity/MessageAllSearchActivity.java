/*
 * Hosts a global search screen with one search box above three tabbed result fragments. Each
 * search is broadcast as a SearchChangeEvent on EventBus, and getSearchKey lets the pages read the
 * current text. An incoming SearchAllEvent switches the pager to the page it names, and a title
 * passed at launch pre-fills the box. Tapping outside a focused EditText hides the keyboard.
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
import com.rallerel.ui.fragment.MessageSearchAllListFragment;
import com.rallerel.ui.fragment.SearchGroupListFragment;
import com.rallerel.ui.fragment.SearchUserListFragment;
import com.rallerel.ui.widgets.MyPagerAdapter;
import com.rallerel.ui.widgets.SearchInputView;
import com.rallerel.utils.StrUtils;
import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 全局搜索
 */

public class MessageAllSearchActivity extends BaseActivity implements ViewPager.OnPageChangeListener, SearchInputView.OnDoSearchListener {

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
        List<String> titleList = StrUtils.getMesssgeAllSearchList();
        smartTab.setDistributeEvenly(true);

        // Titles and fragments are paired by index, so the order in getFragmentList must match the
        // title list.
        pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), titleList, getFragmentList()));
        smartTab.setOnPageChangeListener(this);
        smartTab.setViewPager(pager);
        vSearch.setOnDoSearchListener(this);
        vSearch.focus();

        // A launch title pre-fills the box and hides the empty-state view.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            vSearch.setInputValue(title);
            vNoView.setVisibility(View.GONE);
        }
    }

    public static void startActivity(Context context, String title) {
        Intent intent = new Intent(context, MessageAllSearchActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    private List<Fragment> getFragmentList() {
        List<Fragment> fragList = new ArrayList<>();
        fragList.add(new MessageSearchAllListFragment());
        fragList.add(new SearchUserListFragment());
        fragList.add(new SearchGroupListFragment());
        return fragList;
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animations remove the close transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onEvent(RxIEvent event) {
        super.onEvent(event);
        if (event instanceof SearchAllEvent) {
            pager.setCurrentItem(((SearchAllEvent) event).position);
        }
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_message_all_search;
    }

    public String getSearchKey() {
        return vSearch.getInputValue();
    }


    /**
     * 点击EditText外区域关闭键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press outside the focused EditText, the keyboard is hidden before normal dispatch.
        // Other actions go to the window first and fall back to onTouchEvent.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * True only when the focused view is an EditText and the touch lies outside its window bounds.
     * The bounds are exclusive, so for an EditText at left 0 with width 300, a touch at x 300
     * counts as outside. A null or non-EditText focus gives false, so the caller never uses a null
     * view.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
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
    public void doSearch(String key) {
        // The event is posted even for an empty key. The empty-state view is shown in that case
        // and hidden otherwise.
        EventBus.getDefault().post(new SearchChangeEvent(key));
        if (TextUtils.isEmpty(key)) {
            vNoView.setVisibility(View.VISIBLE);
        } else {
            vNoView.setVisibility(View.GONE);
        }
    }
}
