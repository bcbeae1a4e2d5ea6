/*
 * Binds product cards for a vlayout DelegateAdapter in one of two modes, a two-column staggered
 * grid or a single-column list, chosen by the isStaggered flag. Three places read that flag and
 * must agree: onCreateLayoutHelper picks the layout helper, getItemViewType returns 5 or 6, and
 * onCreateViewHolder inflates the staggered or list item layout from that type. onBindViewHolder
 * reads one ProductMessage and sets the title, images, price labels, promotion tags, and the
 * sold-out, video and activity-icon overlays. It then sends clicks to the product detail page
 * through ARouter, and addData either replaces the list or appends to it with the matching change
 * notification.
 */
package com.meldevio.app.modules.shop.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.commonbean.product.ProductMessage;
import com.dralabex.commonbean.product.ProductTag;
import com.meldevio.app.R;
import com.meldevio.app.base.MainViewHolder;
import com.meldevio.app.widget.TagTextView;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 商品展示item布局，瀑布流和列表item
 */

public class ProductsLayoutAdapter extends DelegateAdapter.Adapter<MainViewHolder> {

    /**
     * Activity used for inflating item layouts, loading images, and reading resources and assets.
     */
    private Activity mContext;
    /**
     * Expected to hold at least two helpers: index 0 serves the staggered grid and index 1 the
     * list.
     */
    private List<LayoutHelper> mLayoutHelper;
    /**
     * Template copied into a fresh LayoutParams at every bind; when null, the item's own params
     * are left untouched.
     */
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    private List<ProductMessage> data;
    /**
     * Read by onCreateLayoutHelper, getItemViewType and onBindViewHolder, so all three follow the
     * same mode only when it is set before the layout is built.
     */
    private boolean isStaggered = true;     //true 瀑布流  false 列表
    /**
     * Side length in pixels of the square product image in the grid, also the base of the icon
     * scale in grid mode.
     */
    private int width;
    /**
     * Only the first element is used, as the source page sent on click; with an empty array an
     * empty page is sent.
     */
    private String[] strings;

    public ProductsLayoutAdapter(Activity context, List<LayoutHelper> layoutHelpers, @NonNull VirtualLayoutManager.LayoutParams layoutParams
            , List<ProductMessage> data) {

        this.mContext = context;
        this.mLayoutHelper = layoutHelpers;
        this.mLayoutParams = layoutParams;
        this.data = data;
        strings = new String[]{};
        // Half of what is left of the screen width after 41dp. Example: a 1080px screen at density
        // 3 gives (1080 - 123) / 2 = 478.5, truncated to 478.
        width = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(41)) / 2f);

    }
    /**
     * Returns the field itself, so changes made through it reach the adapter without any change
     * notification.
     */
    public List<ProductMessage> getData() {
        return data;
    }
    /**
     * True selects the staggered grid and false the list; each bind reads the flag again.
     */
    public void setItemType(boolean isStaggered) {
        this.isStaggered = isStaggered;
    }

    /**
     * Varargs, so a call with no arguments stores an empty array and clicks then send an empty
     * source page.
     */
    public void setStrings(String... strings) {
        this.strings = strings;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Index 0 is the grid helper and index 1 the list helper, matching the types from
        // getItemViewType.
        return mLayoutHelper.get(isStaggered ? 0 : 1);
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 5 inflates the staggered layout; any other type, including 6 for the list, inflates
        // the list layout.
        return new MainViewHolder(LayoutInflater.from(mContext).inflate(viewType == 5 ? R.layout.item_search_good_staggered : R.layout.item_search_good_list, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        if (mLayoutParams != null) {
            // Each item gets its own copy, so holders never share one params object.
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }

        final ProductMessage productMessage = data.get(position);
        // The empty defaults mean a product without an oversea object shows no country row, logo
        // or tag.
        String countryName = "", countryLogo = "", tag = "";
        if (productMessage.getOversea() != null) {       //国家馆
            countryName = productMessage.getOversea().getCountry_name();
            countryLogo = productMessage.getOversea().getCountry_logo();
            tag = productMessage.getOversea().getTag();

        }
        // goodsImg starts as the product image and, in grid mode, is reused for the shop icon
        // further down.
        ImageView goodsImg = holder.itemView.findViewById(R.id.iv_goods);
        if (isStaggered) {
            ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(productMessage.getTitle());
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) goodsImg.getLayoutParams();
            // Forces the product image into a width-by-width square, for example 478 by 478
            // pixels, before loading it with 7dp rounding on the top corners only.
            layoutParams.height = layoutParams.width = width;
            ViewTransformUtil.glideImageView(mContext, productMessage.getImage(), goodsImg
                    , new Transformation[]{new RoundedCornersTransformation(ScreenUtils.dp2px(7), 0, RoundedCornersTransformation.CornerType.TOP)}
                    , R.mipmap.defaults);
            // From here goodsImg is the shop icon view, shown only when the product has a shop
            // icon URL.
            goodsImg = holder.itemView.findViewById(R.id.iv_store);
            goodsImg.setVisibility(TextUtils.isEmpty(productMessage.getShop_icon()) ? View.GONE : View.VISIBLE);

            ViewTransformUtil.glideImageView(mContext, productMessage.getShop_icon(), goodsImg
                    , new Transformation[]{new CenterCrop()}
                    , R.mipmap.defaults_1);
            // The country row appears only with a country name; the logo is cropped to a circle
            // with a zero-width white border, and a tag of "2" caps the name at 4 ems, otherwise
            // 20.
            holder.itemView.findViewById(R.id.overseas_direct_mail_ll).setVisibility(TextUtils.isEmpty(countryName) ? View.GONE : View.VISIBLE);
            ((TextView) holder.itemView.findViewById(R.id.overseas_direct_mail_name)).setText(TextUtils.isEmpty(countryName) ? "" : countryName);
            ViewTransformUtil.glideImageView(mContext, countryLogo, (ImageView) holder.itemView.findViewById(R.id.overseas_direct_mail_icon)
                    , new CropCircleWithBorderTransformation(0, mContext.getResources().getColor(R.color.white))
                    , R.mipmap.defaults);
            ((TextView) holder.itemView.findViewById(R.id.overseas_direct_mail_name)).setMaxEms((!TextUtils.isEmpty(tag) && "2".equals(tag)) ? 4 : 20);
        } else {
            TagTextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
            // Plain text is used only when there is neither a country name nor a shop icon;
            // otherwise the title with a leading space goes to the tag-aware setter along with the
            // country name, logo, tag and shop icon.
            if (TextUtils.isEmpty(countryName) && TextUtils.isEmpty(productMessage.getShop_icon())) {
                tvTitle.setText(productMessage.getTitle());
            } else {
                tvTitle.setContentAndImgTag(" " + productMessage.getTitle(), countryName, countryLogo, tag, productMessage.getShop_icon());
            }
            // Applied after either branch, so a long title stops at two lines with a trailing
            // ellipsis.
            tvTitle.setMaxLines(2);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            // In list mode the image is center-cropped first, then all four corners are rounded by
            // 7dp.
            ViewTransformUtil.glideImageView(mContext, productMessage.getImage(), goodsImg
                    , new Transformation[]{new CenterCrop(), new RoundedCornersTransformation(ScreenUtils.dp2px(7), 0)}
                    , R.mipmap.defaults);
        }

        //新的价格
        TextView priceDayTxt = holder.itemView.findViewById(R.id.tv_day_txt);
        TextView dayPrice = holder.itemView.findViewById(R.id.tv_day_price);
        TextView officailPriceTxt = holder.itemView.findViewById(R.id.tv_official_txt);
        TextView officailPrice = holder.itemView.findViewById(R.id.tv_official_price);
        TextView coinDeductionTv = holder.itemView.findViewById(R.id.tv_coin_deduct);
        TextView promotionTagActiveTv = holder.itemView.findViewById(R.id.tv_activity_tag);
        // The activity price label shows only when the price tag bean exists and its activity tag
        // text is non-empty.
        if (productMessage.getPriceTagBean() != null && !TextUtils.isEmpty(productMessage.getPriceTagBean().getActivity_price_tag())) {
            promotionTagActiveTv.setText(productMessage.getPriceTagBean().getActivity_price_tag());
            promotionTagActiveTv.setVisibility(View.VISIBLE);
        } else promotionTagActiveTv.setVisibility(View.GONE);
        // When the base price tag is set but the daily price is empty, the tag text is updated
        // and the daily price view is hidden.
        if (productMessage.getPriceTagBean() != null && (!TextUtils.isEmpty(productMessage.getPriceTagBean().getBase_price_tag()))) {
            priceDayTxt.setText(productMessage.getPriceTagBean().getBase_price_tag());
            if (!TextUtils.isEmpty(productMessage.getDaily_price())) {
                dayPrice.setText("¥" + productMessage.getDaily_price());
                dayPrice.setVisibility(View.VISIBLE);

            } else {
                dayPrice.setVisibility(View.GONE);
            }
            priceDayTxt.setVisibility(View.VISIBLE);
        } else {
            priceDayTxt.setVisibility(View.GONE);
            dayPrice.setVisibility(View.GONE);
        }
        // Same pattern as the base price: the market label needs a tag, and the struck-through
        // amount also needs a non-empty market price.
        if (productMessage.getPriceTagBean() != null && (!TextUtils.isEmpty(productMessage.getPriceTagBean().getMarket_price_tag()))) {
            officailPriceTxt.setText(productMessage.getPriceTagBean().getMarket_price_tag());
            if (!TextUtils.isEmpty(productMessage.getMarket_price())) {
                officailPrice.setText("¥" + productMessage.getMarket_price());
                // This replaces any earlier paint flags with strike-through plus anti-aliasing.
                officailPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                officailPrice.setVisibility(View.VISIBLE);

            } else {
                officailPrice.setVisibility(View.GONE);
            }
            officailPriceTxt.setVisibility(View.VISIBLE);
        } else {
            officailPriceTxt.setVisibility(View.GONE);
            officailPrice.setVisibility(View.GONE);
        }

        TextView activityTv = holder.itemView.findViewById(R.id.tv_activity_mj);
        TextView buyAndGiveAwanyTv = holder.itemView.findViewById(R.id.buy_giveaway);
        //标签
        if (productMessage.getTags() != null && productMessage.getTags().size() > 0) {
            // Tags are read only when the list is non-null and non-empty; otherwise the else
            // branch hides all three tag views.
            String coinDeduction = "", ativityMj = "", coinDeductionMax = "", buygiveaway = "";
            // Type "2" fills coinDeductionMax, "3" ativityMj, "4" buygiveaway and "5"
            // coinDeduction; other types are ignored, and a later tag of the same type overwrites
            // an earlier one.
            for (ProductTag tag1 : productMessage.getTags()) {

                if ("2".equals(tag1.getType())) {
                    coinDeductionMax = tag1.getName();
                } else if ("3".equals(tag1.getType())) {
                    ativityMj = tag1.getName();
                } else if ("4".equals(tag1.getType())) {
                    buygiveaway = tag1.getName();
                } else if ("5".equals(tag1.getType())) {
                    coinDeduction = tag1.getName();
                }
            }
            if (!TextUtils.isEmpty(coinDeduction)) {
                coinDeductionTv.setText(coinDeduction);
                coinDeductionTv.setVisibility(View.VISIBLE);
            } else {
                coinDeductionTv.setVisibility(View.GONE);
            }
            // In grid mode the buy-and-giveaway label is hidden when a giveaway tag, a deduction
            // rate tag and an activity tag are all present; in list mode it shows whenever a
            // giveaway tag exists.
            if (isStaggered) {
                ///买赠活动，首先把当前价格隐藏了；    . 然后是赚几和直降3，二选一；  . 买赠、满减  标签    共三个位标签
                if (!TextUtils.isEmpty(buygiveaway) && productMessage.getPriceTagBean() != null
                        && !TextUtils.isEmpty(productMessage.getPriceTagBean().getDeduction_rate_tag())
                        && !TextUtils.isEmpty(ativityMj)) {
                    buyAndGiveAwanyTv.setVisibility(View.GONE);

                } else {
                    // Both visibility and text are set, so a reused holder does not keep the last
                    // product's label.
                    buyAndGiveAwanyTv.setVisibility(TextUtils.isEmpty(buygiveaway) ? View.GONE : View.VISIBLE);
                    buyAndGiveAwanyTv.setText(TextUtils.isEmpty(buygiveaway) ? "" : buygiveaway);
                }

            } else {
                buyAndGiveAwanyTv.setVisibility(TextUtils.isEmpty(buygiveaway) ? View.GONE : View.VISIBLE);
                buyAndGiveAwanyTv.setText(TextUtils.isEmpty(buygiveaway) ? "" : buygiveaway);
            }
            if (!TextUtils.isEmpty(ativityMj)) {
                activityTv.setVisibility(View.VISIBLE);
                activityTv.setText(ativityMj);
            } else activityTv.setVisibility(View.GONE);

        } else {
            coinDeductionTv.setVisibility(View.GONE);
            activityTv.setVisibility(View.GONE);
            buyAndGiveAwanyTv.setVisibility(View.GONE);
        }
        ImageView newImageView = holder.itemView.findViewById(R.id.iv_tag_new);
        // Each overlay below is set in both branches, since a reused holder keeps the previous
        // product's visibility.
        if (productMessage.isIs_new()) {
            newImageView.setVisibility(View.VISIBLE);
        } else {
            newImageView.setVisibility(View.GONE);
        }
        View shouqingView = holder.itemView.findViewById(R.id.ll_shouqing);
        // When present, stock is parsed as a long. For example "0" or "-3" shows the sold-out
        // overlay and "12" hides it, and an empty stock also hides it.
        if (!TextUtils.isEmpty(productMessage.getStock())) {
            if (Long.valueOf(productMessage.getStock()) <= 0) {
                shouqingView.setVisibility(View.VISIBLE);
            } else {
                shouqingView.setVisibility(View.GONE);
            }
        } else {
            shouqingView.setVisibility(View.GONE);
        }
        View btofangLayout = holder.itemView.findViewById(R.id.rl_video);
        if (productMessage.isHas_video()) {
            btofangLayout.setVisibility(View.VISIBLE);
        } else {
            btofangLayout.setVisibility(View.GONE);
        }
        TextView playTextView = holder.itemView.findViewById(R.id.tv_bofang);

        // The play text view gets the icon font, loaded from assets at every bind.
        Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/iconfont.ttf");
        playTextView.setTypeface(tf);
        TextView tvPrice = holder.itemView.findViewById(R.id.tv_price_now);
        TextView tvPriceUnit = holder.itemView.findViewById(R.id.tv_price_unit);
        // Product type "2" hides the unit and formats the integral price through the shared
        // utility; other types show the plain price with its unit.
        if (("2").equals(productMessage.getProduct_type())) {
            tvPriceUnit.setVisibility(View.GONE);
            Utils.set_goodsdetail_goldprice_style(tvPrice, productMessage.getIntegral_price());
        } else {
            tvPrice.setText(productMessage.getPrice());
            tvPriceUnit.setVisibility(View.VISIBLE);
        }
        Utils.setDin(tvPrice, mContext);
        Utils.setDin(tvPriceUnit, mContext);
        TextView tvMoney = holder.itemView.findViewById(R.id.tv_money_earn);
        LinearLayout llDouble = holder.itemView.findViewById(R.id.ll_double_earn);
        // Commission must be numeric text, and "0" or "0.00" hides both earn views. When the
        // double commission is above zero, the double layout replaces the single label; for
        // example, commission "3" with double "6" shows only the double layout reading "赚6".
        if (!TextUtils.isEmpty(productMessage.getCommission()) && 0 != Double.valueOf(productMessage.getCommission())) {
            tvMoney.setVisibility(View.VISIBLE);
            tvMoney.setText("赚" + productMessage.getCommission());
            TextView tvMoneyDouble = holder.itemView.findViewById(R.id.tv_double_earn);
            if (!TextUtils.isEmpty(productMessage.getDouble_commission()) && Float.parseFloat(productMessage.getDouble_commission()) > 0) {
                tvMoney.setVisibility(View.GONE);
                llDouble.setVisibility(View.VISIBLE);
                tvMoneyDouble.setText("赚" + productMessage.getDouble_commission());

            } else {
                llDouble.setVisibility(View.GONE);
            }

        } else {
            tvMoney.setVisibility(View.GONE);
            llDouble.setVisibility(View.GONE);
        }
        TextView tagVipprice = holder.itemView.findViewById(R.id.tag_vip_price);
        TextView vipPriceTxt = holder.itemView.findViewById(R.id.tv_vip_price);
        // Runs after the price-tag blocks, so a shown VIP price hides the base and market price
        // views those blocks may have just made visible.
        if (productMessage.isShow_vip_price()) {
            tagVipprice.setVisibility(View.VISIBLE);
            vipPriceTxt.setVisibility(View.VISIBLE);
            vipPriceTxt.setText("¥" + productMessage.getVip_price());
            priceDayTxt.setVisibility(View.GONE);
            dayPrice.setVisibility(View.GONE);
            officailPriceTxt.setVisibility(View.GONE);
            officailPrice.setVisibility(View.GONE);
        } else {
            tagVipprice.setVisibility(View.GONE);
            vipPriceTxt.setVisibility(View.GONE);
        }

        ImageView activityImg = holder.itemView.findViewById(R.id.iv_activity);
        // Stays 1 when the image width is unknown, so the icon's sizes and margins are then used
        // as raw numbers.
        double scale = 1;

        // Maps the server image width to the on-screen width: the grid uses width and the list a
        // fixed 107dp. Example: width 478 and image width "750" give about 0.637, so an icon 200
        // wide becomes 127 pixels.
        if (!TextUtils.isEmpty(productMessage.getImage_width())) {
            if (isStaggered)
                scale = width / (Double.parseDouble(productMessage.getImage_width()));       //商品缩放比例
            else scale = ScreenUtils.dp2px(107) / (Double.parseDouble(productMessage.getImage_width()));       //商品缩放比例
        }

        // The icon shows only when icon info has both height and width. Margins and sizes must be
        // integer text, and all are multiplied by the same scale.
        if (null != productMessage.getIconInfo() && !TextUtils.isEmpty(productMessage.getIconInfo().iconHeight) && !TextUtils.isEmpty(productMessage.getIconInfo().iconWidth)) {
            int paddingLeft = (int) (Integer.parseInt(productMessage.getIconInfo().iconLeftMargin) * scale);
            int paddingTop = (int) (Integer.parseInt(productMessage.getIconInfo().iconTopMargin) * scale);
            int paddingBottom = (int) (Integer.parseInt(productMessage.getIconInfo().iconBottomMargin) * scale);

            ViewTransformUtil.glideImageView(mContext, productMessage.getIconInfo().iconImage, activityImg
                    , R.mipmap.defaults);
            activityImg.setVisibility(View.VISIBLE);


            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activityImg.getLayoutParams();
            layoutParams.height = (int) (Integer.valueOf(productMessage.getIconInfo().iconHeight) * scale);
            layoutParams.width = (int) (Integer.valueOf(productMessage.getIconInfo().iconWidth) * scale);
            // Rules and margins are cleared first because a reused view still carries the previous
            // product's icon placement.
            layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);

                layoutParams.setMargins(0, 0, 0, 0);

            // Type "1" pins the icon to the bottom of the goods image and to the parent's left,
            // and "2" only to the parent's left. Any other value leaves no alignment rules and
            // zero margins.
            switch (productMessage.getIconInfo().iconMarginType) {
                case "1":
                    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_goods);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParams.setMargins(paddingLeft, paddingTop, 0, paddingBottom);

                    break;
                case "2":
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParams.setMargins(paddingLeft, paddingTop, 0, paddingBottom);

                    break;
            }
            activityImg.setLayoutParams(layoutParams);
        } else activityImg.setVisibility(View.GONE);


        // The listener captures this bind's product and position, and sends the position as text,
        // for example 7 becomes "7".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/goods/CommodityDetailActivity")
                        .withString("id", productMessage.getProduct_id())
                        .withString("source_position", position+"")         //埋点记录商品的位置
                        .withString("source_page", strings.length > 0 ? strings[0] : "")         //埋点记录商品来源的页面
                        .navigation();
            }
        });


    }

    @Override
    public int getItemCount() {
        // Follows the current list reference, which addData can swap.
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Mirrors onCreateViewHolder: 5 selects the staggered layout and 6 the list layout.
        return isStaggered ? 5 : 6;
    }

    /**
     * When b is true, the given list itself becomes the adapter's list and everything is redrawn;
     * otherwise its items are appended and only the new range is announced.
     */
    public void addData(List<ProductMessage> data, boolean b) {
        if (b) {
            this.data = data;
            notifyDataSetChanged();
        } else {
            this.data.addAll(data);
            // The insert starts at the old size: with 10 items and 5 appended, the size becomes 15
            // and the range starts at 10 with a count of 5.
            notifyItemRangeInserted(this.data.size()-data.size(),data.size());
        }
    }
}
