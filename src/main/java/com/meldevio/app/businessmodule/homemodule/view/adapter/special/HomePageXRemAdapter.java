/*
 * Binds one home-page section that shows a pager of recommended entries from a single CMS bean.
 * The layout helper, item count and optional layout params are fixed at construction. On each bind
 * it finds a container and a ViewPager inside the holder's item view. It then either fills the
 * pager with a RecommendBrandPagerAdapter over the bean's list, or hides the container when there
 * is nothing to show.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.special;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.homemodule.bean.homecms.HomeCmsIndexBean;
import com.meldevio.app.businessmodule.homemodule.view.holder.HomeViewHolder;

//推荐品牌
public class HomePageXRemAdapter extends DelegateAdapter.Adapter<HomeViewHolder> {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private int mCount = 0;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    private HomeCmsIndexBean sh_rem_collection;

    /**
     * mLayoutParams can be null despite the annotation, because the shorter constructor passes
     * null. A null sh_rem_collection makes every bound item hide its block.
     */
    public HomePageXRemAdapter(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams mLayoutParams, HomeCmsIndexBean sh_rem_collection) {
        this.mContext = context;
        mLayoutHelper = layoutHelper;
        mCount = count;
        this.mLayoutParams = mLayoutParams;
        this.sh_rem_collection = sh_rem_collection;
    }

    public HomePageXRemAdapter(Context mContext, LayoutHelper mLayoutHelper, int mCount) {
        this(mContext, mLayoutHelper, mCount, null, null);
    }

    @Override
    protected void onBindViewHolderWithOffset(HomeViewHolder holder, int position, int offsetTotal) {

    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        // The stored params are copied into a fresh LayoutParams on every bind, so holders never
        // share one params object.
        if (mLayoutParams != null) {
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
        View ll_recommend_brand = holder.itemView.findViewById(R.id.ll_recommend_brand);
        ViewPager brandViewPager = (ViewPager) holder.itemView.findViewById(R.id.brandViewPager);

        // The block is shown only for a non-null bean whose list has at least one entry. A null or
        // empty list takes the else branch and collapses it with GONE, so it takes no space.
        if (null != sh_rem_collection
                && null != sh_rem_collection.getList()
                && sh_rem_collection.getList().size() > 0) {
            ll_recommend_brand.setVisibility(View.VISIBLE);

            // A new pager adapter is created on every bind. With clip-to-padding off and a
            // negative page margin, neighbouring pages overlap the current page and stay visible
            // at its sides. Two pages are kept alive on each side of the current one.
            brandViewPager.setAdapter(new RecommendBrandPagerAdapter(mContext, sh_rem_collection.getList(), brandViewPager));
            brandViewPager.setClipToPadding(false);
            brandViewPager.setPageMargin(ScreenUtils.dp2px(-113));
            brandViewPager.setOffscreenPageLimit(2);

        } else {
            ll_recommend_brand.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same fixed view type.
        return 10;
    }
}
