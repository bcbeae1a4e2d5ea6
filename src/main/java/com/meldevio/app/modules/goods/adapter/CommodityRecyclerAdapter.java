/*
 * Renders each ProductMessage as a two-column grid cell showing a price pair, a square cover
 * image, a title and a "new" badge, and opens NewCommodityDetailActivity when the cell is tapped.
 * BaseQuickAdapter calls convert once per bound row, and convert hands the price views to
 * renderAllPrice before filling in the rest. The tracking values given to setStrings are read only
 * inside the click listener. A later setStrings call therefore also changes the extras for rows
 * that are already on screen.
 */
package com.meldevio.app.modules.goods.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.dralabex.commonbean.product.CommodityOversea;
import com.dralabex.commonbean.product.ProductMessage;
import com.dralabex.commonbean.product.ProductTag;
import com.meldevio.app.R;
import com.meldevio.app.modules.goods.newpage.activity.NewCommodityDetailActivity;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CommodityRecyclerAdapter extends BaseQuickAdapter<ProductMessage, BaseViewHolder> {
    /**
     * Cell side length is half of the screen width left after 41dp is taken off. For example, on a
     * 1080px screen where dp2px(41) returns 123, this gives (1080 - 123) / 2 = 478.5, which the
     * cast truncates to 478.
     */
    private int width = (int) ((ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(41)) / 2f);
    private boolean isShareEarn = false;
    /**
     * Tracking values by position: 0 source_page, 1 source_module, 2 source_element, 3 key_word, 4
     * key_word_type. The array is empty by default, so every extra starts as an empty string.
     */
    private String[] strings = {};

    /**
     * The array is replaced, not merged. For example, setStrings("home") leaves a length of 1, so
     * only source_page gets a value and the other four extras become "".
     */
    public void setStrings(String... contents) {
        strings = contents;
    }

    public CommodityRecyclerAdapter() {
        super(R.layout.item_footer_good);
    }

    public void setShareEarn(boolean isShareEarn) {
        this.isShareEarn = isShareEarn;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductMessage item) {
        renderAllPrice(helper, item);

        TextView favCount = (TextView) helper.getView(R.id.tv_favorite_num);
        favCount.setText(item.getFavorite_num() + "人喜欢");
        favCount.setVisibility(View.GONE);

        ImageView imgView = (ImageView) helper.getView(R.id.iv_goods);
        // The image is requested as a width-by-width square with a corner radius of 0, and
        // R.mipmap.defaults is the placeholder.
        ViewTransformUtil.glideImageView(mContext, item.getImage(), imgView,
                new RoundedCornersTransformation(0, 0), R.mipmap.defaults, width, width);

        List<ProductTag> tags = item.getTags();
        if (tags != null && tags.size() > 0) {
            for (ProductTag tag : tags) {
                if ("2".equals(tag.getType())) {
                    tag.getName();
                } else if ("3".equals(tag.getType())) {
                    tag.getName();
                } else if ("4".equals(tag.getType())) {
                    tag.getName();
                } else if ("5".equals(tag.getType())) {
                    tag.getName();
                }
            }
        }

        CommodityOversea oversea = item.getOversea();
        if (oversea != null) {
            oversea.getCountry_name();
            oversea.getCountry_logo();
            oversea.getTag();
        }
        helper.setText(R.id.tv_sub_title, item.getTitle());

        ImageView newTag = (ImageView) helper.getView(R.id.iv_tag_new);
        // The flag is compared as the string "1", so null or any other value hides the badge. Both
        // branches set visibility because a recycled holder keeps the state from its previous
        // item.
        if ("1".equals(item.isIs_new())){
            newTag.setVisibility(View.VISIBLE);
        }else {
            newTag.setVisibility(View.GONE);
        }

        // The listener is replaced on every bind so that it captures the item currently bound to
        // this holder.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewCommodityDetailActivity.class);
                intent.putExtra("id", item.getProduct_id());
                intent.putExtra("source_page", strings.length > 0 ? strings[0] : "");
                intent.putExtra("source_module", strings.length > 1 ? strings[1] : "");
                intent.putExtra("source_element", strings.length > 2 ? strings[2] : "");
                intent.putExtra("key_word", strings.length > 3 ? strings[3] : "");
                intent.putExtra("key_word_type", strings.length > 4 ? strings[4] : "");
                // Subtracting the header count turns the adapter position into a data index. For
                // example, with one header, position 3 is sent as "2". Concatenating with "" makes
                // this a String extra.
                intent.putExtra("source_position", helper.getAdapterPosition() - getHeaderLayoutCount() + "");
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * The sale price gets a "¥ " prefix and the DIN styling. The line price gets "¥" with no
     * space, is struck through, and is set visible on every bind.
     */
    private void renderAllPrice(BaseViewHolder helper, ProductMessage item) {
        TextView price = helper.getView(R.id.price);
        TextView tvOfficialPrice = helper.getView(R.id.tv_official_price);
        Utils.set_price_style2(price, "¥ " + item.getPrice());
        Utils.setDin(price,mContext);
        tvOfficialPrice.setText("¥" + item.getLine_price());
        tvOfficialPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvOfficialPrice.setVisibility(View.VISIBLE);
    }
}
