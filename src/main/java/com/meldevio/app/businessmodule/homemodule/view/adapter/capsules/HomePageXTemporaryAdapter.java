/*
 * Shows a vertical list of promo images as one section of a vlayout home page. On bind,
 * temporary_layout is visible only when shTemporaries has entries, and it is tinted with the first
 * entry's background color when that color is valid. A new HomePageXCapsulesRemAdapter over the
 * same list is attached to the inner RecyclerView. Taps from that inner adapter come back as
 * positions, are reported through EventAdDataCallback, and are then handed to
 * CommonUtil.goNewAnyWhere for navigation. Like the banner adapter, it creates no view holders of
 * its own and reports a fixed view type.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.capsules;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dralabex.baselibrary.utils.UtilCollection;
import com.dralabex.commonbean.banner.BannerNewItemBean;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.homemodule.old.EventAdDataCallback;
import com.meldevio.app.businessmodule.homemodule.view.holder.HomeViewHolder;
import com.meldevio.app.utils.CommonUtil;

import java.util.List;

public class HomePageXTemporaryAdapter extends DelegateAdapter.Adapter<HomeViewHolder> {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Section item count taken from the constructor, independent of the list size.
     */
    private int mCount = 0;
    private List<BannerNewItemBean> shTemporaries;
    private VirtualLayoutManager.LayoutParams mLayoutParams;

    public HomePageXTemporaryAdapter(Context context, LayoutHelper layoutHelper, int count,
                                     @NonNull VirtualLayoutManager.LayoutParams layoutParams,
                                     List<BannerNewItemBean> shTemporaries) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
        this.mLayoutParams = layoutParams;
        this.shTemporaries = shTemporaries;
    }

    /**
     * The tap handler calls this directly, so it should be set before any image is tapped.
     */
    private EventAdDataCallback eventAdDataCallback;

    public void setEventAdDataCallback(EventAdDataCallback eventAdDataCallback) {
        this.eventAdDataCallback = eventAdDataCallback;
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
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
        // Both views are looked up inside the holder's item view, so the supplied layout must
        // contain these ids.
        View temporary_layout =  holder.itemView.findViewById(R.id.temporary_layout);
        RecyclerView rv_sh_temporary = holder.itemView.findViewById(R.id.sh_temporaryRecyclerView);

        // A null or empty list collapses the whole section instead of showing an empty list.
        if (shTemporaries != null && shTemporaries.size()>0){
            temporary_layout.setVisibility(View.VISIBLE);
            // Only the first entry's color tints the container; an invalid or null color leaves
            // the existing background in place.
            BannerNewItemBean item = shTemporaries.get(0);
            if (item != null){
                String bg_color = item.getBg_color();
                if (UtilCollection.isColor(bg_color)){
                    temporary_layout.setBackgroundColor(Color.parseColor(bg_color));
                }
            }

            // Each bind builds a new inner adapter around the same list, so its row positions
            // index shTemporaries directly.
            HomePageXCapsulesRemAdapter shTemporaryAdapter = new HomePageXCapsulesRemAdapter(mContext, shTemporaries);
            rv_sh_temporary.setLayoutManager(new LinearLayoutManager(mContext));
            rv_sh_temporary.setAdapter(shTemporaryAdapter);

            // positions[0] is the tapped row index; it selects the entry and is also sent to the
            // callback as a string, e.g. "0" for the first row.
            shTemporaryAdapter.setItemClickListener(positions -> {
                BannerNewItemBean item1 = shTemporaries.get(positions[0]);
                eventAdDataCallback.adData(item1.getS_ad_name(),item1.getS_ad_id(),item1.getS_group_name(),item1.getS_group_id(),
                        item1.getTarget(),item1.getTarget_id(),positions[0]+"");
                CommonUtil.goNewAnyWhere(mContext,item1.getTarget_platform(),item1.getTarget_message(),item1.getTarget(),item1.getTarget_id(),
                        item1.getImage(),item1.getS_ad_name(),item1.getS_ad_id());

            });
        }else {
            // GONE removes the container from layout, so it takes up no space.
            temporary_layout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onBindViewHolderWithOffset(HomeViewHolder holder, int position, int offsetTotal) {
    }
    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Every item in this section reports view type 13.
        return 13;
    }

}
