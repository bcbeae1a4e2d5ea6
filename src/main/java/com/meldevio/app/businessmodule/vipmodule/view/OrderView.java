/*
 * Shows one order as a vertical LinearLayout. The constructor inflates order_view into this view
 * and binds its fields; setOrder then fills the header, buyer, totals and one row per product.
 * setOrder takes either a plain Order or a ServiceOrder and reduces both to an Order.OrderBean, so
 * the rest of the method reads the same bean fields and only the label texts differ. The raw order
 * number is kept as the tag of noTv, which the click handler copies.
 */
package com.meldevio.app.businessmodule.vipmodule.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralabex.baselibrary.utils.DensityUtil;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.Utils;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.vipmodule.bean.Order;
import com.meldevio.app.businessmodule.vipmodule.bean.Products;
import com.meldevio.app.businessmodule.vipmodule.bean.ServiceOrder;
import com.meldevio.app.utils.CommonUtil;
import com.meldevio.app.widget.CircleImage;

import java.util.List;

public class OrderView extends LinearLayout {

    @BindView(R.id.no_tv)
    TextView noTv;
    @BindView(R.id.shifu_tv)
    TextView shifuTv;
    @BindView(R.id.container_product)
    LinearLayout containerProduct;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.amount_tv)
    TextView amountTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.avatar_iv)
    CircleImage avatarIv;

    public OrderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated children directly to this layout.
        LayoutInflater.from(getContext()).inflate(R.layout.order_view, this);
        // Binding must follow the inflate, because every bound id lives in the just-inflated
        // order_view layout.
        ButterKnife.bind(this);
        Utils.setDin(amountTv, getContext());
    }

    public void setOrder(Order order) {
        boolean isServiceOrder = order instanceof ServiceOrder;
        Order.OrderBean orderBean;
        if (isServiceOrder) {
            // Service (refund) orders are wrapped into an OrderBean for display
            orderBean = new Order.OrderBean();
            orderBean.setServiceOrder((ServiceOrder) order);
            // For service orders the status comes from the wrapping bean; for plain orders it
            // comes from the Order itself.
            statusTv.setText(orderBean.getStatusText());
        } else {
            orderBean = order.getOrder();
            statusTv.setText(order.getStatusText());
        }

        String timeString = orderBean.getCreate_at();
        String noString = orderBean.getOrder_no();
        // The tag holds the bare number, set before any HTML label is prepended, so a copy never
        // includes the label.
        noTv.setTag(noString);
        if (isServiceOrder) {
            shifuTv.setText("合计:");
            // Html.fromHtml turns the font tag into a colored span: the label is drawn in #333333,
            // a full-width space follows, and the value keeps the view's own color.
            timeString = "<font color=\"#333333\">申请时间:</font>　" + timeString;
            noString = "<font color=\"#333333\">退单编号:</font>　" + noString;
            timeTv.setText(Html.fromHtml(timeString));
            noTv.setText(Html.fromHtml(noString));
        } else {
            timeString = "<font color=\"#333333\">下单时间:</font>　" + timeString;
            noString = "<font color=\"#333333\">订单编号:</font>　" + noString;
            timeTv.setText(Html.fromHtml(timeString));
            noTv.setText(Html.fromHtml(noString));
        }

        String url = orderBean.getBuyer_headimage();
        // A null URL skips loading and shows the default avatar.
        if (url != null) {
            GlideUtil.displayImage(getContext(), url, avatarIv, R.mipmap.user_head_default_icon);

        } else {
            avatarIv.setImageResource(R.mipmap.user_head_default_icon);
        }
        nameTv.setText(orderBean.getBuyer_name());

        String numberString = orderBean.getProduct_num();
        // The count is inserted as a string, so a product_num of "3" reads "共 3 件产品".
        totalTv.setText("共 " + numberString + " 件产品");

        amountTv.setText("¥ " + orderBean.getSubtotal());

        // Rows are cleared before the null check, so a previous order's products vanish even when
        // the new bean has no list.
        containerProduct.removeAllViews();
        List<Products> products_list = orderBean.getProducts();
        if (products_list == null) {
            return;
        }

        for (int i = 0; i < products_list.size(); i++) {
            View productView = addProductItem(products_list.get(i));
            // The first row gets no top padding, and each later row gets 8dp converted to pixels,
            // which spaces the rows apart.
            if (i > 0) {
                productView.setPadding(0, DensityUtil.dip2px(8.0F), 0, 0);
            }
            containerProduct.addView(productView);
        }
    }

    private View addProductItem(Products product) {
        // Only builds and returns the row; the caller adds it. With a null root, the layout params
        // of product_item's root element are not applied here.
        View item = LayoutInflater.from(getContext()).inflate(R.layout.product_item, null);
        ImageView imageView = (ImageView) item.findViewById(R.id.product_iv);
        String url = product.getImage();
        // With a null image URL no load happens, and the ImageView keeps whatever the layout gives
        // it.
        if (url != null) {
            GlideUtil.displayImage(getContext(), url, imageView, R.drawable.product_default);
        }

        TextView titleTv = (TextView) item.findViewById(R.id.title_tv);
        titleTv.setText(product.getName());

        TextView priceTv = (TextView) item.findViewById(R.id.price_tv);
        priceTv.setText("¥ " + product.getPrice());

        TextView numberTv = (TextView) item.findViewById(R.id.num_tv);
        Utils.setDin(priceTv, getContext());
        Utils.setDin(numberTv, getContext());
        numberTv.setText("X " + product.getBuy_qty());

        TextView specTv = (TextView) item.findViewById(R.id.specifications_tv);
        specTv.setText(product.getAttribute_desc());

        return item;
    }

    @OnClick(R.id.no_tv)
    public void onViewClicked() {
        // Copies only the order number, without the label.
        Object tag = noTv.getTag();
        // A missing tag becomes an empty string, and surrounding whitespace is trimmed; an empty
        // result skips the copy.
        String no = tag == null ? "" : tag.toString().trim();
        if (!TextUtils.isEmpty(no)) {
            CommonUtil.copy(getContext(), no);
        }
    }
}
