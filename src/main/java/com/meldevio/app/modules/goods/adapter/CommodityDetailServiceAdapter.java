/*
 * Binds the service and promotion block of a product detail page from CommodityDetailData. It
 * fills in coupon chips (at most three), the name of the spend-and-save promotion, a list of
 * gifts, the service titles joined into one line, and an overseas shipping image. Each section
 * hides itself when its data is null or empty. Clicks on the coupon row and on the service row are
 * not handled here: they are forwarded to an optional OnServiceCallBack set by the host. The host
 * may set it before or after binding, because the listeners read the field when clicked.
 */
package com.meldevio.app.modules.goods.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dralabex.baselibrary.bean.goods.CommodityDetailData;
import com.dralabex.baselibrary.bean.goods.CommodityService;
import com.dralabex.baselibrary.bean.goods.CouponMessage;
import com.dralabex.baselibrary.bean.goods.ProductPromotionMessage;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.commonbean.product.CommodityOversea;
import com.meldevio.app.R;
import com.meldevio.app.base.MainViewHolder;

import java.util.List;

public class CommodityDetailServiceAdapter extends DelegateAdapter.Adapter<MainViewHolder> {

    Activity mContext;
    private LayoutHelper mLayoutHelper;
    private int mCount = 0;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    CommodityDetailData data;
    /**
     * Optional; when it is null, coupon and service clicks do nothing.
     */
    OnServiceCallBack onServiceCallBack;

    public OnServiceCallBack getOnServiceCallBack() {
        return onServiceCallBack;
    }

    public void setOnServiceCallBack(OnServiceCallBack onServiceCallBack) {
        this.onServiceCallBack = onServiceCallBack;
    }

    /**
     * data must be non-null before binding, because onBindViewHolder calls its getters directly.
     */
    public CommodityDetailServiceAdapter(Activity mContext, LayoutHelper mLayoutHelper, int mCount, @NonNull VirtualLayoutManager.LayoutParams mLayoutParams, CommodityDetailData data) {
        this.mContext = mContext;
        this.mLayoutHelper = mLayoutHelper;
        this.mCount = mCount;
        this.mLayoutParams = mLayoutParams;
        this.data = data;
    }

    /**
     * Supplies null layout params and null data, so data has to be provided before any bind.
     */
    public CommodityDetailServiceAdapter(Activity bottomAlphaServiceActivity, LayoutHelper linearLayoutHelper2, int i) {
        this(bottomAlphaServiceActivity, linearLayoutHelper2, i, null, null);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }


    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        if (mLayoutParams != null)
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));

        View coupon_layout = holder.itemView.findViewById(R.id.coupon_layout);
        View viewCoupon = holder.itemView.findViewById(R.id.view_coupon);
        View service_layout = holder.itemView.findViewById(R.id.service_layout);
        View coupon_line_layout = holder.itemView.findViewById(R.id.coupon_line_layout);
        LinearLayout searchHistoryLl = holder.itemView.findViewById(R.id.coupon_content_layout);
        LinearLayout ll_detail_present_container = holder.itemView.findViewById(R.id.ll_detail_present_container);
        TextView serviceTagFl = holder.itemView.findViewById(R.id.gridLayout);

        View ll_activity = holder.itemView.findViewById(R.id.ll_activity);
        TextView tv_activity_des = holder.itemView.findViewById(R.id.tv_activity_des);

        List<CouponMessage> couponMessageList = data.getCoupons();
        if (couponMessageList != null && couponMessageList.size() > 0) {
            viewCoupon.setVisibility(View.VISIBLE);
            coupon_line_layout.setVisibility(View.VISIBLE);
            // Clears the chips from an earlier bind so that rebinding does not pile up duplicate
            // chips.
            searchHistoryLl.removeAllViews();
            int k = 0;
            for (CouponMessage couponMessage : couponMessageList) {
                // Inflated with no parent, so the view has no layout params until addView assigns
                // the LinearLayout's default ones. That is why the cast to
                // LinearLayout.LayoutParams happens only after addView.
                TextView text = (TextView) View.inflate(mContext, R.layout.item_coupon_text, null);
                LinearLayout.LayoutParams layoutParams1;
                text.setText(couponMessage.getSubName());
                searchHistoryLl.addView(text);
                layoutParams1 = (LinearLayout.LayoutParams) text.getLayoutParams();
                layoutParams1.leftMargin = ScreenUtils.dp2px(6);
                text.setLayoutParams(layoutParams1);
                // k is 0, 1, 2 for the first three coupons, and the loop breaks after the third is
                // added. For example, five coupons produce three chips.
                if (k == 2) {
                    break;
                }
                k++;
            }
        } else {
            viewCoupon.setVisibility(View.GONE);
            coupon_line_layout.setVisibility(View.GONE);
        }

        //满减活动
        if (data.getMeet_reduce_promotion() != null && !TextUtils.isEmpty(data.getMeet_reduce_promotion().getName())) {
            ll_activity.setVisibility(View.VISIBLE);
            tv_activity_des.setText(data.getMeet_reduce_promotion().getName());
        } else {
            ll_activity.setVisibility(View.GONE);
        }

        //赠品信息
        List<ProductPromotionMessage> promotions = data.getPromotions();
        if (promotions != null && promotions.size() > 0) {
            ll_detail_present_container.setVisibility(View.VISIBLE);
            ll_detail_present_container.removeAllViews();
            // k is 1-based here so it can be compared with promotions.size() to find the last
            // gift.
            int k = 1;
            for (ProductPromotionMessage promotion : promotions) {
                View itemView = View.inflate(mContext, R.layout.item_cart_present, null);
                TextView tv_present_tag = (TextView) itemView.findViewById(R.id.tv_present_tag);
                TextView tv_present_name = (TextView) itemView.findViewById(R.id.tv_present_name);
                TextView tv_present_num = (TextView) itemView.findViewById(R.id.tv_present_num);

                tv_present_tag.setText(promotion.getTag());
                tv_present_name.setText(promotion.getName());
                tv_present_num.setVisibility(View.GONE);
                ll_detail_present_container.addView(itemView);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemView.getLayoutParams();
                // Only the first gift gets a 13dp top margin, and only when coupons are shown
                // above it. Every gift except the last gets a 13dp bottom margin. With coupons and
                // three gifts, the top margins are 13/0/0 and the bottom margins are 13/13/0.
                if (k == 1) {
                    if (couponMessageList != null && couponMessageList.size() > 0) {
                        layoutParams.topMargin = ScreenUtils.dp2px(13);
                    } else {
                        layoutParams.topMargin = ScreenUtils.dp2px(0);
                    }
                } else {
                    layoutParams.topMargin = ScreenUtils.dp2px(0);
                }
                if (promotions.size() == k) {
                    layoutParams.bottomMargin = ScreenUtils.dp2px(0);
                } else {
                    layoutParams.bottomMargin = ScreenUtils.dp2px(13);
                }
                itemView.setLayoutParams(layoutParams);
                k++;
            }
        } else {
            ll_detail_present_container.setVisibility(View.GONE);
        }

        coupon_layout.setOnClickListener(v -> {
            if (onServiceCallBack != null) {
                onServiceCallBack.couponClick();
            }
        });

        // The outer coupon row is visible if any of three sections has data: coupons, a non-null
        // spend-and-save promotion, or gifts. A promotion whose name is empty still keeps the row
        // visible, even though ll_activity itself stays hidden.
        if ((couponMessageList != null && couponMessageList.size() > 0) || data.getMeet_reduce_promotion() != null || (promotions != null && promotions.size() > 0)) {
            coupon_layout.setVisibility(View.VISIBLE);
        } else {
            coupon_layout.setVisibility(View.GONE);
        }

        // 服务标签
        List<CommodityService> serviceList = data.getServices();
        // Joins the titles with " · " after every title except the last. For example, A, B, C
        // becomes "A · B · C", and an empty list gives "". A null list leaves whatever text the
        // view already had.
        if (serviceList != null) {
            int i = 0;
            String text = "";
            for (CommodityService service : serviceList) {
                i += 1;
                if (i == serviceList.size()) {
                    text += service.getTitle();
                } else {
                    text += service.getTitle() + " · ";
                }
            }
            serviceTagFl.setText(text);
        }

        service_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onServiceCallBack != null) {
                    onServiceCallBack.serviceClick();
                }
            }
        });

        // 海外直邮
        CommodityOversea oversea = data.getOversea();
        View sendGoodsLayout = holder.itemView.findViewById(R.id.send_goods_layout);
        ImageView ivSendGoods = holder.itemView.findViewById(R.id.iv_send_goods);
        // The shipping row is shown only when the overseas data has a non-empty image URL.
        if (oversea != null && !TextUtils.isEmpty(oversea.getShipping_image())) {
            sendGoodsLayout.setVisibility(View.VISIBLE);
            ViewTransformUtil.glideImageView(mContext, oversea.getShipping_image(), ivSendGoods, 0);
        } else {
            sendGoodsLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    /**
     * Every position reports the same view type.
     */
    @Override
    public int getItemViewType(int position) {
        return 3;
    }


    /**
     * Implemented by the host; this adapter calls couponClick when the coupon row is tapped and
     * serviceClick when the service row is tapped.
     */
    public interface OnServiceCallBack {
        void couponClick();

        void serviceClick();
    }

}
