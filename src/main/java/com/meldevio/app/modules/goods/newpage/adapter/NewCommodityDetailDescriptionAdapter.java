/*
 * Binds the description cell of the commodity detail page: an optional seller notice image, an
 * HTML description rendered in a WebView, and an optional introduction image. The description HTML
 * from data is spliced into a fixed page template whose CSS removes body and paragraph margins and
 * stretches every image to full width, while the viewport meta tag fixes the scale and disables
 * user zoom. Both images load through ViewTransformUtil with a default placeholder and are hidden
 * when their URL is empty.
 */
package com.meldevio.app.modules.goods.newpage.adapter;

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

public class NewCommodityDetailDescriptionAdapter extends DelegateAdapter.Adapter<MainViewHolder> {

    private LayoutHelper mLayoutHelper;
    private int mCount= 0;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    CommodityDetailData data;

    Activity mContext;


    public NewCommodityDetailDescriptionAdapter(  Activity context ,LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams,
                                                  CommodityDetailData data) {
        this.mContext = context;
        mLayoutHelper = layoutHelper;
        mCount = count;
        mLayoutParams = layoutParams;
        this.data = data;
    }


    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, final int position) {


        if (mLayoutParams != null) {
            holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        }


        WebView webView = holder.itemView.findViewById(R.id.webView);
        ImageView introduce_image = holder.itemView.findViewById(R.id.introduce_image);


        //远程详情图
        final ImageView seller_img_notice = holder.itemView.findViewById(R.id.seller_img_notice);
        // The notice image shows only when a seller exists and its notice URL is non-empty;
        // otherwise the view is hidden, so a rebound cell does not keep an older image.
        if (data.getSeller() != null && !TextUtils.isEmpty(data.getSeller().getSeller_notice())) {
            seller_img_notice.setVisibility(View.VISIBLE);
            ViewTransformUtil.glideImageView(mContext,data.getSeller().getSeller_notice(), seller_img_notice, R.mipmap.defaults);
        } else {
            seller_img_notice.setVisibility(View.GONE);
        }

        // The template body holds only a base element; the replace below inserts desc_image right
        // after it, inside body.
        String styleText = "<head>" +
                "<meta charset=\"utf-8\">" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\">" +
                "<title></title>" +
                "<style>" +
                "body{margin:0;padding:0}" +
                "p{margin:0}" +
                "img{display:inline-block;width:100%;line-height:0;}" +

                "</style>" +
                "</head>" +
                "<body><base href=\"http://www.store.example/\"/></body>";
        // The search text must match the template's body character for character, or replace finds
        // nothing and the description is never inserted.
        styleText = styleText.replace("<body><base href=\"http://www.store.example/\"/></body>", "<body><base href=\"http://www.store.example/\"/>" + data.getDesc_image() + "</body>");
        // Loaded as UTF-8 HTML with a null base URL and a null history URL.
        webView.loadDataWithBaseURL(null, styleText, "text/html", "utf-8", null);
        // mContext must be a BaseActivity, or this cast throws ClassCastException.
        ImageTools.adaptImageView((BaseActivity) mContext, introduce_image);

        //介绍图
        if (!TextUtils.isEmpty(data.getIntroduce_image())) {
            introduce_image.setVisibility(View.VISIBLE);

            ViewTransformUtil.glideImageView(mContext,data.getIntroduce_image(), introduce_image, R.mipmap.defaults);
        } else {
            introduce_image.setVisibility(View.GONE);
        }


    }


    @Override
    public int getItemCount() {
        return mCount;
    }


    @Override
    public int getItemViewType(int position) {
        // View type 6, distinct from the 0, 2 and 4 used by the sibling adapters.
        return 6;
    }


    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {

    }
}
