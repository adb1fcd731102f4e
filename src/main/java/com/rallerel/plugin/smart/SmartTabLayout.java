/*
 * Shows one TextView tab per title inside a horizontal LinearLayout strip that the scroll view
 * wraps. setViewPager hooks an internal listener into the pager and builds the tabs from the
 * adapter's page titles; that listener moves the underline and the scroll position as pages
 * scroll, marks the selected tab when a page is selected, and then passes each event on to the
 * listener given with setOnPageChangeListener. Selected text colour comes from the selected state
 * of each tab's ColorStateList, and TabStrip draws the underline, sliding it between neighbouring
 * tabs by the scroll offset.
 */
package com.rallerel.plugin.smart;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallerel.zhengying.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrollable row of tab titles bound to a ViewPager: a tap selects the page, and the selected
 * title is red with a red underline that follows the pager's scrolling. Titles come from the
 * adapter's page titles, or from setTitle(List).
 */
public class SmartTabLayout extends HorizontalScrollView {

    private static final int TEXT_SIZE_SP = 15;
    private static final int DEFAULT_PADDING_DP = 16;
    private static final int INDICATOR_HEIGHT_DP = 2;

    private final TabStrip tabStrip;
    /**
     * A single instance, so setViewPager can remove it before adding it and a pager never holds it
     * twice.
     */
    private final InternalViewPagerListener internalListener = new InternalViewPagerListener();
    private ViewPager viewPager;
    /**
     * Optional; receives every pager event after the tabs have reacted to it.
     */
    private ViewPager.OnPageChangeListener viewPagerPageChangeListener;
    private boolean distributeEvenly;
    private int tabViewTextHorizontalPadding;
    /**
     * Colour of the selected title and of the underline, from the common_red resource.
     */
    private final int selectedColor;

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Lets the strip stretch to the full width, which evenly distributed tabs need when they
        // would not fill it themselves.
        setFillViewport(true);
        selectedColor = getResources().getColor(R.color.common_red);
        // 16dp in px, rounded: 48px on a density-3 screen.
        tabViewTextHorizontalPadding = dp(DEFAULT_PADDING_DP);
        tabStrip = new TabStrip(context);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * true gives every tab the same share of the width; applied to the tabs built afterwards.
     */
    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    /**
     * Left and right padding of each title in px; applied to the tabs built afterwards.
     */
    public void setTabViewTextHorizontalPadding(int padding) {
        this.tabViewTextHorizontalPadding = padding;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.viewPagerPageChangeListener = listener;
    }

    /**
     * Builds one tab per page of the pager's adapter, titled with its page title.
     */
    public void setViewPager(ViewPager viewPager) {
        // Stored even when null or without an adapter; then the title list stays empty and the
        // strip is cleared.
        this.viewPager = viewPager;
        List<CharSequence> titles = new ArrayList<>();
        if (viewPager != null && viewPager.getAdapter() != null) {
            // Removing first keeps a second call for the same pager from registering the listener
            // twice.
            viewPager.removeOnPageChangeListener(internalListener);
            viewPager.addOnPageChangeListener(internalListener);
            PagerAdapter adapter = viewPager.getAdapter();
            // The adapter is read once; later changes to its pages need setViewPager or setTitle
            // again.
            for (int i = 0; i < adapter.getCount(); i++) {
                titles.add(adapter.getPageTitle(i));
            }
        }
        populateTabStrip(titles);
    }

    /**
     * Rebuilds the tabs with these titles, for when the pager's pages have changed.
     */
    public void setTitle(List<String> titles) {
        // The tab count follows this list, not the adapter, and a tap still selects the page at
        // that tab's index.
        populateTabStrip(new ArrayList<CharSequence>(titles));
    }

    private void populateTabStrip(List<CharSequence> titles) {
        // Old tabs are removed first, so each call yields exactly one tab per title.
        tabStrip.removeAllViews();
        // Selected tabs take selectedColor and all others the fixed colour; the empty state set
        // matches any state, so it must come last.
        ColorStateList textColors = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[0]},
                new int[]{selectedColor, 0xFF333333});
        // The pager's current page is marked selected at once, so colours and underline are right
        // before any page event arrives.
        int current = viewPager == null ? 0 : viewPager.getCurrentItem();
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
            tab.setTextColor(textColors);
            tab.setSingleLine();
            tab.setPadding(tabViewTextHorizontalPadding, 0, tabViewTextHorizontalPadding, 0);
            tab.setSelected(i == current);
            // Copied to a final local so each click listener keeps its own index.
            final int position = i;
            tab.setOnClickListener(v -> {
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
            });
            // Evenly: width 0 with weight 1 splits the strip's width equally; otherwise each tab
            // is as wide as its text plus padding.
            LinearLayout.LayoutParams lp = distributeEvenly
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            tabStrip.addView(tab, lp);
        }
        // Places the underline under the current tab with no offset.
        tabStrip.onViewPagerPageChanged(current, 0f);
    }

    private void scrollToTab(int position, float offset) {
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            // Centres the tab in view, shifted by the scroll offset: tab left 300, width 200, view
            // width 1080, offset 0.5 gives 300 + 100 - 440 = -40, clamped to 0.
            int x = tab.getLeft() + (int) (offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
            scrollTo(Math.max(0, x), 0);
        }
    }

    private int dp(float dp) {
        // Adding 0.5 makes the cast round: 2dp at density 2.625 is 5.25 + 0.5, giving 5px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        /**
         * Last scroll state reported by the pager; onPageSelected reads it.
         */
        private int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the left of the two pages in view and positionOffset the fraction
            // towards the next, so underline and scroll follow the drag.
            tabStrip.onViewPagerPageChanged(position, positionOffset);
            scrollToTab(position, positionOffset);
            if (viewPagerPageChangeListener != null) {
                viewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                tabStrip.getChildAt(i).setSelected(i == position);
            }
            // When the pager is idle the underline and scroll position are set here at once; while
            // dragging or settling they are left to onPageScrolled.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.onViewPagerPageChanged(position, 0f);
                scrollToTab(position, 0f);
            }
            if (viewPagerPageChangeListener != null) {
                viewPagerPageChangeListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
            if (viewPagerPageChangeListener != null) {
                viewPagerPageChangeListener.onPageScrollStateChanged(state);
            }
        }
    }

    /**
     * The row of tabs; draws the underline below the selected one, moved by the scroll offset.
     */
    private class TabStrip extends LinearLayout {
        private final Paint indicatorPaint = new Paint();
        private int selectedPosition;
        private float selectionOffset;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default; without this the underline would never be
            // drawn.
            setWillNotDraw(false);
            setOrientation(HORIZONTAL);
            indicatorPaint.setColor(selectedColor);
        }

        /**
         * Called from the scroll events and from populateTabStrip; the redraw moves the underline.
         */
        void onViewPagerPageChanged(int position, float positionOffset) {
            selectedPosition = position;
            selectionOffset = positionOffset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Null when there are no tabs or the position is past the last one; then no underline
            // is drawn.
            View selected = getChildAt(selectedPosition);
            if (selected == null) {
                return;
            }
            // The underline spans the text area, the tab minus its left and right padding.
            float left = selected.getLeft() + selected.getPaddingLeft();
            float right = selected.getRight() - selected.getPaddingRight();
            View next = getChildAt(selectedPosition + 1);
            if (selectionOffset > 0f && next != null) {
                // Linear blend towards the next tab: left 0 and next left 200 at offset 0.25 gives
                // 50; the right edge moves the same way.
                left += selectionOffset * (next.getLeft() + next.getPaddingLeft() - left);
                right += selectionOffset * (next.getRight() - next.getPaddingRight() - right);
            }
            int height = getHeight();
            canvas.drawRect(left, height - dp(INDICATOR_HEIGHT_DP), right, height, indicatorPaint);
        }
    }
}
