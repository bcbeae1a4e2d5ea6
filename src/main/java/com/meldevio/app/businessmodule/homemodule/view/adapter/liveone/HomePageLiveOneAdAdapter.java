/*
 * Shows a vertical list of live banner ads as one vlayout section. On bind it copies the optional
 * template layout params onto the item view, then fills the home_live_recycler list in that view
 * with HomePageLiveOneAdapter over the banner items. The layout helper and count are fixed at
 * construction.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.liveone;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dralabex.commonbean.banner.BannerNewItemBean;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.homemodule.view.holder.HomeViewHolder;

import java.util.List;

public class HomePageLiveOneAdAdapter extends DelegateAdapter.Adapter<HomeViewHolder> {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private int mCount = 0;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    /**
     * Banner items passed straight to the inner adapter; the short constructor leaves it null.
     */
    private List<BannerNewItemBean> shTemporaries;

    public HomePageLiveOneAdAdapter(Context context, LayoutHelper layoutHelper, int count) {
        // Neither template params nor banner items are supplied, so the inner list gets a null
        // list.
        this(context, layoutHelper, count, null, null);
    }

    public HomePageLiveOneAdAdapter(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams, List<BannerNewItemBean> adBeans) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
        this.mLayoutParams = layoutParams;
        this.shTemporaries = adBeans;
    }

    @Override
    protected void onBindViewHolderWithOffset(HomeViewHolder holder, int position, int offsetTotal) {

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        if (mLayoutParams != null) {
            //set margin or padding in this way
            holder.itemView.setLayoutParams(
                    new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
        RecyclerView home_live_recycler = holder.itemView.findViewById(R.id.home_live_recycler);
        // Vertical linear layout stacks the banners one above another inside this section.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        home_live_recycler.setLayoutManager(linearLayoutManager);
        // A new inner adapter with the sub-ad row layout is built on every bind from the same item
        // list.
        HomePageLiveOneAdapter liveOneAdapter = new HomePageLiveOneAdapter(R.layout.home_page_live_sub_ad_item,shTemporaries);
        home_live_recycler.setAdapter(liveOneAdapter);

    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Constant type 0 for this section.
        return 0;
    }
}
