/*
 * Supplies a fixed list of fragments to a ViewPager, with each page title read from a parallel
 * array at the same index.
 */
package com.telvavio.dgmisnet.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，每页带一个标题（TabLayout 取 getPageTitle）。
 */
public class TitleFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragmentList;
    private final String[] mTitles;

    public TitleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.mFragmentList = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing array or an index past its end gives an empty title; with 3 fragments and 2
        // titles, the third tab is blank.
        return mTitles != null && position < mTitles.length ? mTitles[position] : "";
    }
}
