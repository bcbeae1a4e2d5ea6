/*
 * Binds each product record to a grid cell: the price with a struck-through list price, the
 * favourite count, the product image with its height taken from the item, the title, a badge shown
 * when the item's is_new value is "1", an optional activity icon, and a click that opens
 * NewCommodityDetailActivity. convert runs on every bind and calls renderAllPrice and
 * renderActivityImage. Source-tracking strings set through setStrings are sent as intent extras,
 * together with the product id and the row position counted without header rows.
 */
package com.meldevio.app.businessmodule.homemodule.view.adapter.recommand;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.businessmodule.homemodule.bean.shoplist.ProductHomeMessage;
import com.meldevio.app.modules.goods.newpage.activity.NewCommodityDetailActivity;

/**
 * 商品item适配
 */
public class HomeGoodsRecyclerAdapter extends BaseQuickAdapter<ProductHomeMessage, BaseViewHolder> {

    /**
     * Starts empty so the click handler can read it before setStrings is called. Slots by index: 0
     * page, 1 module, 2 element, 3 keyword, 4 keyword type; each missing slot is sent as "".
     */
    private String [] strings={};

    public HomeGoodsRecyclerAdapter() {
        super(R.layout.item_footer_good);

    }

    /**
     * Replaces the whole array. For example, setStrings("a", "b") fills only the page and module
     * slots, and the other three extras go out as "".
     */
    public void setStrings(String... strings) {
        this.strings = strings;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ProductHomeMessage item) {
        renderAllPrice(helper, item);
        TextView tvFavoriteNum = helper.getView(R.id.tv_favorite_num);
        tvFavoriteNum.setText(item.getFavorite_num() + "人喜欢");

        ImageView iv = helper.getView(R.id.iv_goods);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv.getLayoutParams();
        // The image height comes from the item's getHomeWidth value and is written into the
        // existing params object before the image loads.
        params.height = item.getHomeWidth();
        ViewTransformUtil.glideImageView(mContext, item.getImage(), iv, R.mipmap.defaults);
        helper.setText(R.id.tv_sub_title, item.getTitle());
        ImageView newImage = helper.getView(R.id.iv_tag_new);
        // The value is compared as the string "1", so any other value, including null, hides the
        // badge. Both branches are needed because recycled cells would otherwise keep the previous
        // item's badge.
        if("1".equals(item.isIs_new())){
            newImage.setVisibility(View.VISIBLE);
        }else{
            newImage.setVisibility(View.GONE);
        }
        renderActivityImage(helper, item);
        // The listener is set again on every bind so that the captured item and helper match the
        // row now shown.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, NewCommodityDetailActivity.class);
                intent.putExtra("id",item.getProduct_id());
                intent.putExtra("source_page",strings.length>0?strings[0]:"");
                intent.putExtra("source_module",strings.length>1?strings[1]:"");
                intent.putExtra("source_element",strings.length>2?strings[2]:"");
                intent.putExtra("key_word",strings.length>3?strings[3]:"");
                intent.putExtra("key_word_type",strings.length>4?strings[4]:"");
                // Position within the data, not the adapter. For example, adapter position 3 with
                // one header row gives "2".
                intent.putExtra("source_position","" + (helper.getAdapterPosition() - getHeaderLayoutCount()));
                mContext.startActivity(intent);
            }
        });


    }

    /**
     * Hides the icon when icon info is missing or its height or width is empty. Otherwise it loads
     * the icon image, and its size and margins are the icon's numbers multiplied by
     * item.getRatio(). For example, an iconHeight of "40" with a ratio of 1.5 gives 60 px.
     */
    private void renderActivityImage(BaseViewHolder helper, ProductHomeMessage item) {
        ImageView activity = helper.getView(R.id.iv_activity);
        if (item.getIcon_info() == null || TextUtils.isEmpty(item.getIcon_info().iconHeight) || TextUtils.isEmpty(item.getIcon_info().iconWidth)) {
            activity.setVisibility(View.GONE);
        } else {
            int marginLeft = (int) (Integer.parseInt(item.getIcon_info().iconLeftMargin) * item.getRatio());
            int marginTop = (int) (Integer.parseInt(item.getIcon_info().iconTopMargin) * item.getRatio());
            int marginBottom = (int) (Integer.parseInt(item.getIcon_info().iconBottomMargin) * item.getRatio());
            ViewTransformUtil.glideImageView(mContext, item.getIcon_info().iconImage, activity, R.mipmap.defaults);
            activity.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams activityParams = (RelativeLayout.LayoutParams) activity.getLayoutParams();
            activityParams.height = (int) ((Integer.valueOf(item.getIcon_info().iconHeight)) * item.getRatio());
            activityParams.width = (int) ((Integer.valueOf(item.getIcon_info().iconWidth)) * item.getRatio());
            // These two rules and the margins are cleared first so that a recycled view does not
            // keep the previous item's placement.
            activityParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
            activityParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            activityParams.setMargins(0, 0, 0, 0);
            // "1" aligns the icon's bottom with the goods image and pins it to the parent's left.
            // "2" pins it to the left only. Any other value keeps the cleared rules and zero
            // margins.
            switch (item.getIcon_info().iconMarginType) {
                case "1"://距离底部
                    activityParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_goods);
                    activityParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    activityParams.setMargins(marginLeft, marginTop, 0, marginBottom);
                    break;
                case "2"://上边
                    activityParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    activityParams.setMargins(marginLeft, marginTop, 0, marginBottom);
                    break;
            }
            activity.setLayoutParams(activityParams);
        }
    }

    /**
     * Both prices are formatted through the text_dollar_sign string resource. The list price is
     * made visible again on every bind.
     */
    private void renderAllPrice(final BaseViewHolder helper, ProductHomeMessage item) {
        TextView priceTv = helper.getView(R.id.price);
        TextView officialPriceTv = helper.getView(R.id.tv_official_price);
        Utils.set_price_style2(priceTv, mContext.getString(R.string.text_dollar_sign,item.getPrice()));
        Utils.setDin(priceTv,mContext);
        officialPriceTv.setText(mContext.getString(R.string.text_dollar_sign,item.getLine_price()));
        // This sets the flags outright rather than adding them, so only strike-through and
        // anti-aliasing are set.
        officialPriceTv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        officialPriceTv.setVisibility(View.VISIBLE);

    }





}
