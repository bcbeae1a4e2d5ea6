/*
 * Supplies one vlayout section of the home page, a title block with view type 18, whose layout
 * helper and item count are fixed when the adapter is built. Binding only copies the optional
 * template layout params onto each item view. The setter stores an ad-event callback for the
 * section.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.footer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.meldevio.app.businessmodule.homemodule.old.EventAdDataCallback;
import com.meldevio.app.businessmodule.homemodule.view.holder.HomeViewHolder;

/**
 * dec:标题头
 */

public class HomePageFooterTitleAdapter extends DelegateAdapter.Adapter<HomeViewHolder> {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Number of items reported to DelegateAdapter for this section; zero shows nothing.
     */
    private int mCount = 0;
    /**
     * Template margins or padding for every item; the three-argument constructor leaves it null,
     * and then binding keeps the item view's own params.
     */
    private VirtualLayoutManager.LayoutParams mLayoutParams;

    private EventAdDataCallback eventAdDataCallback;




    public void setEventAdDataCallback(EventAdDataCallback eventAdDataCallback) {
        this.eventAdDataCallback = eventAdDataCallback;
    }

    public HomePageFooterTitleAdapter(Context context, LayoutHelper layoutHelper, int count) {
        // Delegates with null layout params, so items keep whatever params they were inflated
        // with.
        this(context , layoutHelper , count , null);
    }

    public HomePageFooterTitleAdapter(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
        this.mLayoutParams = layoutParams;
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindViewHolderWithOffset(HomeViewHolder holder, int position, int offsetTotal) {

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        // A new VirtualLayoutManager.LayoutParams is copied from the template on each bind, so no
        // two item views share one params object.
        if (mLayoutParams != null) {
            //set margin or padding in this way
            holder.itemView.setLayoutParams(
                    new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 18; the group adapter reports 3 and the live ad adapter 0.
        return 18;
    }

}
