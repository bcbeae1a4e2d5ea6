/*
 * Supplies a vlayout DelegateAdapter section made of a fixed number of blank divider rows. The
 * layout helper and row count come from the constructor. Each bound row stretches its line_root
 * frame to the screen width and to the divideHeight passed in, and every row reports the same view
 * type.
 */
package com.meldevio.app.modules.shop.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;
import com.meldevio.app.base.MainViewHolder;

public class DividingLineLayoutAdapter extends DelegateAdapter.Adapter<MainViewHolder> {
    private  LayoutHelper mLayoutHelper;
    private  VirtualLayoutManager.LayoutParams mLayoutParams;
    private  int count = 0;
    private Activity mContext;
    private int divideHeight;

    /**
     * count sets how many divider rows the section has. divideHeight is written straight into the
     * layout height, so it is read as pixels.
     */
    public DividingLineLayoutAdapter(Activity context, LayoutHelper layoutHelper, VirtualLayoutManager.LayoutParams layoutParams, int count,int divideHeight) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mLayoutParams = layoutParams;
        this.count = count;
        this.divideHeight = divideHeight;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_line, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        FrameLayout root = (FrameLayout) holder.itemView.findViewById(R.id.line_root);
        // The width is set to the full screen width, not the parent's width.
        root.getLayoutParams().width = ScreenUtils.getScreenWidth();
        root.getLayoutParams().height = divideHeight;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // A constant view type of 7 lets all divider rows share recycled holders.
        return 7;
    }

}
