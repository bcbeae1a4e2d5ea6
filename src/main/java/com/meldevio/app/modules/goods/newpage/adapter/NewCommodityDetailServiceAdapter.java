/*
 * Fills the service block of a product detail page as one vlayout delegate. It has four areas: a
 * promotion row taken from the meet-reduce promotion name, a coupon row joining up to three coupon
 * sub-names, an optional ad image, and a line of service titles joined by " · ". Clicks on the two
 * coupon rows, the service row and the ad image are forwarded to the OnServiceCallBack set through
 * setOnServiceCallBack. Each listener reads that field when the click happens, not when the row is
 * bound, so the callback can be set or replaced after binding.
 */
package com.meldevio.app.modules.goods.newpage.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bumptech.glide.Glide;
import com.dralabex.baselibrary.bean.goods.CommodityDetailData;
import com.dralabex.baselibrary.bean.goods.CommodityService;
import com.dralabex.baselibrary.bean.goods.CouponMessage;
import com.meldevio.app.R;
import com.meldevio.app.base.MainViewHolder;

import java.util.List;

public class NewCommodityDetailServiceAdapter extends DelegateAdapter.Adapter<MainViewHolder>{
    Activity mContext;
    private LayoutHelper mLayoutHelper;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    private int mCount = 0;
    CommodityDetailData data;
    public NewCommodityDetailServiceAdapter(Activity context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams, CommodityDetailData data) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
        this.mLayoutParams = layoutParams;
        this.data=data;
    }

    /**
     * The callback can be set at any time. Bound rows pick it up on their next click because the
     * listeners read the field when clicked.
     */
    public void setOnServiceCallBack(OnServiceCallBack onServiceCallBack) {
        this.onServiceCallBack = onServiceCallBack;
    }

    /**
     * While this is null, every click in the block does nothing.
     */
    OnServiceCallBack onServiceCallBack;
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }


    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        if (mLayoutParams != null) {
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
        //优惠券
        View coupon_layout = holder.itemView.findViewById(R.id.coupon_layout);
        View view_coupon = holder.itemView.findViewById(R.id.view_coupon);
        View service_layout = holder.itemView.findViewById(R.id.service_layout);
        TextView tv_coupon_content = (TextView) holder.itemView.findViewById(R.id.tv_coupon_content);
        TextView tv_get_coupon = (TextView) holder.itemView.findViewById(R.id.tv_get_coupon);

        //服务
        TextView gridLayout = (TextView) holder.itemView.findViewById(R.id.gridLayout);

        ImageView ivAdView = (ImageView) holder.itemView.findViewById(R.id.iv_adView);

        List<CouponMessage> coupons = data.getCoupons();
        CommodityDetailData.MeetReducePromotion meetReducePromotion = data.getMeet_reduce_promotion();
        // The promotion row is hidden when there is no promotion or its name is empty, and
        // otherwise shows the name. Both branches set the visibility, so a recycled view never
        // keeps the state of an earlier bind.
        if (meetReducePromotion == null || TextUtils.isEmpty(data.getMeet_reduce_promotion().getName())){
            coupon_layout.setVisibility(View.GONE);
        }else {
            coupon_layout.setVisibility(View.VISIBLE);
            tv_coupon_content.setText(data.getMeet_reduce_promotion().getName());
        }

        // A null or empty coupon list hides the coupon summary row.
        if (coupons==null||coupons.size()<=0){
            view_coupon.setVisibility(View.GONE);
        }else {
            view_coupon.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            int i = 0;
            // A space goes before every sub-name except the first. The loop breaks right after
            // appending when i is 2, so at most three names show. For example, coupons A, B, C and
            // D give "A B C".
            for (CouponMessage messages:coupons){
                if (i!=0){
                    sb.append(" ");
                }
                sb.append(messages.getSubName());

                if (i==2){
                    break;
                }
                i++;
            }
            tv_get_coupon.setText(sb.toString());
        }

        // The image is loaded only when the URL is non-empty. The click listener below is attached
        // in either case.
        if (!TextUtils.isEmpty(data.getJoin_membership_image())){
            Glide.with(mContext).load(data.getJoin_membership_image()).into(ivAdView);
        }

        // The promotion row and the coupon row both route to couponClick.
        coupon_layout.setOnClickListener(v -> {
            if (onServiceCallBack!=null){
                onServiceCallBack.couponClick();
            }
        });

        view_coupon.setOnClickListener(v -> {
            if (onServiceCallBack!=null){
                onServiceCallBack.couponClick();
            }
        });

        // A null list leaves the text view as it is. An empty list sets it to an empty string.
        List<CommodityService> services = data.getServices();
        if (services!=null){
            int i = 0;
            String text = "";
            for (CommodityService service:services){
                i++;
                // i counts the items already seen, so only the last title gets no separator. For
                // example, X, Y and Z give "X · Y · Z".
                if (i==services.size()){
                    text = text+service.getTitle();
                }else {
                    text = text+service.getTitle()+" · ";
                }
            }
            gridLayout.setText(text);
        }

        service_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onServiceCallBack!=null){
                    onServiceCallBack.serviceClick();
                }
            }
        });

        ivAdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onServiceCallBack!=null){
                    onServiceCallBack.onAdViewClick();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns this constant, so all rows of this delegate share one pool of
        // recycled holders.
        return 3;
    }

    /**
     * Every method runs on the click's thread, and only when a callback has been set.
     */
    public interface OnServiceCallBack{
        void serviceClick();

        void couponClick();

        void onAdViewClick();
    }
}
