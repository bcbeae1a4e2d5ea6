/*
 * Binds each row of the gold card purchase order list. Header fields come from item.order, and the
 * cancel, delete and pay buttons are shown according to item.button. A nested RecyclerView lists
 * the order's products through OrderProductAdapter in layout 0. Clicks on the three buttons are
 * registered as child clicks, so the host's child-click listener decides what each one does. The
 * copy view puts the order number on the clipboard. item.order must be set before binding; for
 * trade rows, PurchaseOrderPresenter fills it before the list is shown.
 */
package com.meldevio.app.businessmodule.minemodule.order.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.minemodule.order.bean.PurchaseOrderItemBean;
import com.meldevio.app.widget.NoTouchRecyclerView;

public class GoldCardOrderAdapter extends BaseQuickAdapter<PurchaseOrderItemBean, BaseViewHolder> {

    public GoldCardOrderAdapter() {
        super(R.layout.item_gold_card_order);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PurchaseOrderItemBean item) {
        TextView moneyText = helper.getView(R.id.item_sale_order_price);
        Utils.setDin(moneyText, mContext);
        View headerView = helper.getView(R.id.item_sale_order_root);
        // Padding is set again on every bind, 8dp top and 12dp bottom, so a recycled row does not
        // carry over other values.
        headerView.setPadding(0, ScreenUtils.dp2px(8), 0, ScreenUtils.dp2px(12));
        // The user layout is hidden for every row in this list. The product count and price go
        // through format strings with order.product_num and order.subtotal.
        helper.setText(R.id.item_sale_order_time_title, mContext.getString(R.string.order_times))
                .setGone(R.id.item_sale_order_user_layout, false)

                .setText(R.id.item_sale_order_time, item.order.create_at)
                .setText(R.id.item_sale_order_status, item.order.status_label)
                .setText(R.id.item_sale_order_no, item.order.order_no)
                .setText(R.id.item_sale_order_num, mContext.getString(R.string.total_product_num,
                        item.order.product_num))
                .setText(R.id.item_sale_order_price, mContext.getString(R.string.text_dollar_sign,
                        item.order.subtotal))
                .addOnClickListener(R.id.item_sale_order_cancel)
                .addOnClickListener(R.id.item_sale_order_del)
                .addOnClickListener(R.id.item_sale_order_pay);
        // Each flag shows its button only when it equals the string "1"; any other value, null
        // included, hides the button.
        if (item.button != null) {
            helper.setGone(R.id.item_sale_order_cancel, "1".equals(item.button.cancel_btn))
                    .setGone(R.id.item_sale_order_del, "1".equals(item.button.delete_btn))
                    .setGone(R.id.item_sale_order_pay, "1".equals(item.button.payment_btn));
        } else {
            // Without button data all three buttons are hidden, so a recycled row cannot keep the
            // buttons of a previous order.
            helper.setGone(R.id.item_sale_order_cancel, false).setGone(R.id.item_sale_order_del, false)
                    .setGone(R.id.item_sale_order_pay, false);
        }

        NoTouchRecyclerView recyclerView = helper.getView(R.id.item_sale_order_products);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The holder view is reused across binds, so the 8dp top-offset decoration is added only
        // the first time; adding it on every bind would stack the offsets.
        if (recyclerView.getItemDecorationCount() <= 0) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.top = ScreenUtils.dp2px(8);
                }
            });
        }
        // A new product adapter is created and bound on every bind, replacing the adapter the
        // recycled view held before.
        OrderProductAdapter productAdapter = new OrderProductAdapter(0);
        productAdapter.bindToRecyclerView(recyclerView);
        productAdapter.setNewData(item.order.products);
        helper.getView(R.id.item_sale_order_copy).setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // The lambda captures this row's item, so a recycled view gets a new listener with the
            // current order number on each bind.
            cmb.setPrimaryClip(ClipData.newPlainText(null, item.order.order_no));
            ToastUtil.showToast(mContext.getString(R.string.copy_succeed));
        });
    }
}
