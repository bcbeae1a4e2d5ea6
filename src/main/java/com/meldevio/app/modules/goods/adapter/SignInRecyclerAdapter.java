/*
 * Renders sign-in page product cards through BaseQuickAdapter, filling one item_sign_in_good row
 * per ProductBean in convert. Each card gets a square image sized from the screen width, a title,
 * an optional tag line, an optional struck-through market price and the show price. Tapping a card
 * opens the product detail screen through ARouter. The tap passes source-tracking extras taken
 * from the strings given to setStrings, plus the row's position after headers.
 */
package com.meldevio.app.modules.goods.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.goods.ProductBean;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.commonbean.product.ShProductTag;
import com.meldevio.app.R;
import com.meldevio.app.widget.PriceIntegralLayout;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SignInRecyclerAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {


    /**
     * Starts empty, so the click handler passes empty strings until setStrings is called.
     */
    private String[] strings = new String[0];

    /**
     * Values are read by index as source_page, source_module and source_element; if fewer than
     * three are given, the rest are sent empty.
     */
    public void setStrings(String... strings) {
        this.strings = strings;
    }

    /**
     * Computed once when the adapter is built: screen width minus 110dp, halved. With a 1080px
     * screen and 110dp at 330px, each image side is 375px.
     */
    private int width = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(110)) / 2;

    public SignInRecyclerAdapter() {
        super(R.layout.item_sign_in_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        final ImageView banner = helper.getView(R.id.iv_goods);
        TextView goodTitle = helper.getView(R.id.tv_sub_title);
        TextView goodSubTitle = helper.getView(R.id.tv_coin_deduct);
        TextView tv_official_txt = helper.getView(R.id.tv_official_txt);
        TextView tv_official_price = helper.getView(R.id.tv_official_price);
        PriceIntegralLayout ll_price = helper.getView(R.id.ll_price);
        // The cast requires the image's parent in the layout to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        layoutParams.width = layoutParams.height = width;
        ViewTransformUtil.glideImageView(mContext, item.getSh_image(), banner, new Transformation[]{new CenterCrop(),
                new RoundedCornersTransformation(ScreenUtils.dp2px(7), 0, RoundedCornersTransformation.CornerType.TOP)}, R.mipmap.defaults);
        goodTitle.setText(item.getSh_title());
        List<ShProductTag> tags = item.getTags();
        // Only the first tag of type "5" is shown. Non-matching tags before it set INVISIBLE,
        // which keeps the row's space, and the break stops later tags from hiding it again.
        if (tags != null && tags.size() > 0) {
            for (ShProductTag tag : tags) {
                if ("5".equals(tag.getType())) {
                    goodSubTitle.setVisibility(View.VISIBLE);
                    goodSubTitle.setText(tag.getName());
                    break;
                } else {
                    goodSubTitle.setVisibility(View.INVISIBLE);
                }
            }

        } else {
            goodSubTitle.setVisibility(View.INVISIBLE);
        }
        if (item.getPriceTagBean() != null && !TextUtils.isEmpty(item.getPriceTagBean().getMarket_price_tag())) {
            tv_official_txt.setText(item.getPriceTagBean().getMarket_price_tag());
            // The market price appears only together with its label; a label without a price shows
            // the label alone.
            if (!TextUtils.isEmpty(item.getSh_market_price())) {
                tv_official_price.setText("¥" + item.getSh_market_price());
                tv_official_price.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tv_official_price.setVisibility(View.VISIBLE);
            } else {
                tv_official_price.setVisibility(View.GONE);
            }
            tv_official_txt.setVisibility(View.VISIBLE);
        } else {
            tv_official_txt.setVisibility(View.GONE);
            tv_official_price.setVisibility(View.GONE);
        }
        ll_price.setData("", item.getSh_show_price());
        ll_price.floadSize(0.7f);

        // The position is counted without header rows, so with one header the card at adapter
        // position 3 reports "2".
        helper.itemView.setOnClickListener(v -> {
            ARouter.getInstance().build("/goods/CommodityDetailActivity")
                    .withString("source_page", strings.length > 0 ? strings[0] : "")
                    .withString("source_module", strings.length > 1 ? strings[1] : "")
                    .withString("source_element", strings.length > 2 ? strings[2] : "")
                    .withString("source_position", "" + (helper.getAdapterPosition() - getHeaderLayoutCount()))
                    .withString("id", item.getSh_product_id())
                    .navigation();
        });
    }
}
