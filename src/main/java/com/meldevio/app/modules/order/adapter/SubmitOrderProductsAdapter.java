/*
 * Builds the confirm-order page's shop section as a single vlayout item. `onBindViewHolder`
 * inflates one shop block per entry in `orders` into `ll_shop_container`, and fills each block
 * with product rows, gift rows, an invoice row, a buyer remark box and freight totals. The edit
 * listeners write remarks and invoice choices back into the `orders` models, so a later rebind
 * shows the user's edits again. Invoice choice goes through `InvoiceActivity`, which the host
 * activity starts for a result; the host then passes that result to `refreshInvoice`, which
 * patches the already-inflated block at the returned position. `refreshProductInfo` merges
 * recalculated prices and delivery flags into `orders` by seller id and product id, then triggers
 * a full rebind.
 */
package com.meldevio.app.modules.order.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dralabex.baselib.utils.toast.ToastUtil;
import com.dralabex.baselibrary.bean.goods.ProductPromotionMessage;
import com.dralabex.baselibrary.bean.goods.ProductPromotionProperty;
import com.dralabex.baselibrary.bean.order.ConfirmOrderData;
import com.dralabex.baselibrary.bean.order.ConfirmOrderOrder;
import com.dralabex.baselibrary.bean.order.InvoiceBean;
import com.dralabex.baselibrary.bean.order.OrderProductMessage;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.base.MainViewHolder;
import com.meldevio.app.modules.order.InvoiceActivity;
import com.meldevio.app.modules.order.activity.SubmitOrderActivity;
import com.meldevio.app.widget.PriceIntegralLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DelegateAdapter item that reports a single row and draws every shop inside that one item view.
 */
public class SubmitOrderProductsAdapter extends DelegateAdapter.Adapter<MainViewHolder> {

    /**
     * Handed to vlayout unchanged through `onCreateLayoutHelper`.
     */
    private LayoutHelper mLayoutHelper;
    /**
     * When present, each bind copies it into a fresh `VirtualLayoutManager.LayoutParams` for the
     * item view.
     */
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    private int mCount;
    /**
     * `data` gates rendering and supplies the page-wide flags and invoice URL and label, while the
     * shop loop iterates `orders`.
     */
    ConfirmOrderData data;
    List<ConfirmOrderOrder> orders;
    Activity mContext;
    /**
     * Chosen invoice per seller id. `refreshInvoice` fills it, unchecking the invoice box removes
     * the entry, and the invoice row click sends the entry as the "invoice" extra.
     */
    private Map<String, InvoiceBean> map = new HashMap<>();
    /**
     * Receives the main product id of every product row each time the item is bound.
     */
    private List<String> product_id = new ArrayList<>();
    /**
     * Assigned only inside `onBindViewHolder`, so it stays null until the first bind;
     * `refreshInvoice` reads shop blocks from it by child index.
     */
    private LinearLayout ll_shop_container;
    private SelectFreightListener selectFreightListener;
    OnCouponClick onCouponClick;

    /**
     * Compared against "4" and "6" throughout the bind. The short constructor passes an empty
     * string, which matches neither value and so takes the default branches.
     */
    private String saleType;

    public SubmitOrderProductsAdapter(Activity mContext, LayoutHelper mLayoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams, ConfirmOrderData data, List<ConfirmOrderOrder> orders, String saleType) {
        this.mContext = mContext;
        this.mLayoutHelper = mLayoutHelper;
        this.mCount = count;
        this.mLayoutParams = layoutParams;
        this.data = data;
        this.orders = orders;
        this.saleType = saleType;
    }

    public SubmitOrderProductsAdapter.OnCouponClick getOnAddressClick() {
        return onCouponClick;
    }

    public void setOnCouponClick(SubmitOrderProductsAdapter.OnCouponClick onCouponClick) {
        this.onCouponClick = onCouponClick;
    }

    public interface OnCouponClick {
        void OnItemClick();
    }

    public interface SelectFreightListener {
        void onSelectFreight(int position);
    }

    public void setOnSelectFreightListener(SelectFreightListener listener) {
        this.selectFreightListener = listener;
    }

    /**
     * With null params, data and orders, the bind skips both the layout-param copy and the whole
     * rendering block, leaving the item view as inflated.
     */
    public SubmitOrderProductsAdapter(Activity context, LayoutHelper layoutHelper, int count) {
        this(context, layoutHelper, count, null, null, null, "");
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {

    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }


    /**
     * All shops render inside one item view, so the adapter always reports exactly one row
     * regardless of how many orders there are.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 8;
    }

    /**
     * Rebuilds the entire shop section from the current models on every bind, so any state that
     * must survive a rebind has to live in `orders`, not in the views.
     */
    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        // Copies rather than shares the stored params, so each bind hands the item view its own
        // params object.
        if (null != mLayoutParams) {
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
        // Rendering needs at least one order in `data`; otherwise the container is neither cleared
        // nor refilled.
        if (null != data && null != data.getOrders() && data.getOrders().size() > 0) {
            ll_shop_container = holder.itemView.findViewById(R.id.ll_shop_container);
            // Clearing first keeps a rebind from stacking duplicate shops, and it keeps child
            // index i equal to order index i, which `refreshInvoice` depends on.
            ll_shop_container.removeAllViews();
            for (int i = 0; i < orders.size(); i++) {
                ConfirmOrderOrder confirmOrderOrder = orders.get(i);
                View shopView = View.inflate(mContext, R.layout.view_confirm_shop, null);
                View view_bottom = shopView.findViewById(R.id.view_bottom);
                View view_bottom_other = shopView.findViewById(R.id.view_bottom_other);
                TextView tv_goods_num = shopView.findViewById(R.id.tv_goods_num);
                TextView tv_dollar_price = shopView.findViewById(R.id.tv_dollar_price);
                RelativeLayout view_freight = shopView.findViewById(R.id.view_freight);
                TextView tv_shop_freight = shopView.findViewById(R.id.tv_shop_freight);
                TextView tv_shop_freight_name = shopView.findViewById(R.id.tv_shop_freight_name);
                View view_tag_msg = shopView.findViewById(R.id.view_tag_msg);
                EditText et_buyer_message = shopView.findViewById(R.id.et_buyer_message);
                TextView tv_shop_goods_num = shopView.findViewById(R.id.tv_shop_goods_num);
                TextView tv_shop_price = shopView.findViewById(R.id.tv_shop_price);
                Utils.setDin(tv_shop_price, mContext);
                LinearLayout ll_goods_container = shopView.findViewById(R.id.ll_goods_container);
                RelativeLayout rl_invoice = shopView.findViewById(R.id.rl_invoice);
                CheckBox checkBox_invoice = shopView.findViewById(R.id.checkBox_invoice);
                final TextView tv_invocie_msg = shopView.findViewById(R.id.tv_invocie_msg);
                TextView tv_invocie_title = shopView.findViewById(R.id.tv_invocie_title);
                TextView tv_shop_name = shopView.findViewById(R.id.tv_shop_name);
                RelativeLayout rl_clear = shopView.findViewById(R.id.rl_clear);
                TextView cross_border_flag_view = shopView.findViewById(R.id.cross_border_flag_view);

                // For saleType "6" the alternate bottom bar replaces the normal one and shows the
                // item count and the freight price in the dollar format.
                if ("6".equals(saleType)) {
                    view_bottom.setVisibility(View.GONE);
                    view_bottom_other.setVisibility(View.VISIBLE);
                    tv_goods_num.setText(confirmOrderOrder.getNum());
                    tv_dollar_price.setText(mContext.getString(R.string.text_dollar_sign, confirmOrderOrder.getFreight().getPrice()));
                } else {
                    view_bottom.setVisibility(View.VISIBLE);
                    view_bottom_other.setVisibility(View.GONE);
                }
                // The cross-border flag shows only for sellers whose seller_type is "2".
                if ("2".equals(confirmOrderOrder.getSeller().getSeller_type())) {
                    cross_border_flag_view.setVisibility(View.VISIBLE);
                } else {
                    cross_border_flag_view.setVisibility(View.GONE);
                }
                // The block is titled with the seller's store name except when saleType is "4",
                // which uses a fixed label; empty and all other saleTypes both give the store
                // name.
                tv_shop_name.setText(TextUtils.isEmpty(saleType) ? confirmOrderOrder.getSeller().getStore_name() : ("4".equals(saleType) ? "商品信息" : confirmOrderOrder.getSeller().getStore_name()));
                // A seller that already carries an InvoiceBean, for example after `refreshInvoice`
                // and a rebind, starts checked and clickable. Without one the box is made
                // unclickable, so only an invoice result can check it.
                if (null != confirmOrderOrder.getSeller().getInvoiceBean()) {
                    InvoiceBean invoiceBean = confirmOrderOrder.getSeller().getInvoiceBean();
                    checkBox_invoice.setClickable(true);
                    checkBox_invoice.setChecked(true);
                    String nameType = invoiceBean.getName_type();
                    String vatType = invoiceBean.getVat_type();
                    String type = invoiceBean.getType();
                    String detail = "";
                    // The name_type and type pair picks the description text, and vat_type splits
                    // only the "2"/"2" case. Example: name_type "2", type "2", vat_type "1" gives
                    // the special paper company text. Any other combination leaves the description
                    // empty.
                    if ("1".equals(nameType) && "1".equals(type)) {
                        detail = "个人电子发票";
                    } else if ("1".equals(nameType) && "2".equals(type)) {
                        detail = "个人纸质发票";
                    } else if ("2".equals(nameType) && "1".equals(type)) {
                        detail = "公司电子发票";
                    } else if ("2".equals(nameType) && "2".equals(type)) {
                        if ("1".equals(vatType)) {
                            detail = "公司纸质专用发票";
                        } else if ("2".equals(vatType)) {
                            detail = "公司纸质普通发票";
                        }
                    }
                    tv_invocie_msg.setText(detail);
                    tv_invocie_title.setText(invoiceBean.getName());
                } else {
                    checkBox_invoice.setClickable(false);
                }

                // The invoice row appears only when the seller offers at least one invoice type.
                if (null != confirmOrderOrder.getSeller().getInvoice_type()
                        && confirmOrderOrder.getSeller().getInvoice_type().size() > 0) {
                    rl_invoice.setVisibility(View.VISIBLE);
                } else {
                    rl_invoice.setVisibility(View.GONE);
                }

                // Registered after the restore at `setChecked(true)`, so restoring does not fire
                // it. Only unchecking acts: it locks the box, resets the prompt text, and drops
                // the invoice from both the map and the seller, so the next bind starts unchecked.
                checkBox_invoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (!isChecked) {
                            checkBox_invoice.setClickable(false);
                            tv_invocie_msg.setText("我要开发票");
                            map.remove(confirmOrderOrder.getSeller().getSeller_id());
                            confirmOrderOrder.getSeller().setInvoiceBean(null);
                        }
                    }
                });
                // Captured for the lambda below. It is also the block's child index in
                // `ll_shop_container`, and it returns through InvoiceActivity as the "position"
                // string.
                final int index = i;
                // Packs the seller's invoice types, the instruction URL, the shop id, the
                // position, the page label and any previously chosen invoice. The result goes to
                // the host activity, not to this adapter.
                rl_invoice.setOnClickListener(view -> {
                    Intent intent = new Intent(mContext, InvoiceActivity.class);
                    if (null != confirmOrderOrder.getSeller().getInvoice_type()
                            && confirmOrderOrder.getSeller().getInvoice_type().size() > 0) {
                        intent.putExtra("invoice_type", (Serializable) confirmOrderOrder.getSeller().getInvoice_type());
                        intent.putExtra("url", (Serializable) data.getInstructions().getInvoice_introduce());

                        Bundle bundle = new Bundle();
                        bundle.putString("shop_id", confirmOrderOrder.getSeller().getSeller_id());
                        bundle.putString("position", String.valueOf(index));
                        bundle.putString("label", data.getInvoice_label());
                        bundle.putString("url", data.getInstructions().getInvoice_introduce());

                        // Null when this seller has no invoice chosen yet.
                        bundle.putSerializable("invoice", map.get(confirmOrderOrder.getSeller().getSeller_id()));
                        intent.putExtras(bundle);
                        // The result arrives at the hosting activity under REQUEST_INVOICE.
                        mContext.startActivityForResult(intent, SubmitOrderActivity.REQUEST_INVOICE);
                    } else {
                        ToastUtil.showToast("特殊商品不支持开发票");
                    }
                });

                // The remark area shows only when is_hidden_remark is exactly "0"; any other
                // value, including null, hides it. The freight row follows is_hidden_address the
                // same way.
                if ("0".equals(data.getIs_hidden_remark())) {//不隐藏
                    view_tag_msg.setVisibility(View.VISIBLE);
                } else {
                    view_tag_msg.setVisibility(View.GONE);
                }
                if ("0".equals(data.getIs_hidden_address())) {//不隐藏
                    view_freight.setVisibility(View.VISIBLE);
                } else {
                    view_freight.setVisibility(View.GONE);
                }

                // The stored remark is filled in before the watcher is attached, so the initial
                // fill does not pass through the watcher.
                et_buyer_message.setText(confirmOrderOrder.getSeller().getRemark());
                et_buyer_message.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Each edit is written straight into the seller model, so the text
                        // survives rebinds. The clear button shows whenever the box is non-empty.
                        confirmOrderOrder.getSeller().setRemark(charSequence.toString());
                        if (TextUtils.isEmpty(charSequence.toString())) {
                            rl_clear.setVisibility(View.GONE);
                        } else {
                            rl_clear.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
                // `setText("")` also runs the watcher, which hides the clear button and stores an
                // empty remark.
                rl_clear.setOnClickListener(v -> {
                    et_buyer_message.setText("");
                    confirmOrderOrder.getSeller().setRemark("");
                });
                // Freight tip, freight price and pay price are the shop-level values that
                // `refreshProductInfo` overwrites.
                tv_shop_freight_name.setText(confirmOrderOrder.getFreight().getTip());
                tv_shop_freight.setText(mContext.getString(R.string.text_dollar_sign, confirmOrderOrder.getFreight().getPrice()));
                tv_shop_goods_num.setText(confirmOrderOrder.getNum());
                tv_shop_price.setText(mContext.getString(R.string.text_dollar_sign, confirmOrderOrder.getPrices().getPay_price()));

                ll_goods_container.removeAllViews();
                for (int j = 0; j < confirmOrderOrder.getProducts().size(); j++) {
                    OrderProductMessage productMessage = confirmOrderOrder.getProducts().get(j);
                    product_id.add(productMessage.getProduct_main_id());
                    View view = View.inflate(mContext, R.layout.view_confirm_goods_view, null);
                    ImageView iv_good = view.findViewById(R.id.iv_good);
                    TextView tv_title = view.findViewById(R.id.tv_title);
                    TextView tv_skus = view.findViewById(R.id.tv_skus);
                    TextView tv_pick_good_num = view.findViewById(R.id.tv_pick_good_num);
                    LinearLayout ll_sku_container = view.findViewById(R.id.ll_sku_container);
                    PriceIntegralLayout ll_price = view.findViewById(R.id.ll_price);
                    TextView tv_gos_num = view.findViewById(R.id.tv_gos_num);
                    TextView tv_delivery = view.findViewById(R.id.tv_delivery);
                    TextView pointFlag = view.findViewById(R.id.point_flag);
                    TextView newShareTag = view.findViewById(R.id.new_share_tag);
                    ImageView iv_activity = view.findViewById(R.id.iv_activity);
                    View bottom_line = view.findViewById(R.id.bottom_line);

                    // Only the last product row drops its divider; with three products, the row at
                    // j=2 hides it.
                    if (j == confirmOrderOrder.getProducts().size() - 1) {
                        bottom_line.setVisibility(View.GONE);
                    } else {
                        bottom_line.setVisibility(View.VISIBLE);
                    }

                    // Icon sizes and margins from the server are in the source image's pixel space
                    // and are scaled to the 107dp thumbnail. Example: if `dp2px(107)` is 321 and
                    // image_width is "642", proportion is 0.5, so an iconHeight of "60" gives 30
                    // px. An empty width keeps proportion 1, and a non-numeric width throws
                    // NumberFormatException.
                    double proportion = 1;
                    if (!TextUtils.isEmpty(productMessage.getImage_width())) {
                        proportion = ScreenUtils.dp2px(107) / Double.parseDouble(productMessage.getImage_width());
                    }
                    if (productMessage.getIcon_info() != null && !TextUtils.isEmpty(productMessage.getIcon_info().iconHeight)) {
                        int iconLeftMargin = (int) (proportion * Integer.parseInt(productMessage.getIcon_info().iconLeftMargin));
                        int iconTopMargin = (int) (proportion * Integer.parseInt(productMessage.getIcon_info().iconTopMargin));
                        int iconBottomMargin = (int) (proportion * Integer.parseInt(productMessage.getIcon_info().iconBottomMargin));
                        //设置活动标签图片
                        ViewTransformUtil.glideImageView(mContext, productMessage.getIcon_info().iconImage, iv_activity, R.mipmap.defaults);
                        iv_activity.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_activity.getLayoutParams();
                        layoutParams.height = (int) (proportion * Integer.valueOf(productMessage.getIcon_info().iconHeight));
                        layoutParams.width = (int) (proportion * Integer.valueOf(productMessage.getIcon_info().iconWidth));
                        // Clears both alignment rules and all margins before applying the margin
                        // type. A type other than "1" or "2" leaves the icon with no alignment
                        // rules and zero margins.
                        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                        layoutParams.setMargins(0, 0, 0, 0);
                        switch (productMessage.getIcon_info().iconMarginType) {
                            case "1"://与商品图底部对齐
                                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_good);
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                layoutParams.setMargins(iconLeftMargin, iconTopMargin, 0, iconBottomMargin);
                                break;
                            case "2":
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                layoutParams.setMargins(iconLeftMargin, iconTopMargin, 0, iconBottomMargin);
                                break;
                        }
                        iv_activity.setLayoutParams(layoutParams);
                    } else {
                        iv_activity.setVisibility(View.GONE);
                    }
                    //配送说明
                    if (!productMessage.getIs_delivery()) {
                        tv_delivery.setVisibility(View.VISIBLE);
                        tv_delivery.setText(productMessage.getDelivery_desc());
                    } else {
                        tv_delivery.setVisibility(View.INVISIBLE);
                    }

                    GlideUtil.displayImage(mContext, productMessage.getImage(), iv_good, R.mipmap.defaults);
                    tv_title.setText(productMessage.getTitle());
                    TextView tv_vip_tag = view.findViewById(R.id.tag_price_vip);
                    // For saleType "4" the tag always shows a fixed text, and the shop total text
                    // turns orange; that colour is set on the shop-level view once per product
                    // row.
                    if (!TextUtils.isEmpty(saleType) && "4".equals(saleType)) {
                        tv_vip_tag.setText("拿货价");
                        tv_vip_tag.setVisibility(View.VISIBLE);
                        tv_shop_price.setTextColor(Color.parseColor("#FF5000"));
                    } else {
                        tv_vip_tag.setText("会员价");
                        tv_vip_tag.setVisibility(productMessage.isShow_vip_price() ? View.VISIBLE : View.GONE);
                    }

                    // The VIP price is shown with an empty integral part; otherwise the integral
                    // price and the regular price are passed together.
                    if (productMessage.isShow_vip_price()) {
                        ll_price.setData("", productMessage.getVip_price());
                    } else {
                        ll_price.setData(productMessage.getIntegral_price(), productMessage.getPrice());
                    }
                    pointFlag.setVisibility("2".equals(productMessage.getProduct_type()) ? View.VISIBLE : View.GONE);

                    // Activity flag "2" overrides the price set just above with a "0" integral
                    // part. The tag shows the label name when limit_num is "0", and otherwise a
                    // limit text built from the number, so limit_num "3" yields a text containing
                    // 3.
                    if ("2".equals(productMessage.getActivity_flag())) {
                        ll_price.setData("0", productMessage.getPrice());
                        newShareTag.setVisibility(View.VISIBLE);
                        if ("0".equals(productMessage.getActivity_new_user().getLimit_num())) {
                            newShareTag.setText(productMessage.getActivity_new_user().getLabel_name());
                        } else {
                            newShareTag.setText("限购" + productMessage.getActivity_new_user().getLimit_num() + "件");
                        }
                    } else {
                        newShareTag.setVisibility(View.GONE);
                    }
                    // With biz_type "1" each property becomes its own "label:alias" row. Any other
                    // biz_type gets one line with a prefix and each alias padded by spaces.
                    // Example: aliases Red and XL give the prefix followed by " Red  XL ". Null
                    // properties give empty text, and an empty list gives only the prefix.
                    if ("1".equals(productMessage.getBiz_type())) {
                        ll_sku_container.setVisibility(View.VISIBLE);
                        tv_skus.setVisibility(View.GONE);
                        List<ProductPromotionProperty> propertiess = productMessage.getProperties();
                        if (propertiess != null && propertiess.size() > 0) {
                            ll_sku_container.setVisibility(View.VISIBLE);
                            ll_sku_container.removeAllViews();
                            for (ProductPromotionProperty property : propertiess) {
                                View skuItemView = View.inflate(mContext, R.layout.item_sku_info, null);
                                TextView tv_sku = skuItemView.findViewById(R.id.tv_skus);
                                tv_sku.setText(property.getAttribute_label() + ":" + property.getAlias_name());
                                ll_sku_container.addView(skuItemView);
                            }
                        } else {
                            ll_sku_container.setVisibility(View.GONE);
                        }
                    } else {
                        ll_sku_container.setVisibility(View.GONE);
                        tv_skus.setVisibility(View.VISIBLE);
                        List<ProductPromotionProperty> pps = productMessage.getProperties();
                        StringBuilder sb = new StringBuilder();
                        if (pps != null) {
                            sb.append("规格：");
                            for (ProductPromotionProperty pps2 : pps) {
                                sb.append(" ");
                                sb.append(pps2.getAlias_name());
                                sb.append(" ");
                            }
                        }
                        tv_skus.setText(sb);
                    }
                    tv_gos_num.setText(mContext.getString(R.string.total_order_num, productMessage.getNum()));
                    //赠品
                    List<ProductPromotionMessage> promotions = productMessage.getPromotions();
                    View cross_border_layout = view.findViewById(R.id.cross_border_layout);

                    // Each gift becomes a row with a rounded image, quoted aliases and its count.
                    // Its price is formatted but the price view is hidden.
                    if (promotions != null && promotions.size() > 0) {
                        cross_border_layout.setVisibility(View.VISIBLE);
                        LinearLayout ll_shop_present_container = view.findViewById(R.id.ll_shop_present_container);
                        ll_shop_present_container.removeAllViews();
                        for (ProductPromotionMessage ppm : promotions) {
                            View sv = View.inflate(mContext, R.layout.item_present, null);
                            ImageView iv_good2 = sv.findViewById(R.id.iv_good);
                            TextView tv_title2 = sv.findViewById(R.id.tv_title);
                            TextView tv_skus2 = sv.findViewById(R.id.tv_skus);
                            TextView tv_price = sv.findViewById(R.id.tv_price);
                            TextView tv_num = sv.findViewById(R.id.tv_num);

                            tv_title2.setText(ppm.getName());
                            tv_num.setText(mContext.getString(R.string.total_order_num, ppm.getNum()));

                            List<ProductPromotionProperty> pps2 = ppm.getProperties();

                            StringBuilder sb = new StringBuilder();
                            if (pps2 != null) {
                                sb.append("规格：");
                                for (ProductPromotionProperty pps22 : pps2) {
                                    sb.append("“");
                                    sb.append(pps22.getAlias_name());
                                    sb.append("” ");
                                }
                            }
                            tv_skus2.setText(sb);
                            tv_price.setText(mContext.getString(R.string.text_dollar_sign, ppm.getPrice()));
                            tv_price.setVisibility(View.GONE);

                            GlideUtil.displayRoundImage(mContext, ppm.getImage(), iv_good2, 7, R.mipmap.defaults);

                            ll_shop_present_container.addView(sv);
                        }
                    } else {
                        cross_border_layout.setVisibility(View.GONE);
                    }


                    // Runs after all the other per-product logic, so for saleType "6" its GONE
                    // settings override the visibility chosen earlier. Only the pick-up quantity
                    // line is added.
                    if ("6".equals(saleType)) {
                        tv_pick_good_num.setVisibility(View.VISIBLE);
                        tv_pick_good_num.setText("提货数量 " + productMessage.getNum());

                        ll_sku_container.setVisibility(View.GONE);
                        ll_price.setVisibility(View.GONE);
                        tv_gos_num.setVisibility(View.GONE);
                        tv_delivery.setVisibility(View.GONE);
                        pointFlag.setVisibility(View.GONE);
                        newShareTag.setVisibility(View.GONE);
                        iv_activity.setVisibility(View.GONE);
                    } else {
                        tv_pick_good_num.setVisibility(View.GONE);
                    }
                    ll_goods_container.addView(view);
                }
                ll_shop_container.addView(shopView);
            }
        }
    }

    /**
     * Applies an InvoiceActivity result that the host passes in. It requires the "position" and
     * "invoice" extras, and requires a prior bind so `ll_shop_container` holds the shop blocks.
     * The position indexes both `orders` and the container's children, and the block is patched in
     * place without a rebind. `setChecked(true)` does not clear anything because the listener acts
     * only on unchecking.
     */
    public void refreshInvoice(Intent data) {
        int position = Integer.valueOf(data.getStringExtra("position"));
        InvoiceBean invoiceBean = (InvoiceBean) data.getSerializableExtra("invoice");
        orders.get(position).getSeller().setInvoiceBean(invoiceBean);
        map.put(data.getStringExtra("shop_id"), invoiceBean);
        View view = ll_shop_container.getChildAt(Integer.valueOf(position));
        CheckBox checkbox_invoice = view.findViewById(R.id.checkBox_invoice);
        checkbox_invoice.setClickable(true);
        checkbox_invoice.setChecked(true);
        TextView tv_invocie_msg = view.findViewById(R.id.tv_invocie_msg);
        TextView tv_invocie_title = view.findViewById(R.id.tv_invocie_title);

        // Same description mapping as the bind, so a patched block reads the same as one rebuilt
        // later.
        String nameType = invoiceBean.getName_type();
        String vatType = invoiceBean.getVat_type();
        String type = invoiceBean.getType();
        String detail = "";
        if ("1".equals(nameType) && "1".equals(type)) {
            detail = "个人电子发票";
        } else if ("1".equals(nameType) && "2".equals(type)) {
            detail = "个人纸质发票";
        } else if ("2".equals(nameType) && "1".equals(type)) {
            detail = "公司电子发票";
        } else if ("2".equals(nameType) && "2".equals(type)) {
            if ("1".equals(vatType)) {
                detail = "公司纸质专用发票";
            } else if ("2".equals(vatType)) {
                detail = "公司纸质普通发票";
            }
        }

        tv_invocie_msg.setText(detail);
        tv_invocie_title.setText(invoiceBean.getName());

    }

    /**
     * Seller ids pair shops and product_id pairs products. For each pair it copies only the pay
     * price, the freight price and tip, and the delivery flag and text; remarks, invoices and
     * other fields stay as they were. New-list entries without a match are ignored.
     * `notifyDataSetChanged` then rebuilds every block from the updated models.
     */
    public void refreshProductInfo(List<ConfirmOrderOrder> temp_orders) {
        for (int j = 0; j < temp_orders.size(); j++) {

            for (int i = 0; i < orders.size(); i++) {
                if (temp_orders.get(j).getSeller().getSeller_id().equals(orders.get(i).getSeller().getSeller_id())) {
                    orders.get(i).getPrices().setPay_price(temp_orders.get(j).getPrices().getPay_price());
                    orders.get(i).getFreight().setPrice(temp_orders.get(j).getFreight().getPrice());
                    orders.get(i).getFreight().setTip(temp_orders.get(j).getFreight().getTip());

                    for (int m = 0; m < temp_orders.get(j).getProducts().size(); m++) {
                        for (int n = 0; n < orders.get(i).getProducts().size(); n++) {
                            if (temp_orders.get(j).getProducts().get(m).getProduct_id().equals(orders.get(i).getProducts().get(n).getProduct_id())) {
                                orders.get(i).getProducts().get(n).setIs_delivery(temp_orders.get(j).getProducts().get(m).getIs_delivery());
                                orders.get(i).getProducts().get(n).setDelivery_desc(temp_orders.get(j).getProducts().get(m).getDelivery_desc());
                            }
                        }
                    }
                }
            }
        }
        notifyDataSetChanged();
    }
}
