/*
 * RecyclerView adapter that shows after-sale service orders as OrderServiceCard rows and opens a
 * refund detail screen when a row is tapped. Rows arrive in one of two ways: setOrderList appends
 * a page to the current list, and setNewData replaces the whole list. onBindViewHolder passes each
 * ServiceOrder to its card, then attaches a click listener that builds the detail fragment through
 * ARouter with that order's refund number and opens it in FragmentHostActivity.
 */
package com.meldevio.app.businessmodule.vipmodule.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meldevio.app.R;
import com.meldevio.app.base.FragmentHostActivity;
import com.meldevio.app.businessmodule.vipmodule.bean.ServiceOrder;
import com.meldevio.app.businessmodule.vipmodule.card.IBaseCard;
import com.meldevio.app.businessmodule.vipmodule.card.OrderServiceCard;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后服务订单适配器
 */

public class ServiceOrderAdapter extends RecyclerView.Adapter<IBaseCard> {

    private Context mContext;
    /**
     * Backing list for every row; it starts empty, and after setNewData it is the very list the
     * caller passed in.
     */
    private List<ServiceOrder> orderList;


    public ServiceOrderAdapter(Context mContext) {
        super();
        this.mContext = mContext;
        orderList = new ArrayList<>();
    }


    /**
     * Appends and notifies only the new range, starting at the old size; with 10 rows and 5 added,
     * positions 10 to 14 are reported as inserted. A null list is ignored.
     */
    public void setOrderList(List<ServiceOrder> list) {
        if (list != null) {
            int startPosition = orderList.size();
            orderList.addAll(list);
            notifyItemRangeInserted(startPosition, list.size());
        }
    }

    /**
     * Replaces all rows and refreshes the whole view; a null argument becomes an empty list, so
     * getItemCount returns 0.
     */
    public void setNewData(List<ServiceOrder> data) {
        orderList = data == null ? new ArrayList<ServiceOrder>() : data;
        notifyDataSetChanged();
    }



    @Override
    public IBaseCard onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same card layout.
        return new OrderServiceCard(LayoutInflater.from(mContext).inflate(R.layout.card_service_order, parent, false), mContext);
    }

    @Override
    public void onBindViewHolder(IBaseCard holder, int position) {
        holder.onBindViewHolder(orderList.get(position), position);
        // The refund number is read at bind time and captured by the listener, so a recycled view
        // always opens the order it was last bound to.
        String refundNo = orderList.get(position).getRefund_no();
        holder.itemView.setOnClickListener(view -> {
            Fragment fragment = (Fragment) ARouter
                    .getInstance()
                    .build("/aftersale/RefundDetailsFragment")
                    .withString("order_id","")
                    .withString("refundNo",refundNo)
                    .navigation();
            FragmentHostActivity.openFragment(mContext,fragment);
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 rather than failing when the list is null.
        return orderList == null ? 0 : orderList.size();
    }
}
