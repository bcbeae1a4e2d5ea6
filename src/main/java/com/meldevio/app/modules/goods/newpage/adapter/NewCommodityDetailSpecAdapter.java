/*
 * Fills each item of a vlayout section with key/value specification rows taken from the static
 * KEYS and VALUES arrays. A "show more" control expands the list. While collapsed,
 * onBindViewHolder builds only the first DEF_MAX_LENGTH rows. Tapping the control sets the shared
 * isShowMore flag and calls notifyDataSetChanged, so every item rebinds with all rows. The item
 * count and layout helper come from the constructor.
 */
package com.meldevio.app.modules.goods.newpage.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dralabex.baselibrary.bean.goods.CommodityDetailData;
import com.meldevio.app.R;
import com.meldevio.app.base.MainViewHolder;

public class NewCommodityDetailSpecAdapter extends DelegateAdapter.Adapter<MainViewHolder> {
    private int mCount = 0;
    private Activity mContext;
    private LayoutHelper mLayoutHelper;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    private CommodityDetailData data;

    /**
     * When layoutParams is present, each bound item gets a copy of it; the shorter constructor
     * passes null, and the item then keeps its own params.
     */
    public NewCommodityDetailSpecAdapter(Activity context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams, CommodityDetailData data) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
        this.mLayoutParams = layoutParams;
        this.data = data;
    }

    public NewCommodityDetailSpecAdapter(Activity context, LayoutHelper layoutHelper, int count) {
        this(context, layoutHelper, count, null,null);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * KEYS and VALUES are read at the same index, so VALUES must be at least as long as KEYS.
     */
    private static final int DEF_MAX_LENGTH = 4;
    private static final String[] KEYS = {"产地", "产品成分", "存储方法", "适用人群", "是否收费", "史蒂芬"};
    private static final String[] VALUES = {"这里", "向日葵颜如意 青春素颜能量激活液", "Australia", "120ml/瓶", "测试测试数据测试测试数据", "胜多负少敌方"};

    /**
     * Only ever set to true, so once expanded the list stays expanded for the life of the adapter.
     */
    private boolean isShowMore;

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        if (mLayoutParams != null) {
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }

        ViewGroup llGroup = holder.itemView.findViewById(R.id.ll_spec_group);
        ViewGroup showMoreView = holder.itemView.findViewById(R.id.ll_show_more);
        // With 6 keys and a limit of 4, a collapsed bind shows the control and builds 4 rows;
        // after a tap the control is hidden and all 6 rows are built.
        if (!isShowMore && KEYS.length > DEF_MAX_LENGTH) {
            showMoreView.setVisibility(View.VISIBLE);
            showMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isShowMore = true;
                    notifyDataSetChanged();
                }
            });
        } else {
            showMoreView.setVisibility(View.GONE);
        }

        // Cleared first because a rebound holder still holds the rows from its last bind; without
        // this they would pile up.
        llGroup.removeAllViews();
        for (int i = 0; i < KEYS.length; i++) {
            if (!isShowMore && i >= DEF_MAX_LENGTH) {
                break;
            }
            // Inflating with a null parent drops the row's root layout attributes, so addView
            // gives the row the container's default params.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.commodity_detail_item_spec, null);
            TextView tvKey = itemView.findViewById(R.id.tv_spec_key);
            TextView tvValue = itemView.findViewById(R.id.tv_spec_value);
            tvKey.setText(KEYS[i]);
            tvValue.setText(VALUES[i]);
            llGroup.addView(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // Set by the constructor and unrelated to KEYS.length; each of the mCount items shows the
        // same rows.
        return mCount;
    }
}
