/*
 * Feeds a ViewPager from a fixed list of fragments, with page titles supplied separately through
 * setTitles. The page count follows the list size, so titles must hold at least that many entries
 * and must be set before any title is read. As a FragmentStatePagerAdapter it may destroy
 * off-screen fragments while keeping their saved state. instantiateItem and destroyItem only hand
 * off to that behaviour.
 */
package com.meldevio.app.modules.firstpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class HomeFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> list;
    String[] titles;

    public HomeFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> list) {
        super(fragmentManager);
        this.list = list;
    }

    public void setTitles(String[] titles) {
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
        return list.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }
}
