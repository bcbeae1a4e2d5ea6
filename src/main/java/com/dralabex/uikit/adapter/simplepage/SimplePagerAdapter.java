/*
 * Shows the given fragments as pages in list order. FragmentPagerAdapter keeps each created
 * fragment in the FragmentManager, so getItem runs only for a position not yet created.
 */
package com.dralabex.uikit.adapter.simplepage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/** One page per fragment of the list. */
public class SimplePagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public SimplePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
