/*
 * Lists order-type labels with one highlighted entry, whose text is orange while the others are
 * grey, and a divider under every row except the last.
 */
package com.meldevio.app.modules.purchase.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldevio.app.R;

import java.util.List;

public class PurchaseOrderTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Position of the highlighted row; 0 by default, so the first label starts out selected.
     */
    private int selectPos = 0;

    public PurchaseOrderTypeAdapter(List<String> data) {
        super(R.layout.item_purchase_order_type, data);
    }

    /**
     * Every row is rebound so the previously highlighted one goes back to grey; no range check is
     * done, so an index outside the list just leaves no row highlighted.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // setGone hides the divider when its flag is false, so only the last row, where the
        // position equals getItemCount() - 1, loses it.
        holder.setText(R.id.tv_type, item)
                .setGone(R.id.view_line, holder.getAdapterPosition() != getItemCount() - 1)
                .setTextColor(R.id.tv_type, Color.parseColor(selectPos ==
                        holder.getAdapterPosition() ? "#FA6400" : "#525866"));
    }
}
