/*
 * Binds each sold-out dealer product to a list row. It loads a center-cropped image with rounded
 * corners, shows the price with its decimal part shrunk, prefixes the name with a drawn tag for
 * product type "4", and fills in the sold and stock counts. convert runs once per row and calls
 * floatSize for the price and setTextTag for the tagged title. setTextTag renders a small TextView
 * to a bitmap and embeds it as an image span in front of the title.
 */
package com.meldevio.app.modules.shop.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * @ 功能描述：经销商管理已售罄商品
 */

public class DealerSoldOutProductAdapter extends BaseQuickAdapter<DealerProductItemBean, BaseViewHolder> {
    /**
     * Every row inflates the single item_sold_out_product layout.
     */
    public DealerSoldOutProductAdapter() {
        super(R.layout.item_sold_out_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealerProductItemBean item) {
        ViewTransformUtil.glideImageView(mContext, item.getImage(), (ImageView) helper.getView(R.id.item_dealer_manager_image),
                new Transformation[]{new CenterCrop(), new RoundedCornersTransformation(ScreenUtils.dp2px(7), 0)}, R.mipmap.defaults);
        TextView tvPrice = helper.getView(R.id.item_dealer_manager_price);
        Utils.setDin(tvPrice, mContext);
        Utils.setDin((TextView) helper.getView(R.id.item_dealer_manager_price_unit), mContext);
        floatSize(item.getPrice(), tvPrice);
        TextView tvTitle = helper.getView(R.id.item_dealer_manager_name);
        // Only product type "4" gets the 礼包 tag. Other names are set as plain text, which also
        // replaces any span left on a recycled row.
        if ("4".equals(item.getProduct_type())) {
            setTextTag(tvTitle, item.getName(), "礼包");
        } else {
            tvTitle.setText(item.getName());
        }
        // The sold-out marker is made visible on every row, whatever the item data says.
        helper.setText(R.id.item_dealer_manager_sold_num, item.getTotal_sold())
                .setText(R.id.item_dealer_manager_stock_num, item.getTotal_stock())
                .setVisible(R.id.item_dealer_manager_sold_out, true);
    }

    /**
     * 浮点型小数部分的文字减少字体大小
     */
    public void floatSize(String value, TextView textView) {
        // A whole number needs no span and is shown as it is.
        if (!value.contains(".")) {
            textView.setText(value);
            return;
        }
        SpannableString ss = new SpannableString(value);
        // The span runs from the first dot to the end, so for "12.50" the characters ".50"
        // (indices 2 to 5) are drawn at 70% of the normal size.
        int start = value.indexOf(".");
        int end = value.length();
        ss.setSpan(new RelativeSizeSpan(0.7f), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(ss);
    }

    private void setTextTag(TextView tvPrice, String title, String tagText) {
        // The tag text is used as a placeholder prefix of exactly the length the image span later
        // covers, so the title reads as the tag image followed by the name.
        SpannableString ss = new SpannableString(tagText + title);
        TextView tag = new TextView(mContext);
        tag.setText(tagText);
        tag.setTextSize(10);
        tag.setTextColor(mContext.getResources().getColor(R.color.white));
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(16));
        tag.setLayoutParams(params);
        tag.setGravity(Gravity.CENTER);
        tag.setPadding(ScreenUtils.dp2px(2), 0, ScreenUtils.dp2px(2), 0);
        tag.setBackgroundResource("礼包".equals(tagText) ? R.drawable.shape_radius_fe0042 : R.drawable.shape_gradient_ff5c5c);
        //设置边界
        tag.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The tag is never attached to a window, so it is measured with unspecified bounds and
        // laid out by hand. Without this layout its width and height would stay zero, and both the
        // drawing cache and the drawable bounds would be empty.
        tag.layout(0, 0, tag.getMeasuredWidth(), tag.getMeasuredHeight());
        tag.buildDrawingCache();
        Bitmap convertViewBitmap = tag.getDrawingCache();
        Drawable drawable = new BitmapDrawable(convertViewBitmap);
        drawable.setBounds(0, 0, tag.getWidth(), tag.getHeight());
        // The image span covers the first tagText.length() characters, hiding the placeholder text
        // behind the rendered tag.
        ss.setSpan(new CenterImageSpan(drawable, 0, ScreenUtils.dp2px(4)), 0, tagText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrice.setText(ss);
        tvPrice.setGravity(Gravity.CENTER_VERTICAL);
    }
}
