/*
 * Supplies fragment pages and their titles to a ViewPager from two caller-owned lists, and leaves
 * creating, saving and destroying the pages to FragmentStatePagerAdapter. clear strips this
 * container's fragments from the FragmentManager in one immediate transaction.
 */
package com.meldevio.app.modules.shop.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.List;

public class CommonViewPagerAdapter extends FragmentStatePagerAdapter {
    private FragmentManager fm;
    /**
     * The lists are stored without copying, so caller changes show on the next getCount or
     * getItem; titles needs at least as many entries as fragments or getPageTitle throws.
     */
    private List<Fragment> fragments;
    private List<String>    titles;
    private FragmentTransaction mCurTransaction;

    public CommonViewPagerAdapter(FragmentManager fm, List<Fragment> fragments,
                                  List<String> titles) {
        super(fm);
        this.fm = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * Removes every fragment added to the container, which are the pages this adapter added
     * without tags. The removal commits at once and allows state loss, so it can run after state
     * was saved.
     */
    public void clear(ViewGroup container) {
        // Reuses a pending transaction if one exists; after a clear it is always null again.
        if (mCurTransaction == null) {
            mCurTransaction = fm.beginTransaction();
        }
        for (Fragment fragment : fm.getFragments()) {
            // Matching on the container id also catches fragments that anything else placed into a
            // container with the same id.
            if (fragment.getId() == container.getId()) {
                mCurTransaction.remove(fragment);
            }
        }
        mCurTransaction.commitNowAllowingStateLoss();
        // Reset so the next clear begins a new transaction instead of reusing the committed one.
        mCurTransaction = null;
    }
}
