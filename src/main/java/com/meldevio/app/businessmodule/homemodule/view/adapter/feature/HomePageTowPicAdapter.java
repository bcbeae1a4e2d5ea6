/*
 * Shows a home page section of two side-by-side pictures inside a vlayout DelegateAdapter. It uses
 * the LayoutHelper, count, layout params and capsule list given at construction. onBindViewHolder
 * loads the first two capsules' images, centre-cropped, into the left and right image views. Each
 * view is wired to open its capsule's target through CommonUtil.goAnyWhere. With fewer than two
 * capsules, or no list at all, the whole block is hidden.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.feature;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.homemodule.bean.capsules.HomeCapsulesListBean;
import com.meldevio.app.businessmodule.homemodule.old.EventAdDataCallback;
import com.meldevio.app.businessmodule.homemodule.view.holder.HomeViewHolder;
import com.meldevio.app.utils.CommonUtil;

import java.util.List;

public class HomePageTowPicAdapter extends DelegateAdapter.Adapter<HomeViewHolder> {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    private int mCount = 0;
    private EventAdDataCallback eventAdDataCallback;

    /**
     * Only indexes 0 and 1 are read; any further entries are ignored.
     */
    private List<HomeCapsulesListBean> mCapsules;

    public void setEventAdDataCallback(EventAdDataCallback eventAdDataCallback) {
        this.eventAdDataCallback = eventAdDataCallback;
    }

    public HomePageTowPicAdapter(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams, List<HomeCapsulesListBean> mCapsules) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
        this.mLayoutParams = layoutParams;
        this.mCapsules = mCapsules;
    }


    /**
     * Hands vlayout the helper supplied by the caller, so the section follows the caller's layout.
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
            // Each bind gets its own copy of the stored params, so item views don't share one
            // LayoutParams instance.
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
        View towPivLayout = holder.itemView.findViewById(R.id.view_tow_pic);
        ImageView ivLeft = holder.itemView.findViewById(R.id.iv_left);
        ImageView ivRight = holder.itemView.findViewById(R.id.iv_right);
        // both the left and the right picture are needed
        if (mCapsules != null && mCapsules.size() > 1) {
            towPivLayout.setVisibility(View.VISIBLE);
            // Both images are centre-cropped, and R.mipmap.defaults_1 is passed as the default
            // image.
            ViewTransformUtil.glideImageView(mContext, mCapsules.get(0).getImage(), ivLeft,  new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);
            ViewTransformUtil.glideImageView(mContext, mCapsules.get(1).getImage(), ivRight,  new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);
            // Listeners are set again on every bind. They read mCapsules when tapped and pass only
            // target and target id, with the remaining three arguments empty.
            ivLeft.setOnClickListener(v -> {
                CommonUtil.goAnyWhere(mContext, mCapsules.get(0).getTarget(), mCapsules.get(0).getTarget_id(), "", "", "");
            });
            ivRight.setOnClickListener(v -> {
                CommonUtil.goAnyWhere(mContext, mCapsules.get(1).getTarget(), mCapsules.get(1).getTarget_id(), "", "", "");
            });
        } else {
            // GONE is used instead of INVISIBLE, so the hidden section takes no space.
            towPivLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the constructor's count, not the number of capsules.
     */
    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Every position returns the same constant, so the section uses a single view type.
     */
    @Override
    public int getItemViewType(int position) {
        return 16;
    }
}
