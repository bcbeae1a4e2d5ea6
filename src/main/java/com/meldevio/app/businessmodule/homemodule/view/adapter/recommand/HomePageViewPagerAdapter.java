/*
 * A pager adapter over a fixed list of prebuilt views. Each page is the view at its index: it is
 * added to the container when instantiated and removed when destroyed, and the view itself is
 * returned as the page key.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.recommand;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * @Description: viewPager模块adapter
 */
public class HomePageViewPagerAdapter extends PagerAdapter {
    private List<View> mViewList;
    private Context mContext;

    public HomePageViewPagerAdapter(List<View> views, Context context) {
        mViewList = views;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the view itself, so an identity check is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // When the position is past the end of the list, the object the pager passes is removed
        // directly.
        if(position>=mViewList.size()){
            container.removeView((View) object);
            return;
        }
        container.removeView(mViewList.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // The PagerAdapter default reports POSITION_UNCHANGED, so notifyDataSetChanged does not
        // recreate existing pages.
        return super.getItemPosition(object);
    }
}
