/*
 * Shows purchase products in item_purchase rows using a ViewHolder whose fields are bound by
 * ButterKnife. convert loads the product image with rounded corners and the shared gift icon for
 * every row. It sets the title, with a gift tag drawn as an image span when gift text is present,
 * shows or hides the last-price, next-price and purchased-count texts depending on whether they
 * are empty, and hides the divider on the last row. gift_icon applies to all rows, so it should be
 * set before binding or followed by a refresh.
 */
package com.meldevio.app.modules.purchase.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.purchase.PurchaseProductBean;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.widget.CenterImageSpan;
import com.meldevio.app.widget.PriceIntegralLayout;
import com.meldevio.app.widget.TagTextView;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PurchaseProductAdapter extends BaseQuickAdapter<PurchaseProductBean, PurchaseProductAdapter.ViewHolder> {

    /**
     * One icon for every row; while it is empty, the logo view is loaded with an empty source and
     * the transparent resource is passed as fallback.
     */
    private String gift_icon = "";

    public PurchaseProductAdapter() {
        super(R.layout.item_purchase);
    }

    public void setGift_icon(String gift_icon) {
        this.gift_icon = gift_icon;
    }

    @Override
    protected void convert(ViewHolder holder, PurchaseProductBean item) {
        // 设置图片圆角角度
        ViewTransformUtil.glideImageView(mContext, item.getImage(), holder.itemPurchaseImg,
                new Transformation[]{new CenterCrop(),new RoundedCornersTransformation(ScreenUtils.dp2px(7), 0)}
                ,R.mipmap.defaults);

        // Runs for every row, even products without gift text.
        ViewTransformUtil.glideImageView(mContext, gift_icon, holder.itemPurchaseLogo,R.color.transparent);

        // 赠品图片tag
        if (!TextUtils.isEmpty(item.getGift_text()))
            setTextTag(holder.itemPurchaseName, item.getGift_text(), item.getTitle());
        else
            holder.itemPurchaseName.setText(item.getTitle());

        // 最后一次价格
        String last_price = item.getGrand_text();
        // 购买总数量
        String total_num = item.getPurchased_text();

        // An empty last price hides the whole again-buy block, including the next-price text.
        if (!TextUtils.isEmpty(last_price)) {
            holder.viewPurchaseAgainBuy.setVisibility(View.VISIBLE);

            holder.itemPurchaseHeadAgainBuy.setText(last_price);

            // The single spaces added around the two texts keep them apart on either side of the
            // divider line.
            if (!TextUtils.isEmpty(item.getNext_price_desc())) {
                holder.viewPurchaseLine.setVisibility(View.VISIBLE);
                holder.itemPurchaseAgainBuy.setText(String.format(" %s", item.getNext_price_desc()));
                holder.itemPurchaseHeadAgainBuy.setText(String.format("%s ", last_price));
            } else {
                holder.viewPurchaseLine.setVisibility(View.GONE);

            }


        } else
            holder.viewPurchaseAgainBuy.setVisibility(View.GONE);

        // The purchased-count view is shown only when the text is non-empty, so rows without it
        // take no space.
        if (!TextUtils.isEmpty(total_num)) {
            holder.itemPurchaseTotalNum.setVisibility(View.VISIBLE);
            holder.itemPurchaseTotalNum.setText(total_num);
        } else
            holder.itemPurchaseTotalNum.setVisibility(View.GONE);

        // Compares against the data size, so for example with 5 products only position 4 hides its
        // divider.
        holder.itemPurchaseLine.setVisibility(holder.getAdapterPosition() == getData().size() -1 ?
                View.GONE:View.VISIBLE);

        String toPrice = new StringBuffer().append("¥ ").append(item.getPrice()).toString();
        SpannableString spanString = new SpannableString(toPrice);
        spanString.setSpan(new RelativeSizeSpan(0.57f), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        if (item.getPrice().contains(".")) {
            spanString.setSpan(new RelativeSizeSpan(0.71f), toPrice.indexOf("."), toPrice.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        // The price is passed to the price layout as a string, together with "0" as its first
        // argument.
        holder.itemPurchasePrice.setData("0",item.getPrice());
        // Clicks on the select view are reported through the adapter's item-child click listener,
        // with the row position.
        holder.addOnClickListener(R.id.item_purchase_select);
    }

    /**
     * Puts the tag in front of the title and covers the tag's characters with a picture of a
     * styled label. For tag "Gift" and title "Pen", the text is "GiftPen", and characters 0 to 4
     * are replaced by an image of a small TextView reading "Gift". That view is never attached to
     * a window, so it is measured and laid out by hand before its drawing cache is read.
     */
    private void setTextTag(TextView tv, String tag, String string) {
        StringBuffer stringBuffer = new StringBuffer(tag).append(string);
        SpannableString spanString = new SpannableString(stringBuffer.toString());

        TextView tagTv = new TextView(mContext);
        tagTv.setText(tag);
        tagTv.setTextSize(10);
        tagTv.setTextColor(mContext.getResources().getColor(R.color.white));
        tagTv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(14)));
        tagTv.setGravity(Gravity.CENTER);
        tagTv.setIncludeFontPadding(false);
        tagTv.setPadding(ScreenUtils.dp2px(4), ScreenUtils.dp2px(1), ScreenUtils.dp2px(4), ScreenUtils.dp2px(1));

        tagTv.setPadding(ScreenUtils.dp2px(2), ScreenUtils.dp2px(1), ScreenUtils.dp2px(2), ScreenUtils.dp2px(1));
        tagTv.setBackgroundResource(R.drawable.bg_purchase_tag);
        // Unspecified specs let the label take its own content size, since it has no parent to
        // size it.
        tagTv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout gives the view a real width and height; without it getWidth and getHeight below
        // would be 0 and the drawing cache would be empty.
        tagTv.layout(0, 0, tagTv.getMeasuredWidth(), tagTv.getMeasuredHeight());
        tagTv.buildDrawingCache();
        Bitmap bitmap = tagTv.getDrawingCache();
        Drawable drawable = new BitmapDrawable(bitmap);
        // The bounds match the laid-out label, so the span is drawn at the label's own size.
        drawable.setBounds(0, 0, tagTv.getWidth(), tagTv.getHeight());
        CenterImageSpan imgSpan = new CenterImageSpan(drawable, 0, ScreenUtils.dp2px(4));
        // Exclusive flags keep the image from spreading over text inserted at either edge of the
        // tag.
        spanString.setSpan(imgSpan, 0, tag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spanString);
        tv.setGravity(Gravity.CENTER_VERTICAL);
    }


    /**
     * Row holder whose fields are filled by ButterKnife.bind in the constructor, so every listed
     * id must exist in item_purchase.
     */
    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.item_purchase_img)
        ImageView itemPurchaseImg;
        @BindView(R.id.item_purchase_logo)
        ImageView itemPurchaseLogo;
        @BindView(R.id.item_purchase_name)
        TagTextView itemPurchaseName;
        @BindView(R.id.ll_purchase_again_buy)
        View viewPurchaseAgainBuy;
        @BindView(R.id.item_purchase_head_again_buy)
        TextView itemPurchaseHeadAgainBuy;
        @BindView(R.id.view_purchase_line)
        View viewPurchaseLine;
        @BindView(R.id.item_purchase_again_buy)
        TextView itemPurchaseAgainBuy;
        @BindView(R.id.item_purchase_total_num)
        TextView itemPurchaseTotalNum;
        @BindView(R.id.item_purchase_select)
        View itemPurchaseSelect;
        @BindView(R.id.item_purchase_price_desc)
        TextView itemPurchasePriceDesc;
        @BindView(R.id.item_purchase_price)
        PriceIntegralLayout itemPurchasePrice;
        @BindView(R.id.item_purchase_line)
        View itemPurchaseLine;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
