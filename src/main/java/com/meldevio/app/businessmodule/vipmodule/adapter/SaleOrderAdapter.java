/*
 * Lists sales orders in a RecyclerView, choosing a card class from each order's status code and
 * opening SaleOrderDetailActivity with that status and order number on tap. setNewData replaces
 * the list and setOrderList appends a further page. The cards bind themselves from the Order, this
 * adapter and the position.
 */
package com.meldevio.app.businessmodule.vipmodule.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meldevio.app.R;
import com.meldevio.app.businessmodule.vipmodule.activity.SaleOrderDetailActivity;
import com.meldevio.app.businessmodule.vipmodule.bean.Order;
import com.meldevio.app.businessmodule.vipmodule.card.IBaseCard;
import com.meldevio.app.businessmodule.vipmodule.card.OrderDfhCard;
import com.meldevio.app.businessmodule.vipmodule.card.OrderDfkCard;
import com.meldevio.app.businessmodule.vipmodule.card.OrderDshCard;
import com.meldevio.app.businessmodule.vipmodule.card.OrderYwcCard;
import com.meldevio.app.businessmodule.vipmodule.card.OrderYyjCard;
import com.meldevio.app.businessmodule.vipmodule.card.UnKnowCard;

import java.util.ArrayList;
import java.util.List;

public class SaleOrderAdapter extends RecyclerView.Adapter<IBaseCard> {
    private Context mContext;
    private List<Order> orderList;

    public SaleOrderAdapter(Context context) {
        this.mContext = context;
        orderList = new ArrayList<>();
    }

    /**
     * Appends to the current list and notifies only the inserted range, starting at the old size.
     * For example, 10 existing orders plus 5 new ones notifies positions 10 to 14. A null page is
     * ignored, and after setNewData the items are added into the caller's own list.
     */
    public void setOrderList(List<Order> datas) {
        if (null != datas) {
            int size = orderList.size();
            orderList.addAll(datas);
            notifyItemRangeInserted(size, datas.size());
        }
    }

    /**
     * Replaces the list reference. A null list becomes an empty one, so the count is 0 and a later
     * page can still be appended.
     */
    public void setNewData(List<Order> datas) {
        this.orderList = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    @Override
    public IBaseCard onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Status 0 or 3 gets OrderDfkCard, 1 gets OrderDfhCard, 2 or 4 gets OrderDshCard, 8 gets
        // OrderYwcCard and 9 gets OrderYyjCard. Any other code gets UnKnowCard.
        if (0 == viewType || 3 == viewType)
            return new OrderDfkCard(LayoutInflater.from(mContext).inflate(R.layout.card_dfk_order, viewGroup, false), mContext);
        if (1 == viewType)
            return new OrderDfhCard(LayoutInflater.from(mContext).inflate(R.layout.card_dfh_order, viewGroup, false), mContext);
        if (2 == viewType || 4 == viewType)
            return new OrderDshCard(LayoutInflater.from(mContext).inflate(R.layout.card_dsh_order, viewGroup, false), mContext);
        if (8 == viewType)
            return new OrderYwcCard(LayoutInflater.from(mContext).inflate(R.layout.card_ywc_order, viewGroup, false), mContext);
        if (9 == viewType)
            return new OrderYyjCard(LayoutInflater.from(mContext).inflate(R.layout.card_yyj_order, viewGroup, false), mContext);
        return new UnKnowCard(LayoutInflater.from(mContext).inflate(R.layout.card_unknow,viewGroup,false),mContext);
    }

    @Override
    public void onBindViewHolder(IBaseCard holder, final int position) {
        // The card receives this adapter and the position along with the order.
        holder.onBindViewHolder(orderList.get(position), this, position);
        // The status and order number are captured at bind time, so the tap sends the values of
        // the order bound to this holder.
        final int status = orderList.get(position).getOrder().getStatus();
        final String order_no = orderList.get(position).getOrder().getOrder_no();
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext,SaleOrderDetailActivity.class);
            intent.putExtra("status",status);
            intent.putExtra("order_no",order_no);
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the raw status code, so holders are only reused between orders with the
        // same status.
        return orderList.get(position).getOrder().getStatus();
    }

    @Override
    public int getItemCount() {
        // The null check guards the count, although setNewData never stores null.
        return null == orderList ? 0 : orderList.size();
    }
}
