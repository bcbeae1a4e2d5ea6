/*
 * Fills each newcomer product card with a rounded-corner image, price and unit text in the Din
 * type face, an optional tag taken from the first tag entry, and optional daily and market prices
 * prefixed with a yen sign. The market price is drawn struck through.
 */
package com.meldevio.app.modules.firstpager.fragments.adapters;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.commonbean.product.ProductMessage;
import com.meldevio.app.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class NewcommerProductAdapter extends BaseQuickAdapter<ProductMessage, BaseViewHolder> {

    public NewcommerProductAdapter() {
        // All rows share one layout.
        super(R.layout.item_newcomer_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductMessage item) {
        //图片
        ViewTransformUtil.glideImageView(mContext, item.getImage(), (ImageView) helper.getView(R.id.item_newcomer_img),
                new Transformation[]{new RoundedCornersTransformation(ScreenUtils.dp2px(7), 0)},
                R.color.transparent);
        //价格字体
        Utils.setDin((TextView) helper.getView(R.id.item_newcomer_price), mContext);
        // The unit uses the price's type face so the two texts match.
        Utils.setDin((TextView) helper.getView(R.id.item_newcomer_unit), mContext);

        TextView tag = helper.getView(R.id.item_newcomer_tag);
        // The tag shows only when the list is non-null and non-empty and its first entry has a
        // non-null name; an empty-string name still shows. In every other case the tag is hidden,
        // which also clears it on a reused row.
        if (item.getTags() != null && item.getTags().size() > 0 && item.getTags().get(0).getName() != null) {
            tag.setText(item.getTags().get(0).getName());
            tag.setVisibility(View.VISIBLE);
        } else {
            tag.setVisibility(View.GONE);
        }
        // Each optional price block is visible only when its value is non-empty, and otherwise its
        // text is set to "" so a reused row keeps no old price. For example, a daily price "9.9"
        // shows "¥9.9", and an empty market price hides that block.
        helper.setText(R.id.item_newcomer_price, item.getPrice())
                .setText(R.id.item_newcomer_title, item.getTitle())
                .setGone(R.id.item_newcomer_daily_ll, !TextUtils.isEmpty(item.getDaily_price()))
                .setText(R.id.item_newcomer_daily_price, !TextUtils.isEmpty(item.getDaily_price()) ? "¥" + item.getDaily_price() : "")
                .setGone(R.id.item_newcomer_official_ll, !TextUtils.isEmpty(item.getMarket_price()))
                .setText(R.id.item_newcomer_official_price, !TextUtils.isEmpty(item.getMarket_price()) ? "¥" + item.getMarket_price() : "");

        //中间横线
        TextView officialPrice = helper.getView(R.id.item_newcomer_official_price);
        // Flags are replaced rather than merged, so this view keeps only strike-through and
        // anti-aliasing.
        officialPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
