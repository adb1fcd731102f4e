/*
 * Feeds a list of fragments, with optional tab titles, to a ViewPager through
 * FragmentPagerAdapter. Fragments are copied into this adapter's own list. The title list is held
 * by reference, so later edits to it show up in getPageTitle.
 */
package com.rallerel.ui.widgets;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {
    List<Fragment> list = new ArrayList<>();
    protected FragmentManager fm;
    List<String> titleList;

    public MyPagerAdapter(FragmentManager supportFragmentManager, List<String> titleList, List<Fragment> list) {
        super(supportFragmentManager);
        this.fm = supportFragmentManager;
        this.list.addAll(list);
        this.titleList = titleList;
    }

    public MyPagerAdapter(FragmentManager supportFragmentManager, List<String> titleList, Fragment... fragment) {
        super(supportFragmentManager);
        this.fm = supportFragmentManager;
        for (Fragment fragment1 : fragment) {
            this.list.add(fragment1);
        }
        this.titleList = titleList;
    }

    /**
     * Without titles, getPageTitle falls back to the superclass for every page.
     */
    public MyPagerAdapter(FragmentManager supportFragmentManager, Fragment... fragment) {
        super(supportFragmentManager);
        this.fm = supportFragmentManager;
        for (Fragment fragment1 : fragment) {
            this.list.add(fragment1);
        }
    }

    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
    }

    /**
     * Replaces the pages in place, and getCount and getItem read the new list right away.
     */
    public void setFragmentList(Fragment... fragment) {
        list.clear();
        for (Fragment fragment1 : fragment) {
            this.list.add(fragment1);
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A missing or short title list falls back to the superclass rather than indexing past the
        // end. For example, two titles and three pages give the third page the default title.
        if (titleList != null && titleList.size() > position) {
            return titleList.get(position);
        }
        return super.getPageTitle(position);
    }

    @Override
    public Fragment getItem(int i) {
        return list.get(i);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
