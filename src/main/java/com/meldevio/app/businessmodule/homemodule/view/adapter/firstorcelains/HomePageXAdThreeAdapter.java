/*
 * Lays out a home page section of ad images in a three-column GridLayout inside a vlayout
 * DelegateAdapter. On each bind the grid is cleared, and one inflated cell is added per
 * BannerNewItemBean. Each cell is sized to a third of the screen width after a margin, and its
 * height comes from the item's own width and height when both are given. A tap on a cell reports
 * the ad fields and the cell's index to the EventAdDataCallback, then navigates through
 * CommonUtil.goNewAnyWhere. setEventAdDataCallback therefore has to be called before the first
 * tap.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.firstorcelains;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.commonbean.banner.BannerNewItemBean;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.homemodule.old.EventAdDataCallback;
import com.meldevio.app.businessmodule.homemodule.view.holder.HomeViewHolder;
import com.meldevio.app.utils.CommonUtil;

import java.util.List;

public class HomePageXAdThreeAdapter extends DelegateAdapter.Adapter<HomeViewHolder> {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    private int mCount = 0;
    private EventAdDataCallback eventAdDataCallback;

    private List<BannerNewItemBean> shTemporaries;

    public void setEventAdDataCallback(EventAdDataCallback eventAdDataCallback) {
        this.eventAdDataCallback = eventAdDataCallback;
    }

    public HomePageXAdThreeAdapter(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams, List<BannerNewItemBean> shTemporaries) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
        this.mLayoutParams = layoutParams;
        this.shTemporaries = shTemporaries;
    }

    /**
     * Passes null params and a null list. The params copy is then skipped on bind, and the section
     * is hidden.
     */
    public HomePageXAdThreeAdapter(Context context, LayoutHelper layoutHelper, int count) {
        this(context, layoutHelper, count, null, null);
    }

    /**
     * Returns the caller's helper, so vlayout positions this section as configured.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindViewHolderWithOffset(HomeViewHolder holder, int position, int offsetTotal) {

    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        if (mLayoutParams != null) {
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
        View linearLayout = holder.itemView.findViewById(R.id.adGridLayoutLayout);
        GridLayout adGridLayout = holder.itemView.findViewById(R.id.adGridLayout);
        // With three columns the cells wrap in rows of three, so five ads give one row of three
        // and one row of two.
        adGridLayout.setColumnCount(3);
        if (shTemporaries!=null&&shTemporaries.size()>0){
            linearLayout.setVisibility(View.VISIBLE);
            // Each bind re-adds every cell, so the grid is emptied first. Without this, rebinding
            // would append duplicate cells.
            adGridLayout.removeAllViews();
            for (int i =0;i<shTemporaries.size();i++){
                BannerNewItemBean bannerItemBean = shTemporaries.get(i);
                // Each cell gets an equal third of the width left after 32dp of margin. On a
                // 1080px screen at density 3 that is (1080 - 96) / 3 = 328px.
                int width_bg = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(32))/3;
                // The default height keeps a 112:141 width-to-height ratio. For example, 328 * 141
                // / 112 = 412 after integer division.
                int adHeight = (width_bg*141)/112;
                // keep the aspect ratio of the ad image when its size is given
                if (!TextUtils.isEmpty(bannerItemBean.getWidth())&&!TextUtils.isEmpty(bannerItemBean.getHeight())){
                    int bgWidth = Integer.parseInt(bannerItemBean.getWidth());
                    int bgHeight = Integer.parseInt(bannerItemBean.getHeight());
                    // The item's own proportions replace the default. For example, width 300 and
                    // height 400 give 328 * 400 / 300 = 437.
                    adHeight = width_bg*bgHeight/bgWidth;
                }
                // Wrapping the size in GridLayout params makes the grid lay out the cell at
                // exactly this width and height.
                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(new ViewGroup.LayoutParams(width_bg,adHeight));
                View view = View.inflate(mContext, R.layout.gridlayout_ad_item,null);
                // The loop index is stored as the tag and read back on click as the reported
                // position.
                view.setTag(i);
                ImageView imageView = view.findViewById(R.id.image);
                GlideUtil.displayImage(mContext,bannerItemBean.getImage(),imageView);
                view.setLayoutParams(layoutParams);
                adGridLayout.addView(view);
                // The lambda captures this iteration's bean, so each cell reports and opens its
                // own ad.
                view.setOnClickListener(v -> {
                    eventAdDataCallback.adData(bannerItemBean.getS_ad_name(),
                            bannerItemBean.getS_ad_id(), bannerItemBean.getS_group_name(),
                            bannerItemBean.getS_group_id(), bannerItemBean.getTarget(), bannerItemBean.getTarget_id(), String.valueOf((int) view.getTag()));
                    CommonUtil.goNewAnyWhere(mContext,bannerItemBean.getTarget_platform(),bannerItemBean.getTarget_message(),
                            bannerItemBean.getTarget(),bannerItemBean.getTarget_id(),bannerItemBean.getImage(),bannerItemBean.getS_ad_name(),
                            bannerItemBean.getS_ad_id());
                });
            }
        }else {
            // With no ads the whole container is removed from layout, not just left empty.
            linearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns the constructor's count, independent of how many ads the list holds.
        return mCount;
    }

    /**
     * Every position returns the same constant, so all items in this section share one view type.
     */
    @Override
    public int getItemViewType(int position) {
        return 14;
    }
}
