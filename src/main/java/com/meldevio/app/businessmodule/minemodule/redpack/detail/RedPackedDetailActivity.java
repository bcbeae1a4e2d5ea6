/*
 * Shows one red-packet record: its signed amount, optional tip rows and, depending on what the
 * server sent, a trade summary with per-shop orders, a list of returned products, and commission
 * cards. It reads "id" and "title_type" from its launch bundle, asks RedPackedDetailPresenter for
 * the record, and builds everything in getDetailSuccess by inflating rows into bound containers.
 * The trade, return and profit sections are all appended to llContainer in that order after it is
 * cleared, while tips go into llCon. Tapping the error page requests the same id again.
 */
package com.meldevio.app.businessmodule.minemodule.redpack.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dralabex.baselib.widget.navgation.FCNavigationBar;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.Utils;
import com.meldevio.app.R;
import com.meldevio.app.base.FCBusinessActivity;
import com.meldevio.app.businessmodule.minemodule.point.model.PointExchange;
import com.meldevio.app.businessmodule.minemodule.redpack.adapter.RedPackedProductAdapter;
import com.meldevio.app.businessmodule.minemodule.redpack.contract.RedPackedDetailContract;
import com.meldevio.app.businessmodule.minemodule.redpack.contract.RedPackedDetailPresenter;
import com.meldevio.app.modules.bridge.BridgeActivity;
import com.meldevio.app.modules.coupon.beans.RedPackedDetailsBean;
import com.meldevio.app.modules.income.model.Profit;
import com.meldevio.app.widget.PriceIntegralLayout;

import java.util.List;

/**
 * 红包明细界面
 */
public class RedPackedDetailActivity extends FCBusinessActivity<RedPackedDetailPresenter> implements RedPackedDetailContract.View {


    @BindView(R.id.tv_red_pack_pay)
    TextView tvRedPackPay;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;

    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_final_price)
    TextView tvFinalPrice;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.ll_repack)
    LinearLayout llRepack;
    @BindView(R.id.tv_repack)
    TextView tvRepack;
    @BindView(R.id.ll_return)
    LinearLayout llReturn;
    @BindView(R.id.ll_prices)
    LinearLayout llPrices;
    @BindView(R.id.ll_con)
    LinearLayout llCon;
    @BindView(R.id.rl_con)
    RelativeLayout rlCon;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    /**
     * Taken from the "title_type" bundle value; "0" selects the received wording and a plus sign,
     * and any other value, null included, selects the spent wording and a minus sign.
     */
    private String type;

    /**
     * <p> 请求红包明细数据 </p>
     *
     * @param savedInstanceState 缓存
     */
    @Override
    protected void requireInitUIAndData(Bundle savedInstanceState) {
        // Requests the detail for the "id" bundle value; num 0 makes the presenter send an empty
        // page value.
        mPresenter.getRedPackedOrderDetail(getBundleString("id"),0);
    }
    /**
     * <p>返回布局资源id</p>
     *
     * @return 布局的layoutId
     */
    @Override
    protected int requireGetLayoutId() {
        return R.layout.activity_redpacked_detail;
    }

    /**
     * <p> 设置NavigationBar标题及数量标签 </p>
     *
     * @param navigationBar 项目统一的NavigationBar
     */
    @Override
    protected void requireSetCustomNavigationBar(FCNavigationBar navigationBar) {

        type = getBundleString("title_type");
        // For type "0" the label reads "amount received (coins)" and the title "income details";
        // otherwise both use the spending wording.
        tvTag.setText("0".equals(type)?"获取数量（币）":"支出数量（币）");
        navigationBar.setTitle("0".equals(type)?"收入详情":"支出详情");
    }


    @Override
    public void getDetailSuccess(RedPackedDetailsBean detail) {
        // A null body leaves the screen untouched.
        if(detail==null){return;}
        // With type "0" and an amount of "12", the header reads "+12"; any other type gives "-12".
        tvRedPackPay.setText(("0".equals(type)?"+":"-")+detail.getSh_amount());
        // The tip block becomes visible only when at least one tip exists; each tip becomes a
        // title and content row.
        if(detail.getSh_tip()!=null&&detail.getSh_tip().size()>0){
            rlCon.setVisibility(View.VISIBLE);
            for (RedPackedDetailsBean.ShTipBean shTipBean : detail.getSh_tip()) {
                View itemView= View.inflate(mContext, R.layout.item_cash_detail,null);
                TextView tvTag=itemView.findViewById(R.id.tv_tag);
                 tvTag.setText(shTipBean.getSh_title());
                TextView tvDesc=itemView.findViewById(R.id.tv_desc);
                tvDesc.setText(shTipBean.getSh_content());
                // Tips that carry a url get a coloured, clickable description that opens
                // BridgeActivity with the url passed under the key "url".
                if(!TextUtils.isEmpty(shTipBean.getSh_url())){
                    tvDesc.setTextColor(0xff7399e5);
                    tvDesc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivitry(BridgeActivity.class,new String[][]{{"url",shTipBean.getSh_url()}});
                        }
                    });
                }
                llCon.addView(itemView);
            }
        }
        // llContainer holds the trade, return and profit sections together, so it is emptied once
        // before any of them are added.
        llContainer.removeAllViews();
        // The trade section appears only when a trade exists and its subtotal is non-empty.
        if(detail.getSh_trade()!=null&& !TextUtils.isEmpty(detail.getSh_trade().getSh_subtotal())){
            llPrices.setVisibility(View.VISIBLE);
            tvAllPrice.setText("¥"+detail.getSh_trade().getSh_product_price());
            tvFreight.setText("¥"+detail.getSh_trade().getSh_shipping_total());
            // The amount strings must parse as floats; a discount of "0" or "0.00" hides the whole
            // discount row, while "5" shows "-¥5".
            if(Float.valueOf(detail.getSh_trade().getSh_discount_total())>0){
                tvDiscount.setText("-¥"+detail.getSh_trade().getSh_discount_total());
            }else{
                llDiscount.setVisibility(View.GONE);
            }
            // Same rule for the second reduction row: shown with a minus sign only when its amount
            // is above zero, otherwise hidden.
            if(Float.valueOf(detail.getSh_trade().getSh_bupiao_total())>0){
                tvRepack.setText("-¥"+detail.getSh_trade().getSh_bupiao_total());
            }else{
                llRepack.setVisibility(View.GONE);
            }
            // The final price, with its currency sign, goes through the shared price styler rather
            // than a plain setText.
            Utils.set_price_style(tvFinalPrice,"¥"+detail.getSh_trade().getSh_subtotal());
            List<RedPackedDetailsBean.ShTradeBean.ShOrdersBean> orders=detail.getSh_trade().getSh_orders();
            // Each order becomes a shop card showing the order number and store name; its products
            // are added into that card's ll_shop_container.
            for (RedPackedDetailsBean.ShTradeBean.ShOrdersBean orderS : orders) {
                View rootView = View.inflate(mContext, R.layout.item_customer_order_shop, null);
                TextView tvShopName = rootView.findViewById(R.id.tv_shop_name);
                TextView tvShoptag = rootView.findViewById(R.id.tv_shop_tag);
                rootView.findViewById(R.id.order_status_ll).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.line).setVisibility(View.GONE);
                rootView.findViewById(R.id.order_no_ll).setVisibility(View.VISIBLE);
                TextView tvShopOrderNumber=rootView.findViewById(R.id.tv_shoporder_no);
                tvShopOrderNumber.setText(orderS.getSh_order_no());
                tvShopName.setText(orderS.getSh_seller().getSh_store_name());
                LinearLayout shopLayout=rootView.findViewById(R.id.ll_shop_container);
                shopLayout.removeAllViews();

                // index tracks the product's position within this order so the first and last rows
                // can drop their separators.
                int index = 0;
                for (RedPackedDetailsBean.ShTradeBean.ShOrdersBean.ShProductsBean shProductsBean : orderS.getSh_products()) {
                    View itemView = View.inflate(mContext, R.layout.item_customer_order_shop_goods, null);
                    View vDivide  = itemView.findViewById(R.id.v_divide);
                    ImageView ivGoodImg = itemView.findViewById(R.id.iv_good);
                    TextView tvGoodsTitle = itemView.findViewById(R.id.tv_title);
                    TextView tvSkuTitle = itemView.findViewById(R.id.tv_skus);
                    PriceIntegralLayout llPrice = itemView.findViewById(R.id.ll_price);
                    TextView tvGoodsNum = itemView.findViewById(R.id.tv_gos_num);
                    TextView afterSaleLl=itemView.findViewById(R.id.tv_after_sale);

                    GlideUtil.displayRoundImage(mContext, shProductsBean.getSh_image(), ivGoodImg, 4, R.mipmap.defaults, 107, 107);
                    tvGoodsTitle.setText(shProductsBean.getSh_name());
                    View vBottomLine = itemView.findViewById(R.id.view_line);
                    // With three products, row 0 hides its top divider, row 2 hides its bottom
                    // line, and row 1 shows both.
                    vBottomLine.setVisibility(index == orderS.getSh_products().size()-1 ? View.GONE : View.VISIBLE);
                    vDivide.setVisibility(index==0? View.GONE:View.VISIBLE);
                    index++;
                    afterSaleLl.setVisibility(View.GONE);
                    // Property names are joined with curly quotes and no separator: "Red" and "XL"
                    // give “Red”“XL”, shown after the "spec:" label.
                    String skus = "";
                    for (PointExchange.Property property : shProductsBean.getSh_property()) {
                        skus += ("“" + property.getSh_alias_name() + "”");
                    }
                    tvSkuTitle.setText("规格：" + skus);
                    // The shown integral is per unit and truncated: integral "300" with quantity
                    // "2" gives 150, and "5" with "2" gives 2.5, cast down to 2.
                    llPrice.setData(( (int) (Float.valueOf(shProductsBean.getSh_integral()) / Float.valueOf(shProductsBean.getSh_buy_qty()))) + "", shProductsBean.getSh_price());
                    tvGoodsNum.setText("x" + shProductsBean.getSh_buy_qty());
                    shopLayout.addView(itemView);
                }
                llContainer.addView(rootView);
            }
        }
        // Returned products use the same product row layout as the trade section, but each row
        // goes straight into llContainer rather than into a shop card.
        if(detail.getSh_order_product()!=null&&detail.getSh_order_product().size()>0){
            llReturn.setVisibility(View.VISIBLE);
            for (int index=0;index<detail.getSh_order_product().size();index++) {
                RedPackedDetailsBean.ShTradeBean.ShOrdersBean.ShProductsBean shProductsBean = detail.getSh_order_product().get(index);

                    View itemView = View.inflate(mContext, R.layout.item_customer_order_shop_goods, null);
                    View vDivide  = itemView.findViewById(R.id.v_divide);
                    ImageView ivGoodImg = itemView.findViewById(R.id.iv_good);
                TextView tvGoodsTitle = itemView.findViewById(R.id.tv_title);
                    TextView tvSkuTitle = itemView.findViewById(R.id.tv_skus);
                    PriceIntegralLayout llPrice = itemView.findViewById(R.id.ll_price);
                    TextView tvGoodsNum = itemView.findViewById(R.id.tv_gos_num);
                    TextView afterSaleLl=itemView.findViewById(R.id.tv_after_sale);

                    GlideUtil.displayRoundImage(mContext, shProductsBean.getSh_image(), ivGoodImg, 4, R.mipmap.defaults, 107, 107);
                    tvGoodsTitle.setText(shProductsBean.getSh_name());
                    View vBottomLine = itemView.findViewById(R.id.view_line);
                // Here the loop counter itself gives the position, so the divider and bottom-line
                // rules match the trade section's rows.
                vDivide.setVisibility(index==0? View.GONE:View.VISIBLE);
                    vBottomLine.setVisibility(index == detail.getSh_order_product().size()-1 ? View.GONE : View.VISIBLE);
                    afterSaleLl.setVisibility(View.GONE);
                    String skus = "";
                    for (PointExchange.Property property : shProductsBean.getSh_property()) {
                        skus += ("“" + property.getSh_alias_name() + "”");
                    }
                    tvSkuTitle.setText("规格：" + skus);
                    llPrice.setData(( (int) (Float.valueOf(shProductsBean.getSh_integral()) / Float.valueOf(shProductsBean.getSh_buy_qty()))) + "", shProductsBean.getSh_price());
                    tvGoodsNum.setText("x" + shProductsBean.getSh_buy_qty());
                    llContainer.addView(itemView);
            }
        }
        // Each profit becomes a commission card whose items are listed in a nested RecyclerView
        // through RedPackedProductAdapter(1).
        if(detail.getSh_profits()!=null&&detail.getSh_profits().size()>0){
            for (Profit profit : detail.getSh_profits()) {
                View itemView = View.inflate(mContext, R.layout.income_commission_item, null);
                RecyclerView listview = itemView.findViewById(R.id.listview);
                RedPackedProductAdapter orderGoodsAdapter = new RedPackedProductAdapter(1);
                listview.setLayoutManager(new LinearLayoutManager(mContext));
                listview.setAdapter(orderGoodsAdapter);
                orderGoodsAdapter.setNewData(profit.getSh_items());
                ImageView flag = itemView.findViewById(R.id.flag);
                // Profit type "1" shows mai, "2" shows tuiguang, and any other value, null
                // included, shows sheng.
                flag.setImageResource("1".equals(profit.getSh_profit_type()) ? R.mipmap.mai : ("2".equals(profit.getSh_profit_type()) ? R.mipmap.tuiguang : R.mipmap.sheng));

                ImageView image = itemView.findViewById(R.id.image);
                GlideUtil.displayCircleImage(mContext, profit.getSh_avatar(), image, R.mipmap.user_head_default_icon);
                TextView nick = itemView.findViewById(R.id.nick);
                nick.setText(profit.getSh_show_name());
                TextView timer = itemView.findViewById(R.id.time);
                timer.setText(profit.getSh_profit_time());
                // These fields are made INVISIBLE rather than GONE, so they still keep their space
                // in the card's layout.
                itemView.findViewById(R.id.tv_price).setVisibility(View.INVISIBLE);
                itemView.findViewById(R.id.tv_price_title).setVisibility(View.INVISIBLE);
                itemView.findViewById(R.id.status).setVisibility(View.INVISIBLE);
                itemView.findViewById(R.id.tv_unit).setVisibility(View.INVISIBLE);

                llContainer.addView(itemView);
            }

        }


    }

    @Override
    public void getDetailFailed() {

    }

    @Override
    public void onClickPageStateErrorView() {
        super.onClickPageStateErrorView();
        // Retries with the same bundle id and num 0, exactly as the first load in
        // requireInitUIAndData does.
        mPresenter.getRedPackedOrderDetail(getBundleString("id"),0);
    }
}
