/*
 * Shows promotion rows where each BannerNewBean becomes one row whose grid holds a cell per nested
 * banner item. Cells share the screen width equally and take their height from the bean's width
 * and height ratio, and a tap reports the row position and cell index to the click listener.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.promotions;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.commonbean.banner.BannerNewItemBean;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.homemodule.bean.banner.BannerNewBean;
import com.meldevio.app.modules.firstpager.fragments.interfaces.ItemClickListener;

import java.util.List;

public class Ad0Adapter extends RecyclerView.Adapter {
    private Context context;
    private List<BannerNewBean> list;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Must be set before any cell is tapped, because each cell's click calls it directly.
     */
    private ItemClickListener itemClickListener;

    public Ad0Adapter(Context context, List<BannerNewBean> list){
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad0_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        // a recycled holder still holds the images of its previous binding
        holder1.gridLayout.removeAllViews();
        // With zero nested items the loop never runs and the grid stays empty, so the division by
        // c below is never reached.
        int c = list.get(position).getList().size();
        for (int i = 0; i < c; i++) {
            View view1 = View.inflate(context, R.layout.ad0_item_item, null);
            // The tag holds the cell index that the click handler reads back.
            view1.setTag(i);
            ImageView imageView = (ImageView) view1.findViewById(R.id.image);
            BannerNewItemBean itemBean = list.get(position).getList().get(i);
            int width = ScreenUtils.getScreenWidth() / c;
            // Example: screen 1080 and c 3 give width 360; bean width 750 and height 300 give 300
            // * 360 / 750 = 144, multiplying first so integer division loses less.
            int height = Integer.parseInt(list.get(position).getHeight()) * width / Integer.parseInt(list.get(position).getWidth());
            // The image's params come from its parent in the inflated cell layout, so they are
            // edited in place before loading.
            imageView.getLayoutParams().height = height;
            imageView.getLayoutParams().width = width;
            GlideUtil.displayImage(context, itemBean.getImage(), imageView, R.mipmap.defaults, width, height);
            holder1.gridLayout.addView(view1);

            view1.setOnClickListener(view -> {
                itemClickListener.onItemClick(position, (int) view1.getTag());
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gridLayout)
        public GridLayout gridLayout;
        @BindView(R.id.item)
        public View item;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
