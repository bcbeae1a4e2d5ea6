/*
 * Binds each limited-time product to one home_time_product_item row: name, tag chips,
 * struck-through market price, show price, sold percentage and bar, image, a buy button styled by
 * buy status, and an optional activity icon. BaseQuickAdapter calls convert for every row it binds
 * and reuses views, so each branch sets or resets visibility and layout rules rather than trusting
 * the inflated defaults. The icon's size and margins are scaled by the ratio of a fixed 107 dp
 * image width to the item's reported image width.
 */
package com.meldevio.app.modules.timelimited.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.firstpager.RecommendPagerBean;
import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.widget.AutoLineUtil;

/**
 * 限时购买
 */

public class TimeLimitedBuyAdapter extends
        BaseQuickAdapter<RecommendPagerBean.ShProduct, BaseViewHolder> {
    /**
     * Set by the caller at construction; setStatus only reassigns it and does not rebind any rows.
     */
    private String status;

    public TimeLimitedBuyAdapter(String status) {
        super(R.layout.home_time_product_item);
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendPagerBean.ShProduct item) {
        TextView official_price = helper.getView(R.id.tv_official_price);
        AutoLineUtil flex_box = helper.getView(R.id.al_tag);
        TextView desc = helper.getView(R.id.desc);
        TextView price = helper.getView(R.id.price);
        TextView buy_btn = helper.getView(R.id.buy_btn);
        TextView sale_progress = helper.getView(R.id.sale_progress);
        ProgressBar progressBar = helper.getView(R.id.progressBar);
        ImageView image = helper.getView(R.id.image);
        ImageView iv_activity = helper.getView(R.id.iv_activity);
        LinearLayout llProgress = helper.getView(R.id.ll_progress);

        desc.setText(item.getSh_name());
        desc.setEllipsize(TextUtils.TruncateAt.END);

        // Tags show only for a non-null, non-empty list; the box is cleared first because a
        // recycled row still holds chips from its previous item, which would otherwise pile up.
        if (item.getSh_product_tags() != null && item.getSh_product_tags().size() > 0) {
            flex_box.setVisibility(View.VISIBLE);
            flex_box.removeAllViews();
            for (int i = 0; i < item.getSh_product_tags().size(); i++) {

                // Inflated with a null parent, so the chip root's layout attributes are not turned
                // into layout params by inflation.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_goods_details_tag, null, false);
                TextView text = (TextView) view.findViewById(R.id.tv_name);
                text.setText(item.getSh_product_tags().get(i));
                flex_box.addView(view);
            }
        } else {
            // INVISIBLE keeps the tag box's space in the row, unlike GONE.
            flex_box.setVisibility(View.INVISIBLE);
        }
        // The market price shows only when a market_price_tag exists and the market price is
        // non-empty; otherwise GONE removes its space.
        if (item.getPriceTagBean() == null || TextUtils.isEmpty(item.getPriceTagBean().getMarket_price_tag())) {
            official_price.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(item.getSh_market_price())) {
                official_price.setText(mContext.getString(R.string.text_dollar_sign, item.getSh_market_price()));
                // 中间加一条删除线
                official_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                official_price.setVisibility(View.VISIBLE);
            } else {
                official_price.setVisibility(View.GONE);
            }
        }
        Utils.set_price_style(price, mContext.getString(R.string.text_dollar_sign, item.getSh_show_price()));
        Utils.setDin(price, mContext);
        // For sh_display "37.8" the label reads 已售37.8% and the bar gets 37, since the cast drops
        // the fraction; a null or non-numeric value makes the parse throw.
        sale_progress.setText("已售" + item.getSh_display() + "%");
        progressBar.setProgress((int) Float.valueOf(item.getSh_display()).floatValue());
        GlideUtil.displayImage(mContext, item.getSh_image(), image, R.mipmap.defaults_1);

        double earnMoney = 0;
        // Commission stays 0 when empty; a non-empty value must be numeric or parseDouble throws.
        if (!TextUtils.isEmpty(item.getSh_partner_commission())) {
            earnMoney = Double.parseDouble(item.getSh_partner_commission());
        }

        // The tap is handled by the screen through the adapter's child-click listener, for every
        // status.
        helper.addOnClickListener(R.id.buy_btn);
        // Statuses 1 and 5 use the panic-buying background with white text, 2 to 4 the sold-out
        // one with grey text; 1 and 2 hide the progress row, 3 to 5 show it. Only 1 and 2 set the
        // button visible, and a status outside 1 to 5 changes neither view.
        if (item.getSh_buy_status() == 1) {
            buy_btn.setVisibility(View.VISIBLE);
            buy_btn.setText(item.getSh_buy_text());
            buy_btn.setBackgroundResource(R.drawable.bg_panic_buying_black);
            buy_btn.setTextColor(Color.parseColor("#FFFFFF"));
            llProgress.setVisibility(View.INVISIBLE);
        } else if (item.getSh_buy_status() == 2) {
            buy_btn.setVisibility(View.VISIBLE);
            buy_btn.setText(item.getSh_buy_text());
            buy_btn.setBackgroundResource(R.drawable.bg_sold_out_black);
            buy_btn.setTextColor(Color.parseColor("#999999"));
            llProgress.setVisibility(View.INVISIBLE);
        } else if (item.getSh_buy_status() == 3) {
            buy_btn.setText(item.getSh_buy_text());
            buy_btn.setBackgroundResource(R.drawable.bg_sold_out_black);
            buy_btn.setTextColor(Color.parseColor("#999999"));
            llProgress.setVisibility(View.VISIBLE);
        } else if (item.getSh_buy_status() == 4) {
            buy_btn.setText(item.getSh_buy_text());
            buy_btn.setBackgroundResource(R.drawable.bg_sold_out_black);
            buy_btn.setTextColor(Color.parseColor("#999999"));
            llProgress.setVisibility(View.VISIBLE);
        } else if (item.getSh_buy_status() == 5) {
            buy_btn.setText(item.getSh_buy_text());
            buy_btn.setBackgroundResource(R.drawable.bg_panic_buying_black);
            buy_btn.setTextColor(Color.parseColor("#FFFFFF"));
            llProgress.setVisibility(View.VISIBLE);
        }
        //等比例获取图片大小
        double scale = 1;
        // If dp2px(107) returns 321, an image width of "642" gives scale 0.5, so an icon height of
        // "40" becomes 20 px; with no width the scale stays 1.
        if (!TextUtils.isEmpty(item.getSh_image_width())) {
            double wdith = ScreenUtils.dp2px(107);
            double total = Double.parseDouble(item.getSh_image_width());
            scale = wdith / total;
        }
        //设置活动
        if (item.getSh_icon_info() != null) {

            // Once height and width are present, the three margins must hold integer strings,
            // since Integer.parseInt throws on null, empty or non-numeric input.
            if (!TextUtils.isEmpty(item.getSh_icon_info().shIconHeight)
                    && !TextUtils.isEmpty(item.getSh_icon_info().shIconWidth)) {
                int left = (int) (Integer.parseInt(item.getSh_icon_info().shIconLeftMargin) * scale);
                int top = (int) (Integer.parseInt(item.getSh_icon_info().shIconTopMargin) * scale);
                int bottom = (int) (Integer.parseInt(item.getSh_icon_info().shIconBottomMargin) * scale);
            ViewTransformUtil.glideImageView(mContext, item.getSh_icon_info().shIconImage, iv_activity, R.mipmap.defaults);
            iv_activity.setVisibility(View.VISIBLE);
                // The cast requires iv_activity's parent to be a RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_activity.getLayoutParams();
            layoutParams.height = (int) (Integer.valueOf(item.getSh_icon_info().shIconHeight) * scale);
            layoutParams.width = (int) (Integer.valueOf(item.getSh_icon_info().shIconWidth) * scale);
            // A value of 0 clears each rule and the margins are zeroed, so a recycled row drops
            // the alignment set for a previous item.
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            layoutParams.setMargins(0, 0, 0, 0);

                // Type "1" pins the icon to the image's bottom and the parent's left, "2" only to
                // the left; any other type keeps no rules or margins, and a null type makes the
                // switch throw.
                switch (item.getSh_icon_info().shIconMarginType) {
                    case "1":
                        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        layoutParams.setMargins(left, top, 0, bottom);
                        break;
                    case "2":
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        layoutParams.setMargins(left, top, 0, bottom);
                        break;
            }
                iv_activity.setLayoutParams(layoutParams);
            } else {
                iv_activity.setVisibility(View.GONE);
            }

        } else {
            iv_activity.setVisibility(View.GONE);
        }

    }
}
