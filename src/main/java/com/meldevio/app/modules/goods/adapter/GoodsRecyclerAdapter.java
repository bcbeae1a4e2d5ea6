/*
 * Binds each ProductBean to a product card: it sizes a square cover image from the screen width,
 * loads the images, and shows or hides the price, commission, sold-out, new, newcomer-price,
 * discount and label views from the item's string fields. Most views get their visibility set in
 * both branches, because rows are recycled and would otherwise keep the previous item's state.
 * setStrings supplies up to five tracking values. The per-row click handler copies them into the
 * Intent that opens NewCommodityDetailActivity, along with the product id and a position adjusted
 * for header rows.
 */
package com.meldevio.app.modules.goods.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.goods.ProductBean;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.modules.goods.newpage.activity.NewCommodityDetailActivity;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GoodsRecyclerAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {
    /**
     * Tracking values in this order: source page, module, element, keyword, keyword type. Missing
     * trailing entries become empty strings in the click Intent. The array starts empty, so clicks
     * work before setStrings is called.
     */
    private String[] strings = new String[]{};
    private int width;


    public GoodsRecyclerAdapter() {
        super(R.layout.item_search_good);
        // Side of the square cover image: half of what is left after subtracting 41dp from the
        // screen width. For example, a 1080px screen at 3x density gives (1080 - 123) / 2 = 478px.
        width = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(41)) / 2;
    }

    /**
     * Replaces the whole array, so calling it with no arguments clears all tracking values. The
     * field is read at click time, so a later call also affects rows already bound.
     */
    public void setStrings(String... strings) {
        this.strings = strings;
    }

    /**
     * 根据内容加载数据
     */
    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        ImageView goodsImage = helper.getView(R.id.iv_goods);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) goodsImage.getLayoutParams();
        // Width and height get the same value, forcing a square image regardless of the layout's
        // own size.
        layoutParams.width = layoutParams.height = width;
        // Center-crops, then rounds only the top two corners by 7dp.
        ViewTransformUtil.glideImageView(mContext, item.getSh_image()
                , goodsImage
                , new Transformation[]{new CenterCrop(), new RoundedCornersTransformation(ScreenUtils.dp2px(7), 0, RoundedCornersTransformation.CornerType.TOP)}
                , R.mipmap.defaults);
        TextView tagView = helper.getView(R.id.buy_giveaway);
        tagView.setVisibility(TextUtils.isEmpty(item.getSh_tag()) ? View.GONE : View.VISIBLE);
        tagView.setText(TextUtils.isEmpty(item.getSh_tag()) ? "" : item.getSh_tag());
        // setGone shows the view when the flag is true and hides it otherwise. The overseas block
        // appears only when a country is present, and the send-type tag only when the send type is
        // exactly "2". In that case the country name below is limited to 4 ems instead of 20.
        helper.setGone(R.id.overseas_direct_mail_ll, !TextUtils.isEmpty(item.getSh_country()));
        helper.setGone(R.id.overseas_direct_mail_tag, !TextUtils.isEmpty(item.getSh_send_type()) && "2".equals(item.getSh_send_type()));
        helper.setText(R.id.overseas_direct_mail_name, TextUtils.isEmpty(item.getSh_country()) ? "" : item.getSh_country());
        ViewTransformUtil.glideImageView(mContext, item.getSh_country_logo(), helper.getView(R.id.overseas_direct_mail_icon), new CropCircleWithBorderTransformation(0, mContext.getResources().getColor(R.color.white)), R.mipmap.defaults);
        ((TextView) helper.getView(R.id.overseas_direct_mail_name)).setMaxEms((!TextUtils.isEmpty(item.getSh_send_type()) && "2".equals(item.getSh_send_type())) ? 4 : 20);
        ImageView storeView = helper.getView(R.id.iv_store);
        storeView.setVisibility(TextUtils.isEmpty(item.getSh_shop_icon()) ? View.GONE : View.VISIBLE);
        ViewTransformUtil.glideImageView(mContext, item.getSh_shop_icon(), storeView, new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);
        helper.setText(R.id.tv_sub_title, item.getSh_name());
        helper.setText(R.id.tv_title, item.getSh_subname());
        // Type "2" shows the integral price followed by 金币; other types show the display price
        // string as given. Both can be replaced further down by the newcomer price.
        if ("2".equals(item.getSh_type())) {
            helper.setText(R.id.tv_price_now, item.getSh_integral_price() + "金币");
        } else {
            helper.setText(R.id.tv_price_now, item.getSh_show_price());
        }


        Utils.setDin(((TextView) helper.getView(R.id.tv_price_now)), mContext);
        Utils.setDin(((TextView) helper.getView(R.id.tv_price_unit)), mContext);


        ((TextView) helper.getView(R.id.tv_bofang))
                .setTypeface(Typeface.createFromAsset(
                        mContext.getAssets(),
                        "fonts/iconfont.ttf"));

        ((TextView) helper.getView(R.id.tv_price_older)).setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        ImageView activityImage = helper.getView(R.id.iv_activity);
        ImageView newTagImage = helper.getView(R.id.iv_tag_new);
        View soldOutLayout = helper.getView(R.id.ll_shouqing);
        LinearLayout userLayout = helper.getView(R.id.ll_user);
        LinearLayout earnLayout = helper.getView(R.id.ll_earn);
        TextView priceView = helper.getView(R.id.tv_price);
        TextView moneyEarnView = helper.getView(R.id.tv_money_earn);

        LinearLayout doubleEarnLayout = helper.getView(R.id.ll_double_earn);

        // This is the same view as storeView above, so both blocks act on one image.
        ImageView storeIconView = helper.getView(R.id.iv_store);

        if (!TextUtils.isEmpty(item.getSh_shop_icon())) {
            ViewTransformUtil.glideImageView(mContext, item.getSh_shop_icon(), storeIconView, new Transformation[]{new CenterCrop()}, R.mipmap.defaults_1);

            storeIconView.setVisibility(View.VISIBLE);
        } else {
            storeIconView.setVisibility(View.GONE);
        }

        // The commission must parse as a double; a non-numeric string throws
        // NumberFormatException. A value equal to zero, e.g. "0.00", goes to the else branch and
        // hides both earn views.
        if (!TextUtils.isEmpty(item.getSh_partner_commission())
                && 0 != Double.valueOf(item.getSh_partner_commission())) {
            moneyEarnView.setVisibility(View.VISIBLE);
            moneyEarnView.setText("赚" + item.getSh_partner_commission());
            //如果有加倍赚数据则显示加倍赚
            if (!TextUtils.isEmpty(item.getSh_double_partner_commission()) && Float.parseFloat(item.getSh_double_partner_commission()) > 0) {
                // A positive doubled commission replaces the single earn text. For example,
                // commission "1.5" with doubled "3" shows only the doubled layout reading 赚3.
                moneyEarnView.setVisibility(View.GONE);
                doubleEarnLayout.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_double_earn, "赚" + item.getSh_double_partner_commission());
            } else {
                doubleEarnLayout.setVisibility(View.GONE);
            }
        } else {
            moneyEarnView.setVisibility(View.GONE);
            doubleEarnLayout.setVisibility(View.GONE);
        }

        //库存为0时显示售罄
        if (!TextUtils.isEmpty(item.getSh_stock())) {
            // Stock is parsed as a long. "0" or a negative value shows the sold-out overlay; a
            // non-numeric value throws NumberFormatException.
            if (Long.valueOf(item.getSh_stock()) <= 0) {
                soldOutLayout.setVisibility(View.VISIBLE);
            } else {
                soldOutLayout.setVisibility(View.GONE);
            }
        } else {
            soldOutLayout.setVisibility(View.GONE);
        }

        //新品标签
        if ("1".equals(item.getSh_is_new())) {
            newTagImage.setVisibility(View.VISIBLE);
        } else {
            newTagImage.setVisibility(View.GONE);
        }

        //判断是否是新人价
        TextView newcomerPriceView = helper.getView(R.id.newcomer_price);
        // Flag "2" overwrites the price text set earlier with the new-user promotion price, so
        // this block must stay after the price branch above.
        if (!TextUtils.isEmpty(item.getSh_activity_flag()) && "2".equals(item.getSh_activity_flag())) {
            newcomerPriceView.setVisibility(View.VISIBLE);
            newcomerPriceView.setText(item.getSh_label_name());
            helper.setText(R.id.tv_price_now, item.getSh_new_user_promotion_price());
        } else {
            newcomerPriceView.setVisibility(View.GONE);
        }

        // 活动满减
        TextView activityMjView = helper.getView(R.id.tv_activity_mj);
        if (!TextUtils.isEmpty(item.getSh_meet_reduce_name())) {
            activityMjView.setVisibility(View.VISIBLE);
            activityMjView.setText(item.getSh_meet_reduce_name());
        } else {
            activityMjView.setVisibility(View.GONE);
        }

        // Both icon dimensions must be non-empty. They are parsed with Integer.valueOf, so a
        // non-integer string throws.
        if (null != item.getSh_label()
                && !TextUtils.isEmpty(item.getSh_label().getSh_icon_height())
                && !TextUtils.isEmpty(item.getSh_label().getSh_icon_width())
        ) {
            ViewTransformUtil.glideImageView(mContext, item.getSh_label().getSh_icon(), activityImage, R.mipmap.defaults);
            activityImage.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams activityParams = (RelativeLayout.LayoutParams) activityImage.getLayoutParams();
            // Size in dp is half the given value times 0.8, and integer division happens first.
            // For example, height "75" gives 75 / 2 = 37, then 37 * 0.8 = 29.6dp.
            activityParams.height = ScreenUtils.dp2px(Integer.valueOf(item.getSh_label().getSh_icon_height()) / 2 * 0.8f);
            activityParams.width = ScreenUtils.dp2px(Integer.valueOf(item.getSh_label().getSh_icon_width()) / 2 * 0.8f);

            // The params object travels with the recycled view. Alignment rules and margins from a
            // previously bound item are cleared before the new location is applied; otherwise, for
            // instance, a left and a right rule could both stay set.
            activityParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            activityParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            activityParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
            activityParams.setMargins(0, 0, 0, 0);
            // A String switch throws NullPointerException when the location is null. An unknown
            // location adds no rule, leaving the icon at the parent's top-left.
            switch (item.getSh_label().getSh_location()) {
                case "left_top":
                    activityParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    break;
                case "right_top":
                    activityParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    break;
                case "left_bottom":
                    // The bottom positions align with the cover image's bottom edge, not the
                    // card's; the left one is also inset 7dp from the left and bottom.
                    activityParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_goods);
                    activityParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    activityParams.setMargins(ScreenUtils.dp2px(7), 0, 0, ScreenUtils.dp2px(7));

                    break;
                case "right_bottom":
                    activityParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    activityParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_goods);
                    activityParams.setMargins(0, 0, 0, 0);

                    break;
            }
            activityImage.setLayoutParams(activityParams);
        } else {
            activityImage.setVisibility(View.GONE);
        }

        // A new listener is set on every bind so it captures the current item. The position is
        // read at click time and reduced by the header count to give a data index: adapter
        // position 3 with one header sends "2".
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, NewCommodityDetailActivity.class);
                intent.putExtra("id", item.getSh_id());
                intent.putExtra("source_page", strings.length > 0 ? strings[0] : "");
                intent.putExtra("source_module", strings.length > 1 ? strings[1] : "");
                intent.putExtra("source_element", strings.length > 2 ? strings[2] : "");
                intent.putExtra("key_word", strings.length > 3 ? strings[3] : "");
                intent.putExtra("key_word_type", strings.length > 4 ? strings[4] : "");
                intent.putExtra("source_position", (helper.getAdapterPosition() - getHeaderLayoutCount()) + "");
                mContext.startActivity(intent);
            }
        });
    }
}
