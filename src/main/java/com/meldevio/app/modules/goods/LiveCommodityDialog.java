/*
 * A bottom sheet listing the live room's products. onCreate shows the count and fills a
 * LiveRecommendedAdapter with the constructor's list, and onStart sizes and animates the window. A
 * tap takes its position back into that same list and passes the product id found there to the
 * listener set through setOnItemClickListener.
 */
package com.meldevio.app.modules.goods;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;
import com.meldevio.app.modules.goods.adapter.LiveRecommendedAdapter;
import com.meldevio.app.modules.goods.beans.LiveRecommendedBean;

import java.util.List;

/**
 * 直播间商品列表，点击商品回调其商品id
 */
public class LiveCommodityDialog extends Dialog {
    private Context mContext;
    /**
     * The adapter is filled from this list and clicks index into it, so a position from the
     * adapter finds the tapped product here.
     */
    private List<LiveRecommendedBean.ProductListBean> list;
    private OnItemClickListener onItemClickListener;

    public LiveCommodityDialog(@NonNull Context context, List<LiveRecommendedBean.ProductListBean> list) {
        super(context, R.style.MyDialog);
        mContext = context;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_commodity);
        setCanceledOnTouchOutside(true);
        TextView tvCount = findViewById(R.id.tv_commodity_count);
        // A null list is shown as a count of 0 rather than failing.
        tvCount.setText(mContext.getString(R.string.live_commodity_count, list == null ? 0 : list.size()));
        RecyclerView recyclerView = findViewById(R.id.commodity_recyclerView);
        LiveRecommendedAdapter adapter = new LiveRecommendedAdapter(mContext);
        // The listener field is read at tap time, so it may be set before or after the dialog is
        // shown.
        adapter.setOnItemClickListener((a, view, position) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(list.get(position).getProduct_id());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottomShow);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // 58% of the screen height, truncated: a 1920 px screen gives 1113 px from 1113.6.
        layoutParams.height = (int) (ScreenUtils.getScreenHeight() * 0.58);
        // Full screen width, anchored to the bottom edge.
        layoutParams.width = ScreenUtils.getScreenWidth();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(layoutParams);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String id);
    }
}
