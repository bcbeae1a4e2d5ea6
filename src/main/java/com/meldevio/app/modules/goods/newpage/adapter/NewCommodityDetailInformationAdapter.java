/*
 * Binds the price and information cell of the commodity detail page: base and market prices with
 * strikethrough, a share-reward tip, product tag chips, the current price through
 * PriceIntegralLayout, the title, and a promotion style with a sold-percentage bar. Product type
 * "2" hides the whole price block and the market price row. The single promotion picks the
 * styling: none, or one for which TimeUtil.isBeforeNow holds for both start and end, gives a white
 * background and no limit bar; any other gives a VIP background and a bar driven by the
 * promotion's display value. The callback setter only stores a listener here.
 */
package com.meldevio.app.modules.goods.newpage.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dralabex.baselibrary.bean.goods.CommodityActivityMessage;
import com.dralabex.baselibrary.bean.goods.CommodityDetailData;
import com.dralabex.baselibrary.utils.TimeUtil;
import com.meldevio.app.R;
import com.meldevio.app.base.MainViewHolder;
import com.meldevio.app.widget.AutoLineUtil;
import com.meldevio.app.widget.PriceIntegralLayout;

public class NewCommodityDetailInformationAdapter extends DelegateAdapter.Adapter<MainViewHolder> {

    private LayoutHelper mLayoutHelper;
    private int mCount = 0;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    CommodityDetailData data;

    Activity mContext;


    /**
     * data must be non-null by the first bind; onBindViewHolder reads it without checks.
     */
    public NewCommodityDetailInformationAdapter(  Activity context ,LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams,
                                                   CommodityDetailData data) {
        this.mContext = context;
        mLayoutHelper = layoutHelper;
        mCount = count;
        mLayoutParams = layoutParams;
        this.data = data;


    }

    public void setOnInformationCallback(OnInformationCallback onInformationCallback) {
        this.onInformationCallback = onInformationCallback;
    }


    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    OnInformationCallback onInformationCallback;

    @Override
    public void onBindViewHolder(MainViewHolder holder, final int position) {

        if (mLayoutParams != null) {
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }

        ViewGroup ll_price_container = holder.itemView.findViewById(R.id.ll_price_container);
        View view_limit = holder.itemView.findViewById(R.id.view_limit);
        TextView sale_progress = holder.itemView.findViewById(R.id.sale_progress);
        ProgressBar progressBar = holder.itemView.findViewById(R.id.progressBar);


        LinearLayout price_layout = holder.itemView.findViewById(R.id.detail_price_layout);

        TextView tvDaytxt = holder.itemView.findViewById(R.id.tv_day_txt);


        TextView tvDayPrice = holder.itemView.findViewById(R.id.tv_day_price);
        TextView tvOfficialTxt = holder.itemView.findViewById(R.id.tv_official_txt);
        TextView tvOfficialPrice = holder.itemView.findViewById(R.id.tv_official_price);
        TextView tvShareEarn = holder.itemView.findViewById(R.id.tv_share_earn);
        AutoLineUtil ll_user = holder.itemView.findViewById(R.id.ll_user);


        if ("2".equals(data.getProduct_type())) {
            price_layout.setVisibility(View.GONE);
        } else {
            price_layout.setVisibility(View.VISIBLE);
        }


        // The label is the tag text plus a colon; setPaintFlags replaces every existing paint flag
        // with strikethrough and anti-aliasing. When the tag is set but daily_price is empty, only
        // the label is updated and the price view keeps its previous text and visibility.
        if (data.getPriceTagBean() != null && !TextUtils.isEmpty(data.getPriceTagBean().getBase_price_tag())) {
            tvDaytxt.setText(data.getPriceTagBean().getBase_price_tag() + ":");
            if (!TextUtils.isEmpty(data.getDaily_price())) {
                tvDayPrice.setText(mContext.getString(R.string.text_dollar_sign, data.getDaily_price()));
                tvDayPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG
                        | Paint.ANTI_ALIAS_FLAG);
                tvDayPrice.setVisibility(View.VISIBLE);
            }
            tvDaytxt.setVisibility(View.VISIBLE);
        } else {
            tvDaytxt.setVisibility(View.GONE);
            tvDayPrice.setVisibility(View.GONE);
        }


        // Product type "2" hides the market row whatever the tags; other types follow the same
        // rules as the base price row above.
        if ("2".equals(data.getProduct_type())) {
            tvOfficialTxt.setVisibility(View.GONE);
            tvOfficialPrice.setVisibility(View.GONE);
        } else {
            if (data.getPriceTagBean() != null && !TextUtils.isEmpty(data.getPriceTagBean().getMarket_price_tag())) {
                tvOfficialTxt.setText(data.getPriceTagBean().getMarket_price_tag() + ":");
                if (!TextUtils.isEmpty(data.getMarket_price())) {
                    tvOfficialPrice.setText(mContext.getString(R.string.text_dollar_sign, data.getMarket_price()));
                    tvOfficialPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG
                            | Paint.ANTI_ALIAS_FLAG);
                    tvOfficialPrice.setVisibility(View.VISIBLE);
                }
                tvOfficialTxt.setVisibility(View.VISIBLE);
            } else {
                tvOfficialTxt.setVisibility(View.GONE);
                tvOfficialPrice.setVisibility(View.GONE);
            }
        }


        // The share tip shows only when non-empty and is hidden otherwise, so a rebind clears an
        // earlier one.
        if (!TextUtils.isEmpty(data.getShare_award_tip())) {
            tvShareEarn.setText(data.getShare_award_tip());
            tvShareEarn.setVisibility(View.VISIBLE);
        } else {
            tvShareEarn.setVisibility(View.GONE);
        }
        // Cleared first so a rebind does not append a second set of chips; one inflated tag view
        // is then added per product_tags entry, in list order.
        ll_user.removeAllViews();
        if (data.getProduct_tags() != null && data.getProduct_tags().size() > 0) {
            ll_user.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.getProduct_tags().size(); i++) {

                // Inflated with a null parent, so the XML root's layout params are not applied and
                // addView gives the chip the container's default params.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_goods_details_tag, null, false);
                TextView title = view.findViewById(R.id.item_new_goods_details_tag_title);
                title.setText(data.getProduct_tags().get(i));
                ll_user.addView(view);
            }
        } else {
            ll_user.setVisibility(View.GONE);
        }


        PriceIntegralLayout priceIntegralLayout = holder.itemView.findViewById(R.id.ll_price);
        priceIntegralLayout.setData(data.getIntegral_price(), data.getPrice());
        priceIntegralLayout.floadSize(1);


        TextView sub_title_txt = holder.itemView.findViewById(R.id.sub_title_txt);
        // The title row is hidden for an empty title rather than left blank.
        if (TextUtils.isEmpty(data.getTitle())) {
            sub_title_txt.setVisibility(View.GONE);
        } else {
            sub_title_txt.setVisibility(View.VISIBLE);
            sub_title_txt.setText(data.getTitle());
        }


        CommodityActivityMessage single_promotion = data.getSingle_promotion();
        // No promotion, or one for which isBeforeNow holds for both start_at and end_at, gets the
        // white background, the fixed price color and no limit bar; any other promotion gets the
        // VIP background and a second fixed price color.
        if(single_promotion!=null ) {
            //检测时间
            if (TimeUtil.isBeforeNow(single_promotion.getStart_at()) && TimeUtil.isBeforeNow(single_promotion.getEnd_at())) {
                ll_price_container.setBackgroundColor(Color.WHITE);
                priceIntegralLayout.setPriceTextColor(Color.parseColor("#333333"));
                view_limit.setVisibility(View.GONE);
            } else {
                ll_price_container.setBackgroundResource(R.mipmap.bg_goods_vip_price);
                priceIntegralLayout.setPriceTextColor(Color.parseColor("#EED29C"));



                // display is a percentage string: empty leaves view_limit as it was, "0" hides the
                // bar, and any other value must parse as a float. Example: "37.5" shows the sold
                // label with 37.5% and sets the progress bar to 37, the int cast dropping the
                // fraction.
                if (!TextUtils.isEmpty(data.getSingle_promotion().getDisplay())) {
                    if ("0".equals(data.getSingle_promotion().getDisplay())) {
                        view_limit.setVisibility(View.GONE);
                    } else {
                        view_limit.setVisibility(View.VISIBLE);
                        sale_progress.setText("已售" + data.getSingle_promotion().getDisplay() + "%");
                        progressBar.setProgress((int) Float.valueOf(data.getSingle_promotion().getDisplay()).floatValue());
                    }
                }

            }
        }else {
            ll_price_container.setBackgroundColor(Color.WHITE);
            priceIntegralLayout.setPriceTextColor(Color.parseColor("#333333"));
            view_limit.setVisibility(View.GONE);
        }


    }


    @Override
    public int getItemCount() {
        return mCount;
    }


    @Override
    public int getItemViewType(int position) {
        // View type 2, distinct from the 0, 4 and 6 used by the sibling adapters.
        return 2;
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {

    }

    public interface OnInformationCallback {
        void favoriteClick();

        void upgradeClick();
    }
}
