/*
 * Fills the description block of a product detail page: an optional seller notice image, the
 * product's HTML description in a WebView, and an optional introduction image. The description
 * markup is wrapped in a fixed head whose CSS removes body and paragraph margins and stretches
 * each image to full width, so inline images fit the screen. Each image is shown only when its URL
 * is non-empty and is hidden otherwise.
 */
package com.meldevio.app.modules.goods.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dralabex.baselibrary.bean.goods.CommodityDetailData;
import com.dralabex.baselibrary.utils.ViewTransformUtil;
import com.meldevio.app.BaseActivity;
import com.meldevio.app.R;
import com.meldevio.app.base.MainViewHolder;
import com.meldevio.app.utils.ImageTools;

/**
 * 商品详情页的图文描述
 */
public class CommodityDetailDescriptionAdapter extends DelegateAdapter.Adapter<MainViewHolder> {
    Activity mContext;
    private LayoutHelper mLayoutHelper;
    private int mCount = 0;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    /**
     * Read on every bind without a null check, so it must be set before binding.
     */
    CommodityDetailData data;

    public CommodityDetailDescriptionAdapter(Activity context, LayoutHelper layoutHelper, int count) {
        this(context, layoutHelper, count, null, null);
    }

    public CommodityDetailDescriptionAdapter(Activity context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams, CommodityDetailData data) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
        this.mLayoutParams = layoutParams;
        this.data = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offset) {
    }

    public void onBindViewHolder(MainViewHolder holder, int position) {
        if (mLayoutParams != null) {
            // Set margins to layout view
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }
        WebView webView = holder.itemView.findViewById(R.id.webView);
        ImageView iv = holder.itemView.findViewById(R.id.introduce_image);
        ImageView seller_img_notice = holder.itemView.findViewById(R.id.seller_img_notice);
        // Needs both a seller object and a non-empty notice URL.
        if (data.getSeller() != null && !TextUtils.isEmpty(data.getSeller().getSeller_notice())) {
            seller_img_notice.setVisibility(View.VISIBLE);
            ViewTransformUtil.glideImageView(mContext, data.getSeller().getSeller_notice(), seller_img_notice, R.mipmap.defaults);
        } else {
            seller_img_notice.setVisibility(View.GONE);
        }

        // The template ends with a body holding only a base tag. That exact body text is the
        // marker the next line searches for.
        String css = "<head><meta charset=\"utf-8\">" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\">" +
                "<title></title>" +
                "<style>" +
                "body{margin:0;padding:0}" +
                "p{margin:0}" +
                "img{display:inline-block;width:100%;line-height:0;}" +
                "</style></head><body>" + "<base href=\"http://www.shop.example/\"/>" + "</body>";

        // Swaps the empty body for one that holds the base tag followed by the raw description
        // HTML, so edits to the template's body text must match here or no replacement happens.
        String html = css.replace("<body>" + "<base href=\"http://www.shop.example/\"/>" + "</body>", "<body>" + "<base href=\"http://www.shop.example/\"/>" + data.getDesc_image() + "</body>");

        // The page is passed as UTF-8 text/html markup rather than fetched from a URL.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        // Casts the context to BaseActivity, so this adapter must be built with a BaseActivity or
        // the bind throws ClassCastException.
        ImageTools.adaptImageView((BaseActivity) mContext, iv);
        if (!TextUtils.isEmpty(data.getIntroduce_image())) {
            iv.setVisibility(View.VISIBLE);
            ViewTransformUtil.glideImageView(mContext, data.getIntroduce_image(), iv, R.mipmap.defaults);
        } else {
            iv.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // View type 6 keeps these holders apart from the banner (0) and comment (4) blocks.
        return 6;
    }

    public int getItemCount() {
        // Count fixed at construction; nothing here changes it.
        return mCount;
    }
}
