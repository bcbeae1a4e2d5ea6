/*
 * Binds after-sale service cards from the item bean's plain fields: the return number, a status
 * tag chosen by refundMode, a type description, a details row chosen by refundType, and one
 * inflated row per product. Tapping the card passes the item's refundNo to the listener given to
 * the constructor.
 */
package com.meldevio.app.modules.aftersale.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.aftersale.AfterSaleItemBean;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.widget.PriceIntegralLayout;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AfterSaleServeAdapter extends BaseQuickAdapter<AfterSaleItemBean, BaseViewHolder> {

    /**
     * Receives the refund number of a tapped card. It is set only in the constructor.
     */
    private OnClickItemListener onClickItemListener;

    public interface OnClickItemListener {
        void clickItem(String refundNo);
    }

    public AfterSaleServeAdapter(OnClickItemListener onClickItemListener) {
        super(R.layout.item_after_sale_serve);
        this.onClickItemListener = onClickItemListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSaleItemBean item) {
        View view_item = helper.getView(R.id.view_item);
        TextView tvExpressInfo = helper.getView(R.id.tv_express_info);
        TextView tvOrderStatus = helper.getView(R.id.tv_order_status);
        TextView tvAfterSaleType = helper.getView(R.id.tv_after_sale_type);
        TextView tvRefundTypeTitle = helper.getView(R.id.tv_refund_type_title);
        TextView tvRefundType = helper.getView(R.id.tv_refund_type);
        View viewRefundReason = helper.getView(R.id.view_refund_reason);
        TextView tvRefundReason = helper.getView(R.id.tv_refund_reason);
        LinearLayout viewProductContainer = helper.getView(R.id.view_product);

        // For example, refundNo "R100" shows "退货编号 R100"; a null number is formatted as "null".
        tvExpressInfo.setText(String.format("退货编号 %s", item.refundNo));
        // Modes "4" and "5" draw different tags to the left of the status text. Any other mode
        // clears the drawable, so a recycled card does not keep the previous item's tag.
        if ("4".equals(item.refundMode)) {
            tvOrderStatus.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_bg_tag, 0, 0, 0);
        } else if ("5".equals(item.refundMode)) {
            tvOrderStatus.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_th_tag, 0, 0, 0);
        } else {
            tvOrderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        tvOrderStatus.setText(item.refundStatusDesc);
        tvAfterSaleType.setText(item.refundTypeDesc);

        // Type "0" shows the payment method under 退款方式 and hides the reason. Types "1" and "3"
        // show 收货状态 with refundStatusDesc and also the reason. Any other type blanks all three
        // texts.
        if ("0".equals(item.refundType)) {//退款
            viewRefundReason.setVisibility(View.GONE);
            tvRefundTypeTitle.setText("退款方式");
            tvRefundType.setText(item.payTypeDesc);
        } else if ("1".equals(item.refundType) || "3".equals(item.refundType)) {
            viewRefundReason.setVisibility(View.VISIBLE);
            tvRefundTypeTitle.setText("收货状态");
            tvRefundType.setText(item.refundStatusDesc);
            tvRefundReason.setText(item.refundReason);
        } else {
            viewRefundReason.setVisibility(View.GONE);
            tvRefundTypeTitle.setText("");
            tvRefundType.setText("");
            tvRefundReason.setText("");
        }

        // The container is cleared only when there are products. When there are none it is hidden
        // instead, so any leftover rows from a recycled card are not seen.
        if (item.product != null && item.product.size() > 0) {
            viewProductContainer.removeAllViews();
            for (int position = 0; position < item.product.size(); position++) {
                AfterSaleItemBean.ProductBean productItem = item.product.get(position);
                View productInfoView = View.inflate(mContext, R.layout.item_product_info, null);

                ImageView iv_good = productInfoView.findViewById(R.id.iv_good);
                TextView tvTitle = productInfoView.findViewById(R.id.tv_goods_title);
                TextView tvSkus = productInfoView.findViewById(R.id.tv_skus);
                TextView tvPrice = productInfoView.findViewById(R.id.tv_apply_money);
                PriceIntegralLayout llIntegral = productInfoView.findViewById(R.id.ll_price);
                TextView tvNum = productInfoView.findViewById(R.id.tv_num);
                tvPrice.setVisibility(View.VISIBLE);

                tvTitle.setText(productItem.title);
                // For example, num 2 shows "×2".
                tvNum.setText(String.format("×%s", productItem.num));
                tvSkus.setText(productItem.spec);
                // The product's refundAmount is passed as the second argument to the price layout.
                llIntegral.setData("", productItem.refundAmount);

                // The image corners are rounded by 7dp and it is requested at 107dp square, with
                // the default image as placeholder.
                ViewTransformUtil.glideImageView(mContext, productItem.image, iv_good, new RoundedCornersTransformation(ScreenUtils.dp2px(7), 0), R.mipmap.defaults, ScreenUtils.dp2px(107), ScreenUtils.dp2px(107));

                viewProductContainer.addView(productInfoView);
            }
            viewProductContainer.setVisibility(View.VISIBLE);
        } else {
            viewProductContainer.setVisibility(View.GONE);
        }
        // The lambda captures the item from this bind, so a tap reports the refundNo of the item
        // most recently bound to this holder.
        view_item.setOnClickListener(view -> onClickItemListener.clickItem(item.refundNo));
    }
}
