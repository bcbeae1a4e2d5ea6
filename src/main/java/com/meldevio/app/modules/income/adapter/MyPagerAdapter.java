/*
 * Supplies a ViewPager with a ready-made list of fragments and their tab titles. Because it
 * extends FragmentStatePagerAdapter, pages that go off screen can be destroyed, with their state
 * saved and restored later. titles needs at least as many entries as the list, or getPageTitle
 * throws.
 */
package com.meldevio.app.modules.income.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class MyPagerAdapter extends FragmentStatePagerAdapter {



    private List<Fragment> list;

    String[] titles;

    public MyPagerAdapter(FragmentManager fragmentManager, List<Fragment> list, String[] titles) {
        super(fragmentManager);
        this.list = list;
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is read by index, so titles[i] belongs to list.get(i).
        return titles[position];
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Fragment getItem(int i) {
        return list.get(i);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {//复写instantiateItem
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
