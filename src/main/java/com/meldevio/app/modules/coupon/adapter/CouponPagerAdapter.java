/*
 * Feeds a fixed list of fragments and titles to a ViewPager through FragmentStatePagerAdapter.
 * getCount comes from the fragment list, so titles needs at least as many entries or getPageTitle
 * throws ArrayIndexOutOfBoundsException.
 */
package com.meldevio.app.modules.coupon.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class CouponPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> list;

    String[] titles;

    public CouponPagerAdapter(FragmentManager fm, List<Fragment> list,String[] titles) {
        super(fm);

        this.list = list;
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The same fragment instance from the list is returned each time the pager asks for this
        // position.
        return list.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // This override, and destroyItem below it, only delegates to the superclass.
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

}
