/*
 * Bottom sheet dialog listing cart products from several dealers, letting the user pick one group
 * to settle together. Checking a row fires the adapter callback, which rewrites isChecked across
 * the whole list, refreshes the adapter and remembers the row's saleType. The confirm button then
 * hands the helper's buy-product string and that saleType to the listener, or shows a toast if
 * nothing is checked. onStart sizes and places the window each time the dialog starts.
 */
package com.meldevio.app.modules.cart;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.meldevio.app.R;
import com.meldevio.app.modules.cart.adapter.ShopCartCollectAdapter;
import com.meldevio.app.modules.cart.beans.DealerProductsBean;

import java.util.List;

public class ShopCartCollectDialog extends Dialog implements View.OnClickListener {

    /**
     * Shared with the caller: the selection logic writes isChecked straight into these beans.
     */
    private List<DealerProductsBean> mData;
    private ShopCartCollectAdapter shopCartCollectAdapter;
    private Context mContext;

    private TextView tvConfirm;
    private ConfirmOrderListener mConfirmOrderListener;
    /**
     * Sale type from the latest check or uncheck callback, passed along on confirm.
     */
    private String saleType;
    private ShopCartDoDataUtil shopCartDoDataUtil;

    ShopCartCollectDialog(@NonNull Context context, List<DealerProductsBean> data, ConfirmOrderListener onClickListener) {
        super(context, R.style.MyDialog);
        this.mContext = context;
        this.mData = data;
        this.mConfirmOrderListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shop_cart_collect);
        setCanceledOnTouchOutside(true);

        shopCartDoDataUtil = new ShopCartDoDataUtil();
        ImageView ivCancel = this.findViewById(R.id.iv_cancel);
        TextView tvBack = this.findViewById(R.id.tv_back);
        tvConfirm = this.findViewById(R.id.tv_confirm);
        RecyclerView recyclerView = this.findViewById(R.id.recycler_view);

        ivCancel.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter reports the row position, its new checked state and its sale type; the
        // handler keeps only one group selected at a time.
        shopCartCollectAdapter = new ShopCartCollectAdapter(mContext, mData.size(), (position, isChecked, saleType) -> {
            if (isChecked) {

                mData.get(position).isChecked = true;
                // Checking a row of type "3" selects every row of type "3" or "4" and clears the
                // rest. Any other row selects exactly the rows sharing its saleType: checking a
                // row with saleType "1" unchecks all rows of other sale types.
                if ("3".equals(mData.get(position).type)) {
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).isChecked = "4".equals(mData.get(i).type) || "3".equals(mData.get(i).type);
                    }
                } else {
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).isChecked = saleType.equals(mData.get(i).saleType);
                    }
                }

                // The button label shows the clicked row's totalCartNum.
                tvConfirm.setText(String.format("结算（%s）", mData.get(position).totalCartNum));
            } else {

                // Unchecking any row clears the whole selection and resets the label.
                mData.get(position).isChecked = false;
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).isChecked = false;
                }
                tvConfirm.setText("结算");
            }
            this.saleType = saleType;
            shopCartCollectAdapter.setNewData(mData);
        });
        recyclerView.setAdapter(shopCartCollectAdapter);
        shopCartCollectAdapter.bindToRecyclerView(recyclerView);
        shopCartCollectAdapter.setNewData(mData);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setWindowAnimations(R.style.bottomShow);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // Height is 73% of the screen, so 2000 px becomes 1460; full width and bottom gravity make
        // it a bottom sheet.
        layoutParams.height = (int) (ScreenUtils.getScreenHeight() * 0.73);
        layoutParams.width = ScreenUtils.getScreenWidth();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
            case R.id.iv_cancel:
                this.dismiss();
                break;

            case R.id.tv_confirm:
                // The helper decides over the whole list whether anything is selected.
                if (shopCartDoDataUtil.isChecked(mData)) {
                    mConfirmOrderListener.onClickConfirmOrder(shopCartDoDataUtil.getDialogBuyProduct(mData), saleType);
                } else {
                    ToastUtil.showToast("请选中指定商品结算");
                }
                break;
        }
    }

    /**
     * Implemented by the opener to receive the chosen products and their sale type.
     */
    interface ConfirmOrderListener {
        void onClickConfirmOrder(String buyProducts, String saleType);
    }
}
