/*
 * Base activity for a header above a tabbed ViewPager inside a ScrollableLayout. The subclass
 * supplies the tab titles, the fragments and the view that stays pinned, and startBuildPager
 * connects the pager, tab strip and scroll container. As the layout scrolls, onScroll fades the
 * background of a view registered with bindAlphaView. The container asks getScrollableView for the
 * current tab's list, so every page fragment has to be a BaseListFragment.
 */
package com.rallerel.base;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rallerel.plugin.smart.SmartTabLayout;
import com.rallerel.ui.widgets.MyPagerAdapter;
import com.rallerel.ui.widgets.ScrollableHelper;
import com.rallerel.ui.widgets.ScrollableLayout;
import com.rallerel.zhengying.R;

import java.util.List;

public abstract class BaseScrollActivity extends BaseActivity implements ScrollableHelper.ScrollableContainer,
        ViewPager.OnPageChangeListener, ScrollableLayout.OnScrollListener{
    @BindView(com.rallerel.R.id.scrollView)
    protected ScrollableLayout scrollView;
    @BindView(R.id.pager)
    protected ViewPager pager;
    @BindView(R.id.smartTab)
    protected SmartTabLayout smartTab;
    @Nullable
    @BindView(R.id.vSort)
    TextView vSort;
    private View alphaView;
    private View topView;

    @Override
    protected void initView() {
        // A subclass that returns false from isAutoBuildPager must call startBuildPager itself
        // once its titles and fragments are ready.
        if (isAutoBuildPager()) {
            startBuildPager();
        }
    }

    protected boolean isAutoBuildPager() {
        return true;
    }

    protected void startBuildPager() {
        pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), getTitleList(), getFragmentList()));
        smartTab.setOnPageChangeListener(this);
        smartTab.setViewPager(pager);
        scrollView.getHelper().setCurrentScrollableContainer(this);
        scrollView.setOnScrollListener(this);
        if (getStickUnderView() != null) {
            scrollView.setStickUnderView(getStickUnderView());
        }
    }

    @Override
    public View getScrollableView() {
        // Throws ClassCastException if the current page is not a BaseListFragment. It returns that
        // fragment's recycler, which stays null until the fragment's initView has run.
        return ((BaseListFragment) ((MyPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem())).recycler;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) {
        if (vSort!=null){
            // vSort is optional in the layout. It is hidden on the second tab (position 1) and
            // shown on every other tab.
            if (position==1){
                vSort.setVisibility(View.GONE);
            }else {
                vSort.setVisibility(View.VISIBLE);

            }
        }
        pager.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    /**
     * 这个方法是必须的
     *
     * @return 返回切换上去后被固定住的View
     */
    protected abstract View getStickUnderView();

    /**
     * @return 返回 ViewPager的tab title数据集合
     */
    protected abstract List<String> getTitleList();

    /**
     * @return 返回 ViewPager的 tab 对应 fragment列表
     */
    protected abstract List<Fragment> getFragmentList();

    /**
     * 设置要跟随滑动改变透明度的View
     *
     * @param topView   最外层的View
     * @param alphaView 将要改变透明度的View
     */
    protected void bindAlphaView(View topView, View alphaView) {
        this.topView = topView;
        this.alphaView = alphaView;
        // mutate keeps the alpha change from reaching other views that share the drawable. The
        // view starts fully transparent, and alphaView must have a background.
        this.alphaView.getBackground().mutate().setAlpha(0);
    }

    @Override
    public void onScroll(int currentY, int maxY) {
        if (topView == null || alphaView == null) return;
        // Example: a 600 px header with a 100 px pinned view, scrolled 250 px, gives 250 / 500 *
        // 255 = 127, and scrolling past 500 px clamps to 255. alphaChange then receives 127 * 100
        // / 255 = 49 as a percentage.
        int alpha = (int) (Math.abs(currentY) / ((float) (topView.getHeight() - (getStickUnderView()==null?0:getStickUnderView().getHeight()))) * 255);
        if (alpha > 255) alpha = 255;
        if (alpha < 0) alpha = 0;
        if (alpha > 255 || alpha < 0) return;
        alphaView.getBackground().mutate().setAlpha(alpha);
        alphaChange(alpha*100 / 255);
    }
    //滑动透明度
    protected void alphaChange(int i) {
    }
}
