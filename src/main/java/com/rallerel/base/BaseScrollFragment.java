/*
 * Fragment version of the tabbed scroll screen. After the parent initView, it fills a ViewPager
 * with the subclass's titles and child fragments, links the tab strip, and registers itself as the
 * scroll container and scroll listener of the ScrollableLayout. onScroll fades the background of
 * the view registered through bindAlphaView as the header scrolls.
 */
package com.rallerel.base;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.rallerel.plugin.smart.SmartTabLayout;
import com.rallerel.ui.widgets.MyPagerAdapter;
import com.rallerel.ui.widgets.ScrollableHelper;
import com.rallerel.ui.widgets.ScrollableLayout;
import com.rallerel.zhengying.R;

import java.util.List;

public abstract class BaseScrollFragment extends NoPreloadBaseFragment implements ScrollableHelper.ScrollableContainer,
        ViewPager.OnPageChangeListener, ScrollableLayout.OnScrollListener {
    @BindView(com.rallerel.R.id.scrollView)
    ScrollableLayout scrollView;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.smartTab)
    SmartTabLayout smartTab;
    private View alphaView;
    private View topView;


    @Override
    protected void initView() {
        super.initView();
        // The child fragment manager makes this fragment, rather than the host activity, manage
        // the page fragments.
        pager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), getTitleList(), getFragmentList()));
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
        // Every page must be a BaseListFragment, otherwise this cast throws.
        return ((BaseListFragment) ((MyPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem())).recycler;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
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
        this.alphaView.getBackground().mutate().setAlpha(0);
    }

    @Override
    public void onScroll(int currentY, int maxY) {
        if (topView == null || alphaView == null) return;
        // Unlike the activity version, only the top view's height is the divisor. With a 400 px
        // header, scrolling 100 px gives 100 / 400 * 255 = 63, and 400 px or more clamps to 255.
        // No alphaChange callback follows.
        int alpha = (int) (Math.abs(currentY) / (float) topView.getHeight() * 255);
        if (alpha > 255) {
            alpha = 255;
        }
        if (alpha < 0) {
            alpha = 0;
        }
        if (alpha > 255 || alpha < 0) return;
        alphaView.getBackground().mutate().setAlpha(alpha);
    }
}
