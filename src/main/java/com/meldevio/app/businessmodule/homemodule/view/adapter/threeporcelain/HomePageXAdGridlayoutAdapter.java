/*
 * Fills one section of a vlayout DelegateAdapter page with a GridLayout of ad image tiles, one per
 * BannerNewItemBean in the list. On each bind the grid is cleared and rebuilt. Each tile is half
 * the screen width minus 30dp wide, and its height comes from the bean's width and height strings,
 * or a 171:96 ratio when they are missing. Tapping a tile first reports the ad to the
 * EventAdDataCallback and then navigates through CommonUtil.goNewAnyWhere. The callback must be
 * set with setEventAdDataCallback before any tile is tapped, because the click handler calls it
 * without a null check.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.threeporcelain;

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

/**
 * @Description:首页
 */
public class HomePageXAdGridlayoutAdapter extends DelegateAdapter.Adapter<HomeViewHolder> {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * The item count comes from the constructor and not from the list size, so it decides how many
     * times onBindViewHolder runs.
     */
    private int mCount = 0;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    private List<BannerNewItemBean> shTemporaries;

    public HomePageXAdGridlayoutAdapter(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams,
                                        List<BannerNewItemBean> shTemporaries) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
        this.mLayoutParams = layoutParams;
        this.shTemporaries = shTemporaries;
    }

    public void setEventAdDataCallback(EventAdDataCallback eventAdDataCallback) {
        this.eventAdDataCallback = eventAdDataCallback;
    }

    private EventAdDataCallback eventAdDataCallback;

    /**
     * Passes null for both the layout params and the list, so every bind hides the section.
     */
    public HomePageXAdGridlayoutAdapter(Context context, LayoutHelper layoutHelper, int count) {
        this(context, layoutHelper, count, null, null);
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
    protected void onBindViewHolderWithOffset(HomeViewHolder holder, int position, int offsetTotal) {

    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        if (mLayoutParams != null) {
            // Copies the params into a new instance so that each item view gets its own params
            // object.
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
        View viewLayout = holder.itemView.findViewById(R.id.adGridLayoutLayout);
        GridLayout gridLayout = holder.itemView.findViewById(R.id.adGridLayout);
        // A null or empty list hides the wrapper view and returns before the grid is touched.
        if (shTemporaries != null && shTemporaries.size() > 0) {
            viewLayout.setVisibility(View.VISIBLE);
        } else {
            viewLayout.setVisibility(View.GONE);
            return;
        }
        // Rebinding without clearing would add a second set of tiles next to the old ones.
        gridLayout.removeAllViews();
        for (int length = 0; length < shTemporaries.size(); length++) {
            BannerNewItemBean bannerItemNewBean = shTemporaries.get(length);
            // For example, on a 1080px screen where 30dp is 90px, the width is (1080-90)/2=495 and
            // the default height is 495*96/171=277 by integer division.
            int widthAll = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(30)) / 2;
            int height = widthAll * 96 / 171;
            // When both strings are present, the bean's aspect ratio replaces the default; width
            // "750" and height "400" give 495*400/750=264. A non-numeric string throws
            // NumberFormatException, and a width of "0" throws ArithmeticException.
            if (!TextUtils.isEmpty(bannerItemNewBean.getWidth()) && !TextUtils.isEmpty(bannerItemNewBean.getHeight())) {
                height = widthAll * Integer.parseInt(bannerItemNewBean.getHeight()) / Integer.parseInt(bannerItemNewBean.getWidth());
            }
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(new ViewGroup.LayoutParams(widthAll, height));
            params.rightMargin = ScreenUtils.dp2px(1);
            params.bottomMargin = ScreenUtils.dp2px(1);
            View itemView = View.inflate(mContext, R.layout.gridlayout_ad_item, null);
            // The tag holds the tile's list index, which the click handler sends to adData as a
            // string position.
            itemView.setTag(length);
            ImageView imageView = itemView.findViewById(R.id.image);
            GlideUtil.displayImage(mContext, bannerItemNewBean.getImage(), imageView);
            itemView.setLayoutParams(params);
            gridLayout.addView(itemView);
            // Each lambda captures the bean of its own loop iteration, so a tap always reports and
            // opens that tile's ad.
            itemView.setOnClickListener(v -> {
                eventAdDataCallback.adData(bannerItemNewBean.getS_ad_name(),
                        bannerItemNewBean.getS_ad_id(),
                        bannerItemNewBean.getS_group_name(),
                        bannerItemNewBean.getS_group_id(),
                        bannerItemNewBean.getTarget(),
                        bannerItemNewBean.getTarget_id(),
                        (int) itemView
                                .getTag() + "");
                CommonUtil.goNewAnyWhere(mContext, bannerItemNewBean.getTarget_platform(), bannerItemNewBean.getTarget_message(), bannerItemNewBean.getTarget(), bannerItemNewBean.getTarget_id(), bannerItemNewBean.getImage(), bannerItemNewBean.getS_ad_name(), bannerItemNewBean.getS_ad_id());
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only one view type exists, so all items share a single holder type.
        return 0;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }
}
