/*
 * Gives a ViewPager one fragment per list entry, with fragment i shown as page i. The page count
 * is the list size.
 */
package com.lanlelio.android.sixcity.ui.commons;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;

/**
 * ViewPager的Fragment适配器，每页为列表中对应位置的Fragment
 */
public class FragPageAdapter extends FragmentPagerAdapter {
    private ViewPager viewPager;
    private ArrayList<Fragment> fragments;

    public FragPageAdapter(FragmentManager fm, ViewPager viewPager, ArrayList<Fragment> fragments) {
        super(fm);
        this.viewPager = viewPager;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a fragment only when none is held for that position yet;
        // later it reuses the existing fragment, so changes made to the list afterwards may not
        // show.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
