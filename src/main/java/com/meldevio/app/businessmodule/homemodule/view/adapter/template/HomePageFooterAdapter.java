/*
 * Binds a section that fills a two-column staggered product grid inside the holder's RecyclerView.
 * The inner adapter, grid spacing and initial data are set up only on the first bind, which is
 * detected by the RecyclerView having no item decoration yet. Later binds only set a fresh layout
 * manager. addData appends through that inner adapter, so it needs onBindViewHolder to have run
 * first.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.template;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.homemodule.bean.shoplist.ProductHomeMessage;
import com.meldevio.app.businessmodule.homemodule.view.adapter.recommand.HomeGoodsRecyclerAdapter;
import com.meldevio.app.businessmodule.homemodule.view.holder.HomeViewHolder;
import com.meldevio.app.widget.StaggeredGridNoScrollLayoutManager;

import java.util.ArrayList;
import java.util.List;

//猜你喜欢
public class HomePageFooterAdapter extends DelegateAdapter.Adapter<HomeViewHolder> {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private int mCount = 0;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    /**
     * The constructor replaces this empty list with the caller's list, which becomes the inner
     * adapter's initial data.
     */
    private List<ProductHomeMessage> sh_rem_collection = new ArrayList<>();
    private RecyclerView hotRecyclerView;
    private HomeGoodsRecyclerAdapter goodsRecyclerAdapter;

    public HomePageFooterAdapter(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams mLayoutParams, List<ProductHomeMessage> sh_rem_collection) {
        this.mContext = context;
        mLayoutHelper = layoutHelper;
        mCount = count;
        this.mLayoutParams = mLayoutParams;
        this.sh_rem_collection = sh_rem_collection;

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
        if (mLayoutParams != null) {
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
        hotRecyclerView = (RecyclerView) holder.itemView.findViewById(R.id.recycler);
        // A new two-column vertical manager is set on every bind.
        StaggeredGridNoScrollLayoutManager layoutManager = new StaggeredGridNoScrollLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        hotRecyclerView.setLayoutManager(layoutManager);
        hotRecyclerView.setItemAnimator(null);
        // The decoration count serves as a first-bind marker. The decoration and the inner adapter
        // are added together, so rebinding the same RecyclerView neither stacks offsets nor
        // replaces the adapter and its loaded data.
        if (hotRecyclerView.getItemDecorationCount() == 0) {
            hotRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Each cell gets 4dp on the left and right and 8dp below, so horizontally
                    // adjacent cells sit 8dp apart.
                    outRect.set(ScreenUtils.dp2px(4), 0, ScreenUtils.dp2px(4), ScreenUtils.dp2px(8));
                }
            });
            goodsRecyclerAdapter = new HomeGoodsRecyclerAdapter();//猜你喜欢
            hotRecyclerView.setAdapter(goodsRecyclerAdapter);
            goodsRecyclerAdapter.bindToRecyclerView(hotRecyclerView);
            goodsRecyclerAdapter.setNewData(sh_rem_collection);
            goodsRecyclerAdapter.setEnableLoadMore(true);
        }

    }

    /**
     * Appends to the inner adapter created in onBindViewHolder. Before the first bind,
     * goodsRecyclerAdapter is still null.
     */
    public void addData(List<ProductHomeMessage> list) {
        goodsRecyclerAdapter.addData(list);
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        return 20;
    }
}
