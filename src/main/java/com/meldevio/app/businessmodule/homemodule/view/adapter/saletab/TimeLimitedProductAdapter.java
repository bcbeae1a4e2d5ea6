/*
 * Shows a list of limited-time sale products in a RecyclerView, with one inflated row per product.
 * onBindViewHolder fills each row from its ProductMessage: name, price, sold percentage and
 * progress bar, rounded image, tag chips, a scaled activity badge and a struck-through market
 * price, and it styles the buy button by buy_status. Tapping the row opens the product detail
 * screen with source tracking extras. Tapping the buy button passes the remind state and ids to
 * the listener given through setOnClickStatusListener. refreshData swaps in a new list and new
 * event fields, then redraws every row.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.saletab;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralabex.baselibrary.utils.GlideUtil;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.commonbean.product.ProductMessage;
import com.meldevio.app.R;
import com.meldevio.app.modules.goods.newpage.activity.NewCommodityDetailActivity;
import com.meldevio.app.widget.AutoLineUtil;

import java.util.List;

public class TimeLimitedProductAdapter extends RecyclerView.Adapter {
    /**
     * getItemCount and onBindViewHolder read this reference directly, and refreshData replaces it;
     * the adapter keeps the caller's list, so changes to it need a refresh to show.
     */
    private List<ProductMessage> shProducts;
    private Context context;
    /**
     * Buy button clicks call this without a null check, so it must be set before any buy button is
     * tapped.
     */
    private OnClickStatusListener clickStatusListener;
    private String eventId;
    private String status;
    private String sourceIntent;
    /**
     * Sent both as the detail screen's source_element and as the listener's last argument.
     */
    private String startTime;

    public TimeLimitedProductAdapter(Context context, List<ProductMessage> shProducts, String status, String sourceIntent, String startTime, String eventId) {
        this.context = context;
        this.eventId = eventId;
        this.shProducts = shProducts;
        this.status = status;
        this.sourceIntent = sourceIntent;
        this.startTime = startTime;
    }

    /**
     * The click handlers read eventId and startTime from these fields when the tap happens, so
     * rows bound earlier also use the refreshed values.
     */
    public void refreshData(List<ProductMessage> shProducts, String eventId, String startTime, String status) {
        this.eventId = eventId;
        this.shProducts = shProducts;
        this.startTime = startTime;
        this.status = status;
        notifyDataSetChanged();
    }

    public void setOnClickStatusListener(OnClickStatusListener clickStatusListener) {
        this.clickStatusListener = clickStatusListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the row root's layout params, while
        // RecyclerView adds the view to the list itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_time_product_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Final so the click listeners below can capture the product shown at this position.
        final ProductMessage shProduct = shProducts.get(position);
        viewHolder.desc.setText(shProduct.getName());
        viewHolder.desc.setEllipsize(TextUtils.TruncateAt.END);
        Utils.set_price_style2(viewHolder.price, context.getString(R.string.text_dollar_sign, shProduct.getShow_price()));
        Utils.setDin(viewHolder.price,context);
        // getProgress is a numeric string. For example, "45.7" shows 已售45.7%, and the bar gets 45
        // because the cast truncates.
        viewHolder.sale_progress.setText("已售"+shProduct.getProgress()+"%");
        float aFloat = Float.valueOf(shProduct.getProgress());
        viewHolder.progressBar.setProgress((int)aFloat);
        GlideUtil.displayRoundImage(context,shProduct.getImage(),viewHolder.image,7, R.mipmap.defaults);
        // Rows are recycled, so chips left by a previous product are removed before this product's
        // chips are added.
        viewHolder.alTag.removeAllViews();
        if (shProduct.getProduct_tags()!=null&&shProduct.getProduct_tags().size()>0){
            viewHolder.alTag.setVisibility(View.VISIBLE);
            for (int i = 0; i <shProduct.getProduct_tags().size() ; i++) {
                View inflateTag = LayoutInflater.from(context).inflate(R.layout.item_new_goods_details_tag, null, false);
                TextView tvActivityTag = inflateTag.findViewById(R.id.tv_activity_tag);
                tvActivityTag.setText(shProduct.getProduct_tags().get(i));
                viewHolder.alTag.addView(inflateTag);
            }
        }else {
            // INVISIBLE keeps the tag area's space, so the row keeps its layout when a product has
            // no tags.
            viewHolder.alTag.setVisibility(View.INVISIBLE);
        }
        // A new listener is set on every bind and replaces the recycled row's listener; the
        // captured position is sent as a string.
        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewCommodityDetailActivity.class);
                intent.putExtra("id", shProduct.getId());
                intent.putExtra("source_page", sourceIntent);
                intent.putExtra("source_module", "限时购");
                intent.putExtra("source_element", startTime);
                intent.putExtra("source_position", "" + position);
                context.startActivity(intent);
            }
        });
        viewHolder.buy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String productId = shProduct.getId();
                String activityId = eventId;
                // A null remind_state is sent as "0".
                String state = shProduct.getRemind_state() == null?"0":shProduct.getRemind_state();
                clickStatusListener.clickStatusBtn(state,productId,activityId,startTime);
            }
        });
        /**
         * buy_status:购买按钮的状态
         * buy_text:购买按钮的文字
         */
        if (shProduct.getBuy_status() == 1) {
            // Statuses 1 and 2 show the button and hide the progress row. Status 1 uses the
            // panic-buying background with white text, and status 2 the sold-out background with
            // gray text.
            viewHolder.buy_btn.setVisibility(View.VISIBLE);
            viewHolder.buy_btn.setText(shProduct.getBuy_text());
            viewHolder.buy_btn.setBackgroundResource(R.drawable.bg_panic_buying_black);
            viewHolder.buy_btn.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.llProgress.setVisibility(View.INVISIBLE);

        }else if (shProduct.getBuy_status() == 2) {
            viewHolder.buy_btn.setVisibility(View.VISIBLE);
            viewHolder.buy_btn.setText(shProduct.getBuy_text());
            viewHolder.buy_btn.setBackgroundResource(R.drawable.bg_sold_out_black);
            viewHolder.buy_btn.setTextColor(Color.parseColor("#999999"));
            viewHolder.llProgress.setVisibility(View.INVISIBLE);

        }else if (shProduct.getBuy_status() == 3) {
            // Statuses 3 to 5 show the progress row and leave the button's visibility unchanged; a
            // value outside 1 to 5 changes none of these views.
            viewHolder.buy_btn.setText(shProduct.getBuy_text());
            viewHolder.buy_btn.setBackgroundResource(R.drawable.bg_sold_out_black);
            viewHolder.buy_btn.setTextColor(Color.parseColor("#999999"));
            viewHolder.llProgress.setVisibility(View.VISIBLE);
        }else if (shProduct.getBuy_status() == 4) {
            viewHolder.buy_btn.setText(shProduct.getBuy_text());
            viewHolder.buy_btn.setBackgroundResource(R.drawable.bg_sold_out_black);
            viewHolder.buy_btn.setTextColor(Color.parseColor("#999999"));
            viewHolder.llProgress.setVisibility(View.VISIBLE);
        }else if (shProduct.getBuy_status() == 5) {
            viewHolder.buy_btn.setText(shProduct.getBuy_text());
            viewHolder.buy_btn.setBackgroundResource(R.drawable.bg_panic_buying_black);
            viewHolder.buy_btn.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.llProgress.setVisibility(View.VISIBLE);
        }
        // 活动图片处理
        double price_rate = 1;
        // price_rate scales server icon sizes from the image's width to its 107dp display width.
        // For example, width "214" gives 214/214 = 1.0 on a 2x density screen and 321/214 = 1.5 on
        // a 3x screen. With no width the rate stays 1.
        if (!TextUtils.isEmpty(shProduct.getImage_width())) {
            price_rate = (double) ScreenUtils.dp2px(107) / Double.parseDouble(shProduct.getImage_width());
        }
        // The badge shows only when icon info has both a height and a width; the margin strings go
        // through parseInt, so they must be integer strings.
        if (shProduct.getIcon_info()!=null&&!TextUtils.isEmpty(shProduct.getIcon_info().iconHeight)
        &&!TextUtils.isEmpty(shProduct.getIcon_info().iconWidth)){
            double _left = Integer.parseInt(shProduct.getIcon_info().iconLeftMargin)*price_rate;
            double _top = Integer.parseInt(shProduct.getIcon_info().iconTopMargin)*price_rate;
            double _bottom = Integer.parseInt(shProduct.getIcon_info().iconBottomMargin)*price_rate;
            ViewTransformUtil.glideImageView(context,shProduct.getIcon_info().iconImage,viewHolder.ivActivity,R.mipmap.defaults);
            viewHolder.ivActivity.setVisibility(View.VISIBLE);
            // The cast requires the badge's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.ivActivity.getLayoutParams();
            double _height = Integer.valueOf(shProduct.getIcon_info().iconHeight) * price_rate;
            layoutParams.height = (int) _height;
            double _width = Integer.valueOf(shProduct.getIcon_info().iconWidth) * price_rate;
            layoutParams.width = (int) _width;
            // The rules and margins are reset first because a recycled view may still carry those
            // set for a previous product's margin type.
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,0);
            layoutParams.setMargins(0,0,0,0);
            // Type 1 aligns the badge's bottom with the product image and its left with the
            // parent. Type 2 aligns only the left with the parent. Any other value leaves the
            // reset state with no alignment and zero margins.
            switch (shProduct.getIcon_info().iconMarginType){
                case "1":
                    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    // Margins are already scaled; for example, a left margin of "10" at rate 1.5
                    // becomes 15 px, and the casts drop fractions.
                    layoutParams.setMargins((int)_left,(int)_top,0,(int)_bottom);
                    break;
                case "2":
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParams.setMargins((int)_left,(int)_top,0,(int)_bottom);
                    break;
            }
            viewHolder.ivActivity.setLayoutParams(layoutParams);
        }else {
            viewHolder.ivActivity.setVisibility(View.GONE);
        }
        // The market price shows, struck through, only when a market price tag exists and
        // market_price is non-empty; in every other case it is hidden.
        if (shProduct.getPrice_tag()!= null && !TextUtils.isEmpty(shProduct.getPrice_tag().getMarket_price_tag())) {
            if (!TextUtils.isEmpty(shProduct.getMarket_price())){
                viewHolder.tvOfficialPrice.setText(context.getString(R.string.text_dollar_sign,shProduct.getMarket_price()));
                // setPaintFlags replaces all paint flags, so anti-aliasing is set together with
                // strike-through.
                viewHolder.tvOfficialPrice.setPaintFlags(Paint.ANTI_ALIAS_FLAG |Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.tvOfficialPrice.setVisibility(View.VISIBLE);
            }else {
                viewHolder.tvOfficialPrice.setVisibility(View.GONE);
            }
        }else {
            viewHolder.tvOfficialPrice.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Has to match the list that onBindViewHolder indexes, which refreshData may replace.
        return shProducts.size();
    }
    public interface OnClickStatusListener {
        /**
         * Called with the product's remind state, product id, event id and start time, in that
         * order.
         */
        void clickStatusBtn(String remindState,String id,String eventId,String startTime);
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item)
        public View item;
        @BindView(R.id.divider)
        public View divider;
        @BindView(R.id.sell_out_layout)
        public View sell_out_layout;
        @BindView(R.id.desc)
        public TextView desc;
        @BindView(R.id.buy_btn)
        public TextView buy_btn;
        @BindView(R.id.price)
        public TextView price;
        @BindView(R.id.sale_progress)
        public TextView sale_progress;
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.progressBar)
        public ProgressBar progressBar;
        @BindView(R.id.iv_activity)
        public ImageView ivActivity;
        @BindView(R.id.tv_official_price)
        public TextView tvOfficialPrice;
        @BindView(R.id.al_tag)
        AutoLineUtil alTag;
        @BindView(R.id.ll_progress)
        LinearLayout llProgress;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields from the row view. alTag and llProgress
            // are package-private, which the binding class in the same package can still reach.
            ButterKnife.bind(this, view);
        }
    }
}
