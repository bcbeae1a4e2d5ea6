/*
 * Binds dealer product rows, choosing one of two blocks per row by the product's business type.
 * convert loads the rounded product image, puts a drawn badge in front of gift-type titles, then
 * fills either the stock and sales block or the simpler price block. Both branches set the
 * visibility of both blocks, because rows are recycled. Button taps are registered as child
 * clicks, which reach the screen through BaseQuickAdapter's item-child click listener. floatSize
 * shrinks the decimal part of a price, and setTextTag draws a tag as an inline image.
 */
package com.meldevio.app.modules.shop.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralabex.baselibrary.bean.shop.DealerProductItemBean;
import com.dralabex.baselibrary.utils.ScreenUtils;
import com.dralabex.baselibrary.utils.Utils;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.R;
import com.meldevio.app.widget.CenterImageSpan;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class DealerProductManagerAdapter extends BaseQuickAdapter<DealerProductItemBean, BaseViewHolder> {
    public DealerProductManagerAdapter() {
        super(R.layout.item_dealer_product_manager);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealerProductItemBean item) {
        // The crop is applied before rounding, so the image fills the view and then gets 7dp
        // corners; the defaults mipmap is the placeholder.
        ViewTransformUtil.glideImageView(mContext, item.getImage(), (ImageView) helper.getView(R.id.item_dealer_manager_image), new Transformation[]{new CenterCrop(),new RoundedCornersTransformation(ScreenUtils.dp2px(7),0)}, R.mipmap.defaults);
        TextView itemTitle = (TextView) helper.getView(R.id.item_dealer_manager_name);
        // Product type "4" gets the badge before the name; any other type shows the plain name,
        // which also clears a badge left on a recycled row.
        if("4".equals(item.getProduct_type())){
            setTextTag(itemTitle,item.getName(),"礼包");
        }else{
            itemTitle.setText(item.getName());
        }
        // BaseViewHolder's setVisible with false leaves a block invisible but still taking space,
        // while setGone shows the view for true and removes it from layout for false.
        if ("2".equals(item.getProduct_biz_type())) {
            helper.setVisible(R.id.view_dealer, true);
            helper.setVisible(R.id.view_other, false);
            Utils.setDin((TextView)helper.getView(R.id.item_dealer_manager_total_stock),mContext);
            Utils.setDin((TextView)helper.getView(R.id.item_dealer_manager_home_stock),mContext);
            Utils.setDin((TextView)helper.getView(R.id.item_dealer_manager_store_stock),mContext);
            // The delivery text falls back to a placeholder when no template name is set, and its
            // colour marks that case: blue when the template is missing, grey otherwise.
            helper.setText(R.id.item_dealer_manager_total_stock, item.getTotal_stock())
                    .setText(R.id.item_dealer_manager_home_stock, item.getHome_stock())
                    .setText(R.id.item_dealer_manager_store_stock, item.getStore_stock())
                    .setText(R.id.item_dealer_manager_total_sold, "总销量 "+item.getTotal_sold())
                    .setText(R.id.item_dealer_manager_my_sold, item.getMy_sold())
                    .setText(R.id.item_dealer_manager_price, String.format("¥%s", item.getPrice()))
                    .setText(R.id.item_dealer_manager_desc, TextUtils.isEmpty(item.getDelivery_name())?"未添加运费模板":item.getDelivery_name())
                    .setTextColor(R.id.item_dealer_manager_desc, Color.parseColor(TextUtils.isEmpty(item.getDelivery_name())?"#7399e5":"#999FAA"))
                    .setGone(R.id.item_dealer_manager_stroke, true);
            // Only the dealer block registers the stock and description taps.
            helper.addOnClickListener(R.id.view_stock).addOnClickListener(R.id.item_dealer_manager_desc);
        } else {
            // Collapses the dealer block entirely, unlike the other branch, which only makes
            // view_other invisible.
            helper.setGone(R.id.view_dealer, false);
            helper.setVisible(R.id.view_other, true);
            TextView dealer_other_manager_price = (TextView) helper.getView(R.id.item_dealer_other_manager_price);
            Utils.setDin(dealer_other_manager_price,mContext);
            Utils.setDin((TextView)helper.getView(R.id.item_dealer_other_manager_price_unit),mContext);
            // Here the price gets the shrunk-decimal styling, while the dealer block shows it with
            // a yen prefix instead.
            floatSize(item.getPrice(),dealer_other_manager_price);
            // Same placeholder as the dealer block, but a missing template is flagged in a
            // different colour.
            helper.setText(R.id.item_dealer_other_manager_desc, TextUtils.isEmpty(item.getDelivery_name())?"未添加运费模板":item.getDelivery_name())
                    .setTextColor(R.id.item_dealer_other_manager_desc, Color.parseColor(TextUtils.isEmpty(item.getDelivery_name())?"#ff5000":"#999FAA"))
                    .setGone(R.id.item_dealer_manager_stroke, false);
            helper.addOnClickListener(R.id.item_dealer_other_manager_desc);
        }
        // These taps are registered for every row, whatever its type.
        helper.addOnClickListener(R.id.item_dealer_manager_stroke).addOnClickListener(R.id.item_dealer_manager_shipping)
                .addOnClickListener(R.id.item_dealer_manager_share).addOnClickListener(R.id.item_dealer_manager_preview)
                .addOnClickListener(R.id.item_dealer_manager_image);
    }

    /**
     * Draws everything from the decimal point onward at 0.7 size; price must not be null. Example:
     * "12.50" has its point at index 2, so ".50" (2 to 5) is drawn smaller and "12" keeps full
     * size, while "12" has no point and is set as is.
     */
    public void floatSize(String price, TextView otherManagerPrice) {
        if(!price.contains(".")){
            otherManagerPrice.setText(price);
            return;
        }
        SpannableString spanString = new SpannableString(price);
        // decimal part shown at 0.7x size
        RelativeSizeSpan relSizeSpan_04 = new RelativeSizeSpan(0.7f);
        spanString.setSpan(relSizeSpan_04, price.indexOf("."), price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        otherManagerPrice.setText(spanString);
    }

    /**
     * Builds the title as tag followed by text and covers the tag characters with an image of a
     * styled TextView, so the tag shows as a badge and the text after it stays plain. Example: a
     * two-character tag in front of a three-character name gives five characters, and the span
     * covers 0 to 2.
     */
    private void setTextTag(TextView textView,String text,String tag) {
        SpannableString spannable;
        String lableText = tag +text;
        spannable = new SpannableString(lableText);
        TextView tagView = new TextView(mContext);
        tagView.setText(tag);
        tagView.setTextSize(11);
        tagView.setTextColor(mContext.getResources().getColor(R.color.white));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(16));
        tagView.setLayoutParams(layoutParams);
        tagView.setGravity(Gravity.CENTER);
        tagView.setPadding(ScreenUtils.dp2px(2),0,ScreenUtils.dp2px(2),ScreenUtils.dp2px(1));
        tagView.setBackgroundResource("礼包".equals(tag)?R.drawable.shape_radius_fe0042:R.drawable.shape_gradient_ff5c5c);
        // The badge is never attached to a window, so it is measured and laid out by hand; without
        // layout its width and height would be 0 and the drawing cache would be empty.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tagView.measure(widthSpec, heightSpec);
        tagView.layout(0, 0, tagView.getMeasuredWidth(), tagView.getMeasuredHeight());
        tagView.buildDrawingCache();
        // The cached bitmap is wrapped as a drawable and given bounds equal to the laid-out badge
        // size.
        Bitmap bitmap = tagView.getDrawingCache();
        Drawable drawable = new BitmapDrawable(bitmap);
        drawable.setBounds(0, 0, tagView.getWidth(), tagView.getHeight());
        // The span keeps the tag characters in the text but draws the badge in their place.
        CenterImageSpan imageSpan = new CenterImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM, ScreenUtils.dp2px(4));
        spannable.setSpan(imageSpan, 0, tag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
        // Centres the text vertically in the title view.
        textView.setGravity(Gravity.CENTER_VERTICAL);
    }
}
