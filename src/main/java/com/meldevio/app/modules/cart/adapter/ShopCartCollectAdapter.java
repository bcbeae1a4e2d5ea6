/*
 * Lists cart groups, one per dealer, each with a check box, a store name, a count line and a
 * four-column grid of product images. A row's type marks its place in the list and, together with
 * its checked state, decides which connector lines show beside the check point. Tapping the box
 * reports the row position, the box's new state and the sale type to the listener. The row's look
 * changes only when the owner updates the data and it is bound again.
 */
package com.meldevio.app.modules.cart.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldevio.app.R;
import com.meldevio.app.modules.cart.beans.DealerProductsBean;

public class ShopCartCollectAdapter extends BaseQuickAdapter<DealerProductsBean, BaseViewHolder> {
    private ShopCartCollectAdapterListener listener;
    /**
     * The row count given by the owner, used only to spot the final row.
     */
    private int size;
    private Context mContent;

    public ShopCartCollectAdapter(Context mContent,int size, ShopCartCollectAdapterListener listener) {
        super(R.layout.item_shopcart_collect);
        this.mContent = mContent;
        this.listener = listener;
        this.size = size;
    }

    @Override
    protected void convert(BaseViewHolder helper, DealerProductsBean goodList) {
        helper.getView(R.id.view_item);

        View viewHead = helper.getView(R.id.view_head);
        View viewPoint = helper.getView(R.id.view_point);
        View viewAllLine = helper.getView(R.id.view_all_line);
        View viewHalfLine = helper.getView(R.id.view_half_line);

        CheckBox checkBox = helper.getView(R.id.checkBox);
        TextView tvStoreName = helper.getView(R.id.tv_store_name);
        TextView tvTotalNum = helper.getView(R.id.tv_total_num);

        RecyclerView productsRecyclerView = helper.getView(R.id.recyclerView);

        // Rows of type "4" hide the head view; every other type, including null, shows it.
        if ("4".equals(goodList.type)) {
            viewHead.setVisibility(View.GONE);
        } else {
            viewHead.setVisibility(View.VISIBLE);
        }
        // The point drawable follows the stored checked state, not the box's live state.
        checkBox.setChecked(goodList.isChecked);
        if (goodList.isChecked) {
            viewPoint.setBackgroundResource(R.drawable.shap_red_point);
        } else {
            viewPoint.setBackgroundResource(R.drawable.shap_gray_point);
        }
        // The box has already toggled when this runs, so isChecked gives the new state. The point
        // and lines keep their old look until the data changes and the row is rebound.
        checkBox.setOnClickListener(v -> {
            //店铺
            if (checkBox.isChecked()) {
                listener.onCheckShop(helper.getLayoutPosition(), true,goodList.saleType);
            } else {
                listener.onCheckShop(helper.getLayoutPosition(), false,goodList.saleType);
            }
        });

        //type 1 最上面 2 只有一个 3 不处于首端也不处于末尾 4 处于末尾
        if ("1".equals(goodList.type) || "2".equals(goodList.type)) {

            if (goodList.isChecked) {
                viewHalfLine.setVisibility(View.VISIBLE);
                viewAllLine.setVisibility(View.GONE);
            } else {
                viewHalfLine.setVisibility(View.GONE);
                viewAllLine.setVisibility(View.GONE);
            }

        } else if ("3".equals(goodList.type)) {
            if (goodList.isChecked) {
                viewHalfLine.setVisibility(View.VISIBLE);
                viewAllLine.setVisibility(View.VISIBLE);
            } else {
                viewHalfLine.setVisibility(View.GONE);
                viewAllLine.setVisibility(View.GONE);
            }
        } else if ("4".equals(goodList.type)) {
            if (goodList.isChecked) {
                // A type "4" row hides the full line only when it sits at size - 1; for example,
                // with size 5 that is position 4. Anywhere else it shows both lines, the same as
                // type "3".
                if (helper.getLayoutPosition() == size -1) {
                    viewHalfLine.setVisibility(View.VISIBLE);
                    viewAllLine.setVisibility(View.GONE);
                } else {
                    viewHalfLine.setVisibility(View.VISIBLE);
                    viewAllLine.setVisibility(View.VISIBLE);
                }
            } else {
                viewHalfLine.setVisibility(View.GONE);
                viewAllLine.setVisibility(View.GONE);
            }
        } else {
            viewHalfLine.setVisibility(View.GONE);
            viewAllLine.setVisibility(View.GONE);
        }



        if (goodList.seller != null && !TextUtils.isEmpty(goodList.seller.storeName)) {
            tvStoreName.setText(goodList.seller.storeName);
        } else {
            tvStoreName.setText("");
        }

        // The shown count comes from popCartNum, but totalCartNum must also be non-empty for the
        // line to appear.
        if (!TextUtils.isEmpty(goodList.totalCartNum) && goodList.popCartNum != null) {
            String text = "以下共计 " + goodList.popCartNum + "件 商品";
            // The text before the number is five characters long, so the span starts at 5 and runs
            // through the number and the unit character after it. For example, popCartNum "12"
            // colors characters 5 to 8, which are the "12" and the unit.
            int end = 6 + goodList.popCartNum.length();

            SpannableStringBuilder textBuilder = new SpannableStringBuilder(text);
            textBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#F23051")), 5, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvTotalNum.setText((textBuilder));
        } else {
            tvTotalNum.setText("");
        }

        // A new four-column grid manager and image adapter are created on every bind, and the
        // dealer's products are handed to that adapter.
        productsRecyclerView.setLayoutManager(new GridLayoutManager(mContext,4));

        ShopCartCollectImageAdapter shopCartCollectImageAdapter = new ShopCartCollectImageAdapter(mContent);
        productsRecyclerView.setAdapter(shopCartCollectImageAdapter);
        shopCartCollectImageAdapter.bindToRecyclerView(productsRecyclerView);
        shopCartCollectImageAdapter.setNewData(goodList.products);
    }

    /**
     * Receives check changes on a whole row. index is the row's layout position, and saleType is
     * passed through unchanged from the row.
     */
    public interface ShopCartCollectAdapterListener {

        void onCheckShop(int index, boolean isChecked,String saleType);
    }
}
