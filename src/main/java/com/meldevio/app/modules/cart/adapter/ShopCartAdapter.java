/*
 * Shows the cart as one flat list of ShopCartCustomItemBean rows. Each row carries a type string,
 * a payload in itemData and an originalPosition. getItemViewType maps the type to a view-type
 * number, and onCreateViewHolder picks the holder class for it. onBindViewHolder casts itemData to
 * the payload that holder expects. Every holder except the recommend one receives the shared
 * listener for reporting row actions.
 */
package com.meldevio.app.modules.cart.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.meldevio.app.modules.cart.beans.ProductsItemBean;
import com.meldevio.app.modules.cart.beans.PromotionsItemBean;
import com.meldevio.app.modules.cart.beans.SellerItemBean;
import com.meldevio.app.modules.cart.beans.ShopCartCustomItemBean;
import com.meldevio.app.modules.cart.holder.ActivityHeadHolder;
import com.meldevio.app.modules.cart.holder.DisableHeadHolder;
import com.meldevio.app.modules.cart.holder.DisableItemHolder;
import com.meldevio.app.modules.cart.holder.GoodsItemHolder;
import com.meldevio.app.modules.cart.holder.NullViewHolder;
import com.meldevio.app.modules.cart.holder.RecommendHolder;
import com.meldevio.app.modules.cart.holder.ShopHeadHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopCartAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty so the list can be drawn before setData. setData replaces this reference rather
     * than copying into it.
     */
    private List<ShopCartCustomItemBean> shopCartCustomItemBeanList = new ArrayList<>();
    private ShopCartAdapterListener mListener;


    /**
     * These are internal view-type ids. Only their distinctness and their match with
     * getItemViewType's results matter, not their numeric order.
     */
    private final int SHOP_VIEW = 1;
    private final int ACTIVITY_VIEW = 7;
    private final int GOODS_VIEW = 2;
    private final int DISABLED_HEAD_VIEW = 3;
    private final int DISABLED_VIEW = 4;
    private final int RECOMMEND_VIEW = 5;
    private final int NULL_VIEW = 6;

    public ShopCartAdapter(ShopCartAdapterListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // A type that matches none of the six strings, including null, falls through to NULL_VIEW.
        // Unknown rows therefore still get a holder.
        if ("SHOP".equals(shopCartCustomItemBeanList.get(position).type)) {
            return SHOP_VIEW;
        } else if ("ACTIVITY".equals(shopCartCustomItemBeanList.get(position).type)) {
            return ACTIVITY_VIEW;
        } else if ("GOODS".equals(shopCartCustomItemBeanList.get(position).type)) {
            return GOODS_VIEW;
        } else if ("DISABLED_HEAD".equals(shopCartCustomItemBeanList.get(position).type)) {
            return DISABLED_HEAD_VIEW;
        } else if ("DISABLED".equals(shopCartCustomItemBeanList.get(position).type)) {
            return DISABLED_VIEW;
        } else if ("RECOMMEND".equals(shopCartCustomItemBeanList.get(position).type)) {
            return RECOMMEND_VIEW;
        } else {
            return NULL_VIEW;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Any number not listed here, including NULL_VIEW, builds a NullViewHolder.
        if (viewType == SHOP_VIEW) {
            return new ShopHeadHolder(viewGroup,mListener);
        } else if (viewType == ACTIVITY_VIEW) {
            return new ActivityHeadHolder(viewGroup, mListener);
        } else if (viewType == GOODS_VIEW) {
            return new GoodsItemHolder(viewGroup,mListener);
        } else if (viewType == DISABLED_HEAD_VIEW) {
            return new DisableHeadHolder(viewGroup,mListener);
        } else if (viewType == DISABLED_VIEW) {
            return new DisableItemHolder(viewGroup,mListener);
        } else if (viewType == RECOMMEND_VIEW) {
            return new RecommendHolder(viewGroup);
        }  else {
            return new NullViewHolder(viewGroup,mListener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The type is worked out again from the row, and itemData is cast to that type's payload.
        // Shops take SellerItemBean, activities take PromotionsItemBean, and goods and disabled
        // goods take ProductsItemBean. Recommendations take a List, and the disabled header takes
        // the whole row bean. A row whose itemData does not match its type throws
        // ClassCastException.
        if (getItemViewType(i) == SHOP_VIEW) {
            ((ShopHeadHolder) viewHolder).onBindViewHolder((SellerItemBean) shopCartCustomItemBeanList.get(i).itemData, shopCartCustomItemBeanList.get(i).originalPosition);
        } else if (getItemViewType(i) == ACTIVITY_VIEW) {
            ((ActivityHeadHolder) viewHolder).onBindViewHolder((PromotionsItemBean) shopCartCustomItemBeanList.get(i).itemData);
        } else if (getItemViewType(i) == GOODS_VIEW) {
            ((GoodsItemHolder) viewHolder).onBindViewHolder((ProductsItemBean) shopCartCustomItemBeanList.get(i).itemData, shopCartCustomItemBeanList.get(i).originalPosition);
        } else if (getItemViewType(i) == DISABLED_HEAD_VIEW) {
            ((DisableHeadHolder) viewHolder).onBindViewHolder(shopCartCustomItemBeanList.get(i));
        } else if (getItemViewType(i) == DISABLED_VIEW) {
            ((DisableItemHolder) viewHolder).onBindViewHolder((ProductsItemBean) shopCartCustomItemBeanList.get(i).itemData, shopCartCustomItemBeanList.get(i).originalPosition);
        } else if (getItemViewType(i) == RECOMMEND_VIEW) {
            ((RecommendHolder)viewHolder).onBindViewHolder((List) shopCartCustomItemBeanList.get(i).itemData);
        } else {
            ((NullViewHolder)viewHolder).onBindViewHolder();
        }
    }

    @Override
    public int getItemCount() {
        return shopCartCustomItemBeanList.size();
    }

    /**
     * The adapter keeps the caller's list itself, so getItemCount and binding read whatever that
     * list holds. A null list would make getItemCount fail. notifyDataSetChanged then redraws
     * every row.
     */
    public void setData(List<ShopCartCustomItemBean> shopCartCustomItemBeanList) {
        this.shopCartCustomItemBeanList = shopCartCustomItemBeanList;
        notifyDataSetChanged();
    }
}
