/*
 * Renders the home page diamond zone as one vlayout DelegateAdapter section. The LayoutHelper,
 * item count, layout params and BannerNewBean are fixed at construction, and onBindViewHolder
 * builds a nested icon grid from the bean's list. A new DiamondZoneAdapter is created on every
 * bind. The grid's column count and cell layout depend on how many entries the list holds. A tap
 * on an entry first reports its ad fields to the EventAdDataCallback and then navigates through
 * CommonUtil.goNewAnyWhere, so setEventAdDataCallback has to be called before the first tap.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.diamond;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralabex.baselibrary.utils.UtilCollection;
import com.dralabex.commonbean.banner.BannerNewItemBean;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.homemodule.bean.banner.BannerNewBean;
import com.meldevio.app.businessmodule.homemodule.old.EventAdDataCallback;
import com.meldevio.app.businessmodule.homemodule.view.holder.HomeViewHolder;
import com.meldevio.app.utils.CommonUtil;
import com.meldevio.app.widget.CornersLinearLayout;

import java.util.List;

public class HomePageXDiamondZoneAdapter extends DelegateAdapter.Adapter<HomeViewHolder> {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    /**
     * This is the number of items the section reports to the DelegateAdapter. It is taken as given
     * and is not derived from the list.
     */
    private int mCount = 0;
    /**
     * This field is replaced on each bind. The click listener reads it at tap time, so it uses
     * whichever adapter was created last.
     */
    private DiamondZoneAdapter diamondZoneAdapter;
    private EventAdDataCallback eventAdDataCallback;

    /**
     * The list in this section data feeds the grid, and its background image and colour fields
     * style the container.
     */
    private BannerNewBean shCategoryData;

    public void setEventAdDataCallback(EventAdDataCallback eventAdDataCallback) {
        this.eventAdDataCallback = eventAdDataCallback;
    }

    public HomePageXDiamondZoneAdapter(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams, BannerNewBean shCategoryData) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
        this.mLayoutParams = layoutParams;
        this.shCategoryData = shCategoryData;
    }


    /**
     * Returns the helper passed to the constructor, so vlayout places this section with the
     * caller's layout.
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
            // Each bind gets its own copy of the configured params instead of sharing the single
            // stored instance.
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
        RecyclerView recyclerView = holder.itemView.findViewById(R.id.diamond_zone_recycler);
        CornersLinearLayout cornersLinearLayout = holder.itemView.findViewById(R.id.cornersLinearLayout);
        List<BannerNewItemBean> shCategoryData = this.shCategoryData == null ? null : this.shCategoryData.getList();
        // The bean and its list must both be present. Otherwise binding stops before the grid or
        // background is touched.
        if (this.shCategoryData == null || shCategoryData == null) {
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        // A background colour is set only when there is no background image URL. A colour string
        // that isColor rejects falls back to a fixed default.
        if (this.shCategoryData==null||this.shCategoryData.getBg_image()==null||TextUtils.isEmpty(this.shCategoryData.getBg_image().getUrl())){
            String colorStr = this.shCategoryData.getBg_color();
            if (UtilCollection.isColor(colorStr)){
                cornersLinearLayout.setBackgroundColor(Color.parseColor(colorStr));
            }else {
                cornersLinearLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        }
        // With four or fewer entries there is one column per entry and the pair layout is used;
        // for example, 3 entries give 3 columns in one row.
        if (this.shCategoryData.getList().size() <= 4) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, this.shCategoryData.getList().size()));
            diamondZoneAdapter = new DiamondZoneAdapter(shCategoryData, R.layout.item_pair_diamond_zone);
        } else {
            // With more than four entries, a multiple of four uses 4 columns, so 8 entries give
            // two rows of 4. Any other count uses 5 columns, so 7 entries give rows of 5 and 2.
            if (this.shCategoryData.getList().size() % 4 == 0) {
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                diamondZoneAdapter = new DiamondZoneAdapter(shCategoryData, R.layout.item_single_diamond_zone);
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
                diamondZoneAdapter = new DiamondZoneAdapter(shCategoryData, R.layout.item_single_diamond_zone);
            }
        }
        // Attaches the freshly built adapter to the nested grid so the list is shown there.
        diamondZoneAdapter.bindToRecyclerView(recyclerView);
        diamondZoneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the index within the nested grid. It picks the bean and is also
                // reported as the position string.
                BannerNewItemBean bannerItemBean = diamondZoneAdapter.getData().get(position);
                eventAdDataCallback.adData(bannerItemBean.getS_ad_name(),
                        bannerItemBean.getS_ad_id(), bannerItemBean.getS_group_name(),
                        bannerItemBean.getS_group_id(), bannerItemBean.getTarget(), bannerItemBean.getTarget_id(), String.valueOf(position));
                // Navigation happens only after the ad data has been reported, using the bean's
                // target platform, message and ids.
                CommonUtil.goNewAnyWhere(mContext,bannerItemBean.getTarget_platform(),bannerItemBean.getTarget_message(),
                        bannerItemBean.getTarget(),bannerItemBean.getTarget_id(),bannerItemBean.getImage(),bannerItemBean.getS_ad_name(),
                        bannerItemBean.getS_ad_id());
            }
        });

    }

    /**
     * Returns the fixed count from the constructor, whatever the list size.
     */
    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Every position returns the same constant, so all items in this section share one view type.
     */
    @Override
    public int getItemViewType(int position) {
        return 4;
    }
}
