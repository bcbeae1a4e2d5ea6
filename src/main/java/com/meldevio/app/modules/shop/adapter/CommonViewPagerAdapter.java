package com.meldevio.app.modules.shop.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages come from the fragments list, which is held by reference rather than copied. titles must
 * have at least as many entries as fragments, or getPageTitle throws IndexOutOfBoundsException.
 */
public class CommonViewPagerAdapter extends FragmentStatePagerAdapter {
    private FragmentManager fm;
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
     * For each index of fragments, removes the fragment tagged with the pager name built from the
     * container id. Indices with no such fragment are skipped. The removal commits at once and
     * allows state loss, so it can run after state was saved.
     */
    public void clear(ViewGroup container) {
        if (mCurTransaction == null) {
            mCurTransaction = fm.beginTransaction();
        }
        for(int i=0;i<fragments.size();i++){
            String name = makeFragmentName(container.getId(), i);
            Fragment fragment = fm.findFragmentByTag(name);
            if (fragment != null) {
                mCurTransaction.remove(fragment);
            }
        }
        mCurTransaction.commitNowAllowingStateLoss();
    }

    private static String makeFragmentName(int viewId, long id) {
        // For example, container id 7 and index 2 give "android:switcher:7:2".
        return "android:switcher:" + viewId + ":" + id;
    }
}
