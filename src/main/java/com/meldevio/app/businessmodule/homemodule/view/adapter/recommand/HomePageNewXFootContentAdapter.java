package com.meldevio.app.businessmodule.homemodule.view.adapter.recommand;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.homemodule.bean.footertab.HomeFooterTabBean;
import com.meldevio.app.businessmodule.homemodule.bean.shoplist.ProductHomeMessage;
import com.meldevio.app.businessmodule.homemodule.view.holder.HomeViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A vlayout section that holds a pager with one product grid per footer tab. On bind it rebuilds a
 * HomePageFootRecycleHelper for each tab, registers each grid with the pager by index so the pager
 * can size itself, and installs a new HomePageViewPagerAdapter over the grids. refreshData then
 * uses a tab index to switch page without animation, resize the pager, and append products to that
 * tab's grid. viewPager and recycleHelperList are set only in onBindViewHolder, so refreshData
 * does nothing until a bind has happened.
 */
public class HomePageNewXFootContentAdapter extends DelegateAdapter.Adapter<HomeViewHolder> {
    /**
     * Number of items this section reports to vlayout, as given by the caller.
     */
    private int mCount = 0;
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    private List<HomeFooterTabBean> tabBeanList;
    private List<View> mPagerList = new ArrayList<>();
    private List<HomePageFootRecycleHelper> recycleHelperList=new ArrayList<>();
    private HomePageWrapContentHeightViewPager viewPager;

    public HomePageNewXFootContentAdapter(Context context, LayoutHelper layoutHelper,
                                          List<HomeFooterTabBean> topBeanList,
                                          int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
        this.tabBeanList = topBeanList;
        this.mLayoutParams = layoutParams;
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
            // Each holder gets its own copy of the shared params, so no two item views share one
            // params object.
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
        // The holder's layout must contain hot_view_pager as a HomePageWrapContentHeightViewPager.
        viewPager = holder.itemView.findViewById(R.id.hot_view_pager);
        if (null != tabBeanList && tabBeanList.size() > 0) {
            viewPager.setVisibility(View.VISIBLE);
            // The offscreen limit equals the tab count, so every tab's grid stays attached after
            // it is first created.
            viewPager.setOffscreenPageLimit(tabBeanList.size());
            // Both lists are cleared so a rebind replaces the grids instead of adding more. The
            // pager's index map is overwritten entry by entry by setpositionAndView.
            mPagerList.clear();
            recycleHelperList.clear();
            for (int i = 0; i < tabBeanList.size(); i++) {
                HomeFooterTabBean footerTabBean = tabBeanList.get(i);
                // A new grid is built for each tab on every bind, so products appended to earlier
                // grids are not carried over.
                HomePageFootRecycleHelper recycleHelper=new HomePageFootRecycleHelper(mContext, footerTabBean.getTitle());
                viewPager.setpositionAndView(i,recycleHelper.getHotRecyclerView());
                mPagerList.add(recycleHelper.getHotRecyclerView());
                recycleHelperList.add(recycleHelper);
            }
            HomePageViewPagerAdapter viewPagerAdapter = new HomePageViewPagerAdapter(mPagerList, mContext);
            viewPager.setAdapter(viewPagerAdapter);
        } else {
            viewPager.setVisibility(View.GONE);
        }
    }
    /**
     * prePosition must be a valid index into recycleHelperList whenever that list is non-empty.
     * resetHeight applies the height from the pager's most recent measure. With a null product
     * list, the page still switches and resizes.
     */
    public void refreshData(int prePosition ,List<ProductHomeMessage> productMessages){
        if(viewPager!=null){
            viewPager.setCurrentItem(prePosition,false);
            viewPager.resetHeight(prePosition);
            if(recycleHelperList!=null&&recycleHelperList.size()>0&&productMessages!=null){
                recycleHelperList.get(prePosition).addData(productMessages);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every item in this section reports view type 6.
        return 6;
    }

    @Override
    public int getItemCount() {
        return mCount;
    }
}
