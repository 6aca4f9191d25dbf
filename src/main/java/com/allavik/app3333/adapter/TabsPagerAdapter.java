/*
 * Adapter over two parallel arrays supplied by the caller. The page count comes from the fragment
 * array alone, so titles must be at least as long or getPageTitle throws
 * ArrayIndexOutOfBoundsException.
 */
package com.allavik.app3333.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages through the given fragments, one tab each under the title of the same index.
 */
public class TabsPagerAdapter extends FragmentPagerAdapter {
    private final Fragment[] fragments;
    private final String[] titles;

    public TabsPagerAdapter(FragmentManager fragmentManager, Fragment[] fragments, String[] titles) {
        // With this behavior only the visible page is resumed, and the pages beside it stay at
        // STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
